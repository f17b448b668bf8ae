/*
 * Reported when the server responds with an InternalServerException.
 */
package it.hype.app.mvp.profile.password

open class WrongOldPasswordException: PasswordException()
