/*
 * Receives biometric login outcomes; BiometricHelper also calls success directly when no lock is
 * set.
 */
package it.hype.app.generics.biometric

interface BiometricCallback {

    fun onAuthenticationSuccessful()

    fun onAuthenticationError(errorCode: Int, errString: CharSequence)

    fun onAuthenticationFailed()
}
