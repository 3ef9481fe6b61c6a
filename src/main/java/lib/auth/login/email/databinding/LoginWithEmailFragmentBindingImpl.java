package lib.auth.login.email.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import lib.auth.login.email.R;

/**
 * LoginWithEmailFragmentBinding found by DataBindingUtil through the mapper, for a root view tagged
 * "layout/login_with_email_fragment_0". The layout has no variables, so there is nothing to execute.
 */
public class LoginWithEmailFragmentBindingImpl extends LoginWithEmailFragmentBinding {

  public LoginWithEmailFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        root.findViewById(R.id.email_input),
        root.findViewById(R.id.password_input),
        root.findViewById(R.id.login_button),
        root.findViewById(R.id.recovery_button));
    bindRoot(root);
  }
}
