/*
 * Returns a native id picked by the business flag, loading sentry-lib on first use.
 */
package it.hype.core.utils

object SentryUtils {

    @JvmStatic
    external fun getId(isBiz: Boolean): String

    init {
        System.loadLibrary("sentry-lib")
    }

}
