/*
 * Holds a target login state, STRONG by default, with optional credentials.
 */
package it.hype.core.model.vo

class LoginActionBundle(
    val state: LoginState = LoginState.STRONG,
    val email: String? = null,
    val psw: String? = null
)
