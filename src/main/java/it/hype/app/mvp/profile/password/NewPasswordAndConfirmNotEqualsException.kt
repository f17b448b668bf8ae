/*
 * Raised when the new password and its confirmation differ.
 */
package it.hype.app.mvp.profile.password

open class NewPasswordAndConfirmNotEqualsException: PasswordException()
