/*
 * Loads the user profile with documents from the remote service, keeps it in memory and copies it
 * into DataStorage. getUserProfile returns the cached profile unless force is true or nothing is
 * cached, and each successful fetch also saves the tracking id that getUserTrackingId reads back.
 */
package it.hype.core.repository

import it.hype.core.api.UserService
import it.hype.core.data_sources.userprofile.UserProfileDataSource
import it.hype.core.model.vo.UserProfileBean
import it.hype.core.oldcore.data.DataStorage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class UserRepository(
    private val userService: UserService,
    private val userProfileDataSource: UserProfileDataSource
) {

    private var userProfileBean: UserProfileBean? = null

    fun clearCachedProfileBean() {
        userProfileBean = null
    }

    suspend fun getUserProfile(force: Boolean = false): UserProfileBean? = withContext(Dispatchers.IO) {
        if (!force && userProfileBean != null) {
            return@withContext userProfileBean
        }
        val response = userService.fetchUserProfileWithDocuments()
        // A failed fetch overwrites the cache with null, so an earlier profile is dropped and the
        // next call fetches again.
        userProfileBean = if (response.isSuccess()) {
            response.data.also {
                // Prefers idTracking and falls back to idAnagraphic, saving an empty string when
                // both are missing or data is null.
                userProfileDataSource.saveUserTrackingId(it?.idTracking ?: it?.idAnagraphic.orEmpty())
            }
        } else {
            response.exception?.let { Timber.d(it) }
            null
        }

        userProfileBean?.let { profileBean ->
            DataStorage.setUserProfile(profileBean)
            return@withContext profileBean
        }
        return@withContext null
    }

    suspend fun getUserTrackingId(): String = withContext(Dispatchers.IO) {
        userProfileDataSource.getUserTrackingId().orEmpty()
    }
}
