/*
 * On any server or network error, this only hides the progress view, and nothing is shown.
 */
package com.selrania.login

import rx.functions.Action1

internal class ProfileErrorListener(private val viewModel: LoginViewModel) : Action1<Throwable> {

    override fun call(throwable: Throwable) {

        viewModel.loggingInLiveData.value = false
    }
}
