/*
 * Identifies which input an EmptyPasswordException refers to, so it gets the error.
 */
package it.hype.app.mvp.profile.password

enum class PasswordField{OLD, NEW, CONFIRM}
