package com.selrania.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.droids.whatsactivity.R;

/**
 * HelpDrawerBinding found by DataBindingUtil through the mapper, for a root view tagged
 * "layout/activity_help_center_0". The layout has no variables, so there is nothing to execute.
 */
public class HelpDrawerBindingImpl extends HelpDrawerBinding {

  public HelpDrawerBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        root.findViewById(R.id.contact_support),
        root.findViewById(R.id.faq_button),
        root.findViewById(R.id.tc_button));
    bindRoot(root);
  }
}
