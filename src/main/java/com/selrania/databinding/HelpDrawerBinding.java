package com.selrania.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the activity_help_center layout: its views, looked up once when the layout is bound.
 */
public abstract class HelpDrawerBinding extends StaticBinding {
  public final Button contactSupport;
  public final Button faqButton;
  public final Button tcButton;

  protected HelpDrawerBinding(DataBindingComponent bindingComponent, View root,
      Button contactSupport,
      Button faqButton,
      Button tcButton) {
    super(bindingComponent, root);
    this.contactSupport = contactSupport;
    this.faqButton = faqButton;
    this.tcButton = tcButton;
  }
}
