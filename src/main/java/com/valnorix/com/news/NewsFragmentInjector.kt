/*
 * Declares the injection entry point that receives a NewsFragment instance.
 */
package com.valnorix.com.news

interface NewsFragmentInjector {

    fun inject(newsFragment: NewsFragment)
}
