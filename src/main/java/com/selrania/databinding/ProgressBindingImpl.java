package com.selrania.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.droids.whatsactivity.R;

/**
 * ProgressBinding found by DataBindingUtil through the mapper, for a root view tagged
 * "layout/activity_login_0". The layout has no variables, so there is nothing to execute.
 */
public class ProgressBindingImpl extends ProgressBinding {

  public ProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        root.findViewById(R.id.progress_container));
    bindRoot(root);
  }
}
