/*
 * Runs a biometric login prompt from a fragment and passes its outcome to a BiometricCallback.
 * checkDeviceAndroidVersion checks the keyguard first. A device with no secure lock skips the
 * prompt and reports success at once. Otherwise startBiometric builds a BiometricPrompt on the
 * main executor, and displayBiometricPrompt shows it. The latest prompt is kept in a shared field
 * so that dismissBiometricPrompt can cancel it later.
 */
package it.hype.app.generics.biometric

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import it.hype.app.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object BiometricHelper : KoinComponent {

    /**
     * Injected through Koin; the default title, subtitle and cancel text are read from it when the
     * caller omits them.
     */
    private val context: Context by inject()
    /**
     * Replaced on each startBiometric call, so dismissBiometricPrompt cancels only the latest
     * prompt; null until the first one.
     */
    private var biometricPrompt: BiometricPrompt? = null


    @RequiresApi(Build.VERSION_CODES.M)
    fun checkDeviceAndroidVersion(
        fragment: Fragment,
        biometricCallback: BiometricCallback,
        title : String = context.getString(R.string.bio_login),
        subtitle  : String = context.getString(R.string.use_bio_login),
        cancelButton  : String = context.getString(android.R.string.cancel),
    ) {
        // A missing keyguard service counts as not secure, so that case also skips the prompt and
        // succeeds.
        if (isDeviceSecure()) {
            startBiometric(
                fragment = fragment,
                callback = biometricCallback,
                title = title,
                subtitle = subtitle,
                cancelButton = cancelButton
            )
        } else {
            biometricCallback.onAuthenticationSuccessful() // Continue with the login
        }
    }

    private fun displayBiometricPrompt(
        biometricPrompt: BiometricPrompt?,
        title : String,
        subtitle : String,
        cancelButton : String,
    ) {
        // No device-credential fallback is allowed here, so build() needs the negative button
        // text.
        val promptInfo: BiometricPrompt.PromptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setNegativeButtonText(cancelButton)
            .build()

        biometricPrompt?.authenticate(promptInfo)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun isDeviceSecure() : Boolean {
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        return if (keyguardManager != null) {
            keyguardManager.isDeviceSecure
        } else {
            false
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun startBiometric(fragment: Fragment, callback: BiometricCallback, title : String, subtitle : String, cancelButton : String,) {
            // Results arrive on the main thread through BiometricResult, which is built around the
            // caller's callback.
            val executor = ContextCompat.getMainExecutor(fragment.requireContext())
            val myAuthenticationCallback = BiometricResult(callback)
            biometricPrompt = BiometricPrompt(
                fragment,
                executor,
                myAuthenticationCallback
            )
            displayBiometricPrompt(biometricPrompt, title, subtitle, cancelButton)
    }

    fun dismissBiometricPrompt() {
        biometricPrompt?.cancelAuthentication()
    }

    fun isBiometryAvailable(): Boolean {
        val biometricManager = BiometricManager.from(context)

        // True only when a weak-class or stronger biometric is usable; any other status, such as
        // none enrolled or no hardware, gives false.
        return biometricManager.canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_WEAK
        ) == BiometricManager.BIOMETRIC_SUCCESS
    }
}
