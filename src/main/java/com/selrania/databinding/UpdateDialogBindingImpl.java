package com.selrania.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.droids.whatsactivity.R;

/**
 * UpdateDialogBinding found by DataBindingUtil through the mapper, for a root view tagged
 * "layout/activity_lockdown_0". The layout has no variables, so there is nothing to execute.
 */
public class UpdateDialogBindingImpl extends UpdateDialogBinding {

  public UpdateDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        root.findViewById(R.id.later_button),
        root.findViewById(R.id.update_button));
    bindRoot(root);
  }
}
