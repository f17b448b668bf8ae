/*
 * Declares one Retrofit suspend call that lists the available saving types. It sends the same
 * template header that several RisparmiService calls use.
 */
package it.hype.core.api.risparmi

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.risparmi.SavingsType
import retrofit2.http.GET
import retrofit2.http.Headers

interface RisparmiBoService {

    @Headers("template: newidentity")
    @GET("system/available/saving")
    suspend fun getType(): HypeResponse<List<SavingsType>>
}
