/*
 * Reads and saves a single boolean biometric state flag.
 */
package it.hype.app.generics.biometric

interface IBiometriHelper {

    fun getBiometriState(): Boolean
    fun saveBiometricState(state: Boolean)
}
