package it.hype.core.utils

object FirebaseUtils {

    @JvmStatic
    external fun getApiKey(isBiz: Boolean): String

    @JvmStatic
    external fun getApplicationId(isBiz: Boolean, isDebug: Boolean): String

    @JvmStatic
    external fun getGcmSenderId(isBiz: Boolean): String

    @JvmStatic
    external fun getDatabaseUrl(isBiz: Boolean): String

    @JvmStatic
    external fun getProjectId(isBiz: Boolean): String

    @JvmStatic
    external fun getStorageBucket(isBiz: Boolean): String

    /**
     * Runs on first object access, so the library loads before any getter below executes.
     */
    init {
        System.loadLibrary("firebase-lib")
    }

}
