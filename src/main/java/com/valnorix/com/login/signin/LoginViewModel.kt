/*
 * ViewModel with no state, which the login fragment fetches in onCreate.
 */
package com.valnorix.com.login.signin

import androidx.lifecycle.ViewModel

class LoginViewModel : ViewModel()
