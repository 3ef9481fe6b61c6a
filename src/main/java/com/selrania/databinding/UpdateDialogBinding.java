package com.selrania.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the activity_lockdown layout: its views, looked up once when the layout is bound.
 */
public abstract class UpdateDialogBinding extends ViewDataBinding {
  public final Button laterButton;
  public final Button updateButton;

  protected UpdateDialogBinding(DataBindingComponent bindingComponent, View root,
      Button laterButton,
      Button updateButton) {
    super(bindingComponent, root, 0);
    this.laterButton = laterButton;
    this.updateButton = updateButton;
  }
}
