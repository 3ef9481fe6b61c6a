/*
 * Shows the email and password form and starts a login. The two buttons get small listener classes
 * that call back into attemptLogin and openAccountRecovery. attemptLogin validates the input,
 * checks the network, opens a progress dialog and sends the request with a LoginResponseCallback.
 * That callback later reads this fragment's dataServiceInterface, realm, listener and progress
 * dialog and shows its toasts. The host is notified only if its context implements LoginListener.
 */
package com.valnorix.com.login.signin

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.api.Api
import app.network.ApiModule
import app.util.AppUtils
import com.valnorix.com.login.recovery.AccountRecoveryActivity
import com.drasabex.network.NetworkHelper
import io.realm.Realm
import lib.auth.login.email.R
import lib.auth.login.email.databinding.LoginWithEmailFragmentBinding

class LoginWithEmailFragment : Fragment() {

    /**
     * Internal so that LoginResponseCallback logs under the same tag.
     */
    internal val TAG = LoginWithEmailFragment::class.java.simpleName

    /**
     * Assigned nowhere in this class, so it must be set by the injection in onActivityCreated
     * before attemptLogin or the callback reads it. Reading it earlier throws.
     */
    lateinit var dataServiceInterface: Api
    /**
     * Set only when a request is actually sent. The callback closes it through getProgressDialog.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Written and closed by LoginResponseCallback when it stores the user.
     */
    internal var realm: Realm? = null

    /**
     * Stays null when the host does not implement LoginListener. The callback's ?. call then skips
     * the success notification.
     */
    private var listener: LoginListener? = null

    private var viewModel: LoginViewModel? = null

    private var binding: LoginWithEmailFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        DaggerRegistrationComponent.builder().module(ApiModule()).build().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.login_with_email_fragment, container, false)
        // The binding is nullable, so every later use goes through ?. calls.
        binding = DataBindingUtil.bind(view)
        binding?.loginButton?.setOnClickListener(AttemptLoginClickListener(this))
        binding?.recoveryButton?.setOnClickListener(OpenRecoveryClickListener(this))
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LoginListener) {
            listener = context
        }
    }

    override fun onResume() {
        super.onResume()
        // Focuses the email field and asks for the soft keyboard on every resume, not only the
        // first one.
        binding?.emailInput?.requestFocus()
        val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding?.emailInput, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * The checks run in this order, and the first failing one shows its toast and stops. With both
     * fields empty, only the no-email toast appears. Fields are not trimmed, so a password of
     * spaces passes the empty check.
     */
    fun attemptLogin() {
        if (binding?.emailInput?.text!!.toString().isEmpty()) {
            Log.d(TAG, "Email field is empty.")
            Toast.makeText(activity, getString(R.string.no_email_entered), Toast.LENGTH_LONG).show()
        } else if (binding?.passwordInput?.text!!.toString().isEmpty()) {
            Log.d(TAG, "Password field is empty.")
            Toast.makeText(activity, getString(R.string.no_password_entered), Toast.LENGTH_LONG).show()
        } else if (!AppUtils.isValidEmail(binding?.emailInput?.text!!.toString())) {
            Log.d(TAG, "Invalid email format")
            Toast.makeText(activity, getString(R.string.invalid_email), Toast.LENGTH_LONG).show()
        } else if (NetworkHelper.isNetworkAvailable(activity!!)) {
            progressDialog = ProgressDialog.show(activity, getString(R.string.loading_text), getString(R.string.loging_in_string))
            dataServiceInterface.loginUser(
                binding?.emailInput?.text!!.toString().lowercase(),
                binding?.passwordInput?.text!!.toString(),
                1,
                LoginResponseCallback(this)
            )
        } else {
            // No dialog is created on this path, so there is nothing for the callback to dismiss.
            Toast.makeText(activity, getString(R.string.no_network), Toast.LENGTH_LONG).show()
        }
    }

    fun openAccountRecovery() {
        startActivity(Intent(activity, AccountRecoveryActivity::class.java))
    }

    companion object {
        fun newInstance(): LoginWithEmailFragment {
            return LoginWithEmailFragment()
        }
    }

    /**
     * Exposed for LoginResponseCallback, which dismisses the dialog when the request finishes.
     */
    fun getProgressDialog(): ProgressDialog? {
        return progressDialog
    }

    fun getListener(): LoginListener? {
        return listener
    }

    /**
     * Used by the callback both for request errors and for success responses without a user.
     */
    internal fun showLoginError() {
        Log.d(TAG, "Server error. Could not login")
        Toast.makeText(activity, getString(R.string.server_error_at_login), Toast.LENGTH_LONG).show()
    }
}
