package it.hype.core.api

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.UserProfileBean
import retrofit2.http.GET

/**
 * Retrofit service interface for user profile API operations.
 */
interface UserService {

    /**
     * Fetches the complete user profile with document status information.
     *
     * @return HypeResponse containing the user's profile data
     */
    @GET("v3/u/profileWithDocumentStatus")
    suspend fun fetchUserProfileWithDocuments(): HypeResponse<UserProfileBean>
}
