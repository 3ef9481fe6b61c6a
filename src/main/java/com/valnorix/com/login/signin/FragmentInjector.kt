package com.valnorix.com.login.signin

/**
 * Built as DaggerFragmentInjector with an ApiModule in LoginWithEmailFragment.onActivityCreated.
 */
interface FragmentInjector {
    fun inject(fragment: LoginWithEmailFragment)
}
