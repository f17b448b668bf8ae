/*
 * Lazily fetches the KeyguardManager system service and caches it in the companion object, so
 * every later call returns the same instance.
 */
package it.hype.app.generics.biometric

import android.app.KeyguardManager
import android.content.Context

class KeyGuardBuilder private constructor() {
    companion object {
        private var instance: KeyguardManager? = null

        private fun instanceKeyGuard(context: Context) {
            instance = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        }

        fun getInstance(context: Context): KeyguardManager {
            if (instance == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // fetching the service twice.
                synchronized(this) {
                    if (instance == null) {
                        instanceKeyGuard(context)
                    }
                }
            }
            return instance!!
        }
    }
}
