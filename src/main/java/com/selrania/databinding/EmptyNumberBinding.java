package com.selrania.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the add_a_number_empty_view layout: its views, looked up once when the layout is bound.
 */
public abstract class EmptyNumberBinding extends StaticBinding {
  public final LinearLayout container;
  public final Button addNumberButton;

  protected EmptyNumberBinding(DataBindingComponent bindingComponent, View root,
      LinearLayout container,
      Button addNumberButton) {
    super(bindingComponent, root);
    this.container = container;
    this.addNumberButton = addNumberButton;
  }
}
