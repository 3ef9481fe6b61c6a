/*
 * Forwards retry button clicks to the fragment so it refetches its messages.
 */
package com.valnorix.com.news

import android.view.View

class RetryClickListener(private val fragment: NewsFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.refreshMessages()
    }
}
