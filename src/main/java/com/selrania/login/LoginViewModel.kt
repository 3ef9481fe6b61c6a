/*
 * Logs a Firebase user in to the app's server and shows progress through loggingInLiveData
 * meanwhile. The user is either already signed in or obtained from a Google account. Server
 * results go to ProfileSaveListener or ProfileErrorListener, and a valid session is reported
 * through sessionActive.
 */
package com.selrania.login

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ApiModule
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.drasabex.network.rxcalls.RxRealModule
import com.drasabex.network.rxcalls.RxServerService
import com.selrania.session.SessionChecker
import com.selrania.session.SessionServiceFactory
import io.realm.Realm
import java.util.TimeZone
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class LoginViewModel : ViewModel() {

    val loggingInLiveData = MutableLiveData<Boolean>()

    @Inject
    internal lateinit var sessionChecker: SessionChecker

    @Inject
    internal lateinit var rxServerService: RxServerService

    internal var realm: Realm? = null

    init {

        LoginComponent.builder()
                .apiModule(ApiModule())
                .sessionServiceFactory(SessionServiceFactory())
                .rxRealModule(RxRealModule())
                .build()
                .inject(this)
    }

    internal val sessionActive = MutableLiveData<Boolean>()

    /**
     * Only ever posts true, so an invalid session leaves sessionActive unchanged. Because it uses
     * postValue, it can be called off the main thread.
     */
    fun checkSession() {

        if (sessionChecker.isSessionValid()) {
            sessionActive.postValue(true)
        }
    }

    internal val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()

    fun refreshCurrentUser() {

        loginWithUser(firebaseAuth.currentUser)
    }

    fun signInWithGoogle(acct: GoogleSignInAccount) {

        // The ID token requested in LoginFragment becomes the Firebase credential, and no access
        // token is passed.
        val credential = GoogleAuthProvider.getCredential(acct.idToken, null)
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(FirebaseSignInListener(this))
    }

    internal fun loginWithUser(user: FirebaseUser?) {

        // Null comes from a failed Firebase sign-in or from having no signed-in user, and only a
        // log line results.
        if (user == null) {

            Log.d("GOOGLE_SIGN_IN", "Shit, not logged in")
        } else {

            // Set directly, so this must run on the main thread.
            loggingInLiveData.value = true

            val email = user.email!!
            val token = user.uid
            val timeZone = TimeZone.getDefault().id

            // Network work runs on the io scheduler, and results return on the main thread, where
            // the listeners set LiveData values.
            rxServerService.serviceLoginUser(email, token, timeZone)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(ProfileSaveListener(this), ProfileErrorListener(this))
        }
    }

    override fun onCleared() {
        super.onCleared()

        realm?.close()
    }
}
