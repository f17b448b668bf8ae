/*
 * Callbacks that the presenter drives; showLoader shows by default.
 */
package it.hype.app.mvp.profile.password

interface ChangePasswordView {
  fun passwordChanged()
  fun showError(exception: Throwable)
  fun showLoader(show: Boolean = true)
}
