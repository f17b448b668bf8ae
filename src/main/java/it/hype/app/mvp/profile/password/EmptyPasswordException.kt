/*
 * Names the field that was empty or, for NEW, too short.
 */
package it.hype.app.mvp.profile.password

open class EmptyPasswordException(val field: PasswordField): PasswordException()
