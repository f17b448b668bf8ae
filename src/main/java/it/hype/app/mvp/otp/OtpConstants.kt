/*
 * Holds the result extra key under which OtpActivity returns the confirmed code.
 */
package it.hype.app.mvp.otp

object OtpConstants {
    const val PIN = "PIN"
}
