package it.hype.app.generics.biometric

import androidx.biometric.BiometricPrompt

/**
 * Hands the outcome of a BiometricPrompt to a [BiometricCallback]. The prompt calls it on the
 * executor given to it, not on the main thread.
 */
class BiometricResult(private val callback: BiometricCallback) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        callback.onAuthenticationSuccessful()
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        callback.onAuthenticationError(errorCode, errString)
    }

    override fun onAuthenticationFailed() {
        callback.onAuthenticationFailed()
    }
}
