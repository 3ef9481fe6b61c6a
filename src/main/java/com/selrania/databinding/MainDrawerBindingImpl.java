package com.selrania.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.droids.whatsactivity.R;

/**
 * MainDrawerBinding found by DataBindingUtil through the mapper, for a root view tagged
 * "layout/activity_my_numbers_0". The layout has no variables, so there is nothing to execute.
 */
public class MainDrawerBindingImpl extends MainDrawerBinding {

  public MainDrawerBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        root.findViewById(R.id.recycle_view),
        root.findViewById(R.id.error),
        root.findViewById(R.id.add_number_fab),
        DataBindingUtil.<EmptyNumberBinding>bind(root.findViewById(R.id.add_a_number_empty_view), bindingComponent));
    bindRoot(root);
  }
}
