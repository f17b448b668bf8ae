/*
 * Callbacks the terms presenter uses for loading state, fetched terms, and signup success or
 * failure.
 */
package it.hype.app.mvp.evrovex.terms

import it.hype.evrovex.WrappedAcceptances
import it.hype.evrovex.WrappedLegalAcceptances

interface TermsView
{
    fun populateWebView(acceptance: WrappedLegalAcceptances)
    fun onFail(it: Throwable)
    fun loading(b: Boolean)

    fun signUpSuccess(acceptances: WrappedAcceptances)

    fun signUpFailed(it: Throwable)
}
