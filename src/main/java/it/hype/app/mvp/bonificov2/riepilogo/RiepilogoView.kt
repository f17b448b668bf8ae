/*
 * Declares the screen callbacks a presenter drives: OTP prompts, payment outcomes, error text or
 * resource, and button loading state.
 */
package it.hype.app.mvp.bonificov2.riepilogo

import androidx.annotation.StringRes

interface RiepilogoView {
    fun needOtp()
    fun wrongOtp()
    fun paymentSuccessful()
    fun genericError(text: String?)
    fun genericErrorResId(@StringRes text: Int)
    fun buttonLoader(loading: Boolean)
    fun paymentWaiting()
}
