package lib.auth.login.email.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import com.selrania.databinding.StaticBinding;

/**
 * Binding of the login_with_email_fragment layout: its views, looked up once when the layout is bound.
 */
public abstract class LoginWithEmailFragmentBinding extends StaticBinding {
  public final EditText emailInput;
  public final EditText passwordInput;
  public final Button loginButton;
  public final Button recoveryButton;

  protected LoginWithEmailFragmentBinding(DataBindingComponent bindingComponent, View root,
      EditText emailInput,
      EditText passwordInput,
      Button loginButton,
      Button recoveryButton) {
    super(bindingComponent, root);
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.loginButton = loginButton;
    this.recoveryButton = recoveryButton;
  }
}
