package com.selrania.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.droids.whatsactivity.R;

/**
 * EmptyNumberBinding found by DataBindingUtil through the mapper, for a root view tagged
 * "layout/add_a_number_empty_view_0". The layout has no variables, so there is nothing to execute.
 */
public class EmptyNumberBindingImpl extends EmptyNumberBinding {

  public EmptyNumberBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        root.findViewById(R.id.container),
        root.findViewById(R.id.add_number_button));
    bindRoot(root);
  }
}
