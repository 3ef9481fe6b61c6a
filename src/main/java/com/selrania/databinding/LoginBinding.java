package com.selrania.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the login_fragment layout: its views, looked up once when the layout is bound.
 */
public abstract class LoginBinding extends StaticBinding {
  public final Button signInButton;
  public final Button loginWithEmail;
  public final Button registerWithEmail;

  protected LoginBinding(DataBindingComponent bindingComponent, View root,
      Button signInButton,
      Button loginWithEmail,
      Button registerWithEmail) {
    super(bindingComponent, root);
    this.signInButton = signInButton;
    this.loginWithEmail = loginWithEmail;
    this.registerWithEmail = registerWithEmail;
  }
}
