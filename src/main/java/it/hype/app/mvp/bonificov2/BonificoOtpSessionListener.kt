/*
 * A single shared holder: invoke stores an OTP code, and payOTP hands any stored code to the
 * registered lambda, then clears it. By default that lambda does nothing.
 */
package it.hype.app.mvp.bonificov2

object BonificoOtpSessionListener {

    private var otp: String? = null

    operator fun invoke(code: String) {
        this.otp = code
    }

    /**
     * The code is cleared even when none was stored, so each stored code is delivered at most
     * once.
     */
    fun payOTP() {
        otp?.let { otp ->
            payWithOtp.invoke(otp)
        }
        otp = null
    }

    fun setPayWithOptListener(lambda: (String) -> Unit) {
        this.payWithOtp = lambda
    }

    private var payWithOtp: (String) -> Unit = { _ -> }
}
