/*
 * Carries an optional session id and is a plain class, so equality is by identity.
 */
package it.hype.core.model.vo.auth

class LoginFirstStepResult(
    val sessionId: String? = null
)
