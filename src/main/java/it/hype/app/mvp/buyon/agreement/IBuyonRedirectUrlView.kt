/*
 * Callbacks that receive the redirect URL or the error from fetching it.
 */
package it.hype.app.mvp.buyon.agreement

interface IBuyonRedirectUrlView {
    fun showUrlRedirectSuccess(url: String)
    fun showUrlRedirectError(error: Throwable)
}
