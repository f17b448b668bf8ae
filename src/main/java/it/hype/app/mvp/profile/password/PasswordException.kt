/*
 * Base class for the empty, mismatch and wrong-old-password errors.
 */
package it.hype.app.mvp.profile.password

open class PasswordException: Exception()
