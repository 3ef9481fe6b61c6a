/*
 * Shows the login choices and wires each button to a small click listener. In onAttach, the host
 * activity becomes the navigator when it implements LoginNavigator, and the email and register
 * listeners call it. The Google button uses a sign-in client built in onActivityCreated, and its
 * result is delivered to the host activity.
 */
package com.selrania.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.droids.whatsactivity.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.selrania.databinding.LoginBinding

class LoginFragment : Fragment() {

    /**
     * Null until onActivityCreated builds it.
     */
    private var googleSignInClient: GoogleSignInClient? = null

    /**
     * Stays null when the host is not a LoginNavigator, so email and register clicks then do
     * nothing.
     */
    internal var listener: LoginNavigator? = null

    companion object {
        fun newInstance(): LoginFragment {

            return LoginFragment()
        }
    }

    internal fun startGoogleSignIn() {
        val signInIntent = googleSignInClient?.signInIntent
        // Started from the activity so that LoginActivity receives the result
        activity!!.startActivityForResult(signInIntent, LoginActivity.REQUEST_CODE_SIGN_IN)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val root = inflater.inflate(R.layout.login_fragment, container, false)

        // The safe calls leave the buttons without listeners if binding returns null.
        val binding = DataBindingUtil.bind<LoginBinding>(root)

        binding?.signInButton?.setOnClickListener(GoogleSignInClickListener(this))
        binding?.loginWithEmail?.setOnClickListener(EmailLoginClickListener(this))
        binding?.registerWithEmail?.setOnClickListener(RegisterClickListener(this))

        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Sign-in options built on the default configuration with the web client id
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build()

        // The ID token requested above is what signInWithGoogle later passes to
        // GoogleAuthProvider.
        googleSignInClient = GoogleSignIn.getClient(activity!!, gso)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is LoginNavigator) {
            listener = context
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
