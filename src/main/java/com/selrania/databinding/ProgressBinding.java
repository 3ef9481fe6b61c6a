package com.selrania.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_login layout: its views, looked up once when the layout is bound.
 */
public abstract class ProgressBinding extends ViewDataBinding {
  public final FrameLayout progressContainer;

  protected ProgressBinding(DataBindingComponent bindingComponent, View root,
      FrameLayout progressContainer) {
    super(bindingComponent, root, 0);
    this.progressContainer = progressContainer;
  }
}
