/*
 * Hosts the login screens and reacts to their results. On create, it observes the view model's
 * progress and session LiveData and adds LoginFragment to login_container once. On each start, it
 * sends any signed-in Firebase user to the server and checks the session. The Google sign-in
 * result comes back here and goes to the view model, whose server login ends in a session check
 * that MyNumbersObserver turns into a move to MyNumbersActivity.
 */
package com.selrania.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.droids.whatsactivity.R
import com.valnorix.com.login.register.RegisterActivity
import com.valnorix.com.login.signin.LoginListener
import com.valnorix.com.login.signin.LoginWithEmailFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.selrania.databinding.ProgressBinding

class LoginActivity : AppCompatActivity(), LoginNavigator, LoginListener {

    private lateinit var viewModel: LoginViewModel

    /**
     * The email fragment is added over LoginFragment rather than replacing it, and it is put on
     * the back stack so Back returns to the login choices.
     */
    override fun showEmailLogin() {

        val fm = supportFragmentManager

        val transaction = fm.beginTransaction()

        val fragment = LoginWithEmailFragment.newInstance()

        transaction.add(R.id.login_container, fragment)
        transaction.addToBackStack("LoginWithEmail")
        transaction.commit()
    }

    override fun navigateToRegister() {
        startActivity(Intent(this@LoginActivity, RegisterActivity::class.java))
    }

    /**
     * Re-checks the session; a valid one posts true to sessionActive and leaves this screen.
     */
    override fun onLoginSuccess() {
        viewModel.checkSession()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result of the Google sign-in intent started by LoginFragment
        if (requestCode == REQUEST_CODE_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Google Sign In was successful, authenticate with Firebase
                val account = task.getResult(ApiException::class.java)
                viewModel.signInWithGoogle(account!!)

            } catch (e: ApiException) {
                // Google Sign In failed, update UI appropriately
                Log.w("API_REQUEST", e.localizedMessage)
                Toast.makeText(this, R.string.server_error_unauthorized_access, Toast.LENGTH_LONG).show()
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val binding = DataBindingUtil.setContentView<ProgressBinding>(this, R.layout.activity_login)

        super.onCreate(savedInstanceState)

        viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)

        // The progress overlay follows loggingInLiveData, and a true from sessionActive starts
        // MyNumbersActivity and finishes this activity.
        viewModel.loggingInLiveData.observe(this, ProgressObserver(binding))
        viewModel.sessionActive.observe(this, MyNumbersObserver(this))

        // After recreation, the fragment manager restores the existing LoginFragment, so adding it
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            val fm = supportFragmentManager

            val transaction = fm.beginTransaction()

            val fragment = LoginFragment.newInstance()

            transaction.add(R.id.login_container, fragment)
            transaction.commit()
        }
    }

    override fun onStart() {
        super.onStart()

        // refreshCurrentUser sends an already signed-in Firebase user to the server, and
        // checkSession moves on if a session is already valid.
        viewModel.refreshCurrentUser()
        viewModel.checkSession()
    }

    companion object {

        /**
         * Must match the code LoginFragment passes when it starts the sign-in intent.
         */
        internal const val REQUEST_CODE_SIGN_IN = 3214
    }
}
