/*
 * Supplies Firebase configuration values from native code, each picked by the prod flag, with the
 * application id also depending on the business flag.
 */
package it.hype.core.utils

object FirebaseUtils {

    @JvmStatic
    external fun getApiKey(prod: Boolean): String

    @JvmStatic
    external fun getApplicationId(isBusiness: Boolean, prod: Boolean): String

    @JvmStatic
    external fun getGcmSenderId(prod: Boolean): String

    @JvmStatic
    external fun getDatabaseUrl(prod: Boolean): String

    @JvmStatic
    external fun getProjectId(prod: Boolean): String

    @JvmStatic
    external fun getStorageBucket(prod: Boolean): String

    init {
        // Runs once on first use of the object, before any external call reaches the library.
        System.loadLibrary("firebase-lib")
    }

}
