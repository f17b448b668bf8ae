/*
 * Declares Retrofit suspend calls for postal addresses: listing them, finding cities for a postal
 * code, validating an address and saving one. Each returns a raw Response, so a non-2xx status
 * comes back in the Response and is not thrown.
 */
package it.hype.core.api.profile

import it.hype.core.model.vo.profile.AddressDto
import it.hype.core.model.vo.profile.CityFromCapDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AddressService {

    @GET("rest/profile/addresses-service/v1/addresses")
    suspend fun getAllAddresses(): Response<Array<AddressDto>>

    /**
     * cap fills a single path segment, so Retrofit percent-encodes it.
     */
    @GET("rest/profile/addresses-service/v1/address/cities/cap/{cap}")
    suspend fun getCitiesByCap(@Path("cap") cap: String): Response<List<CityFromCapDto>>

    @POST("rest/profile/addresses-service/v1/address/validate")
    suspend fun validateAddress(@Body address: AddressDto): Response<Array<AddressDto>>

    /**
     * Response<Any> leaves the reply to a save untyped.
     */
    @POST("rest/profile/addresses-service/v1/address")
    suspend fun saveAddress(@Body address: AddressDto): Response<Any>
}
