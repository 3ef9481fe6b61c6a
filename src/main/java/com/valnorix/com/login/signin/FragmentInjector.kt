package com.valnorix.com.login.signin

/**
 * Built as DaggerRegistrationComponent with an ApiModule in LoginWithEmailFragment.onActivityCreated.
 */
interface FragmentInjector {
    fun inject(fragment: LoginWithEmailFragment)
}
