/*
 * Saves and reads the user tracking id through EncSharedPrefs under one fixed key.
 */
package it.hype.core.data_sources.userprofile

import it.hype.core.generics.security.EncSharedPrefs

class UserProfileDataSource {

    fun saveUserTrackingId(trackingId: String) {
        EncSharedPrefs.save(TRACKING_ID, trackingId)
    }

    /**
     * Passes an empty string as the default for the lookup.
     */
    fun getUserTrackingId(): String? = EncSharedPrefs.get(TRACKING_ID, "")

    companion object {
        private const val TRACKING_ID = "TRACKING_ID"
    }
}
