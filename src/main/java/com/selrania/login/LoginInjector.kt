/*
 * Fills the @Inject fields of a LoginViewModel from a dependency component.
 */
package com.selrania.login

interface LoginInjector {

    fun inject(viewModel: LoginViewModel)
}
