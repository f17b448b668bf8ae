package it.hype.app.mvp.profile.password

/**
 * The new password is refused (characters not allowed, or the server's reason); message is the
 * text shown under the new-password field.
 */
open class WrongPasswordException(override val message: String) : PasswordException()
