package com.selrania.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the activity_login layout: its views, looked up once when the layout is bound.
 */
public abstract class ProgressBinding extends StaticBinding {
  public final FrameLayout progressContainer;

  protected ProgressBinding(DataBindingComponent bindingComponent, View root,
      FrameLayout progressContainer) {
    super(bindingComponent, root);
    this.progressContainer = progressContainer;
  }
}
