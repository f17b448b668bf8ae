/*
 * Declares one compile-time string constant, PIN, shared within the otp package.
 */
package it.hype.app.mvp.otp

object OTPContants {
    const val PIN = "PIN"
}
