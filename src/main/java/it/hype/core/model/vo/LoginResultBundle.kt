/*
 * Carries the new and previous login states, both STRONG by default, plus an untyped error.
 */
package it.hype.core.model.vo

class LoginResultBundle(
    val state: LoginState = LoginState.STRONG,
    val oldState : LoginState = LoginState.STRONG,
    val error :Any? = null
)
