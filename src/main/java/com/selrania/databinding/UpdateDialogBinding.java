package com.selrania.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the activity_lockdown layout: its views, looked up once when the layout is bound.
 */
public abstract class UpdateDialogBinding extends StaticBinding {
  public final Button laterButton;
  public final Button updateButton;

  protected UpdateDialogBinding(DataBindingComponent bindingComponent, View root,
      Button laterButton,
      Button updateButton) {
    super(bindingComponent, root);
    this.laterButton = laterButton;
    this.updateButton = updateButton;
  }
}
