/*
 * Declares Retrofit suspend calls that upload the profile image, read the user's plan and read the
 * app counters list.
 */
package it.hype.core.api.profile

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.profile.AppCounter
import it.hype.core.model.vo.profile.HYPEPlanBean
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ProfileService {

    @Multipart
    @POST("user/image")
    suspend fun uploadProfileImage(@Part image: MultipartBody.Part): Response<Any?>

    @GET("your/plan")
    suspend fun getYourPlan(): HypeResponse<HYPEPlanBean>

    @GET("u/all/counters")
    suspend fun getAllCounters(): HypeResponse<List<AppCounter>>
}
