/*
 * Reacts to authentication state: unauthenticated or removed users get a login request and a reset
 * Flutter manager, while authenticated users drop the login request and trigger a deep-link check.
 */
package it.hype.app.ui.main

import it.hype.core.model.vo.AuthenticationState

internal class AuthenticationStateObserver(private val viewModel: MainActivityViewModel) : (AuthenticationState) -> Unit {

    override fun invoke(authenticationState: AuthenticationState) {
        when (authenticationState) {
            AuthenticationState.UNAUTHENTICATED,
            AuthenticationState.REMOVED_USER -> {
                viewModel.requireLogin.postValue(true)
                viewModel.flutterManager.clear()
                viewModel.flutterManager.initialize()
            }
            AuthenticationState.AUTHENTICATED -> {
                viewModel.requireLogin.postValue(false)
                // The deep-link check is requested only on the authenticated branch, so it never
                // runs while login is still required.
                viewModel.checkDeepLink.postValue(true)
            }
            else -> {
            }
        }
    }
}
