package com.valnorix.com.login.terms

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

/**
 * Hosts TermsAndConditionsFragment, which loads the terms page for the device language.
 */
class TermsAndConditionsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms_and_conditions)
        // On a re-creation the fragment manager restores the fragment added the first time.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.terms_container, TermsAndConditionsFragment.FACTORY.newInstance())
                .commit()
        }
    }
}
