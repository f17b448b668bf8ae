/*
 * Sends errors both to Timber and to Firebase Crashlytics, and tags crash reports with a user id.
 */
package it.hype.app.util

import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

object HypeCrashlytics {
    /**
     * lazy delays getInstance until the first call.
     */
    private val crashlytics by lazy { FirebaseCrashlytics.getInstance() }
    fun identifyUser(codiceIb: String) = crashlytics.setUserId(codiceIb)
    fun logException(t: Throwable) {
        Timber.e(t)
        crashlytics.recordException(t)
    }
}
