package com.selrania.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.droids.whatsactivity.R;

/**
 * LoginBinding found by DataBindingUtil through the mapper, for a root view tagged
 * "layout/login_fragment_0". The layout has no variables, so there is nothing to execute.
 */
public class LoginBindingImpl extends LoginBinding {

  public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        root.findViewById(R.id.sign_in_button),
        root.findViewById(R.id.login_with_email),
        root.findViewById(R.id.register_with_email));
    bindRoot(root);
  }
}
