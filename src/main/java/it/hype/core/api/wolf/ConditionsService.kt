/*
 * Gets the card emission price for a service type and a profile. Both values are placed as path
 * segments, and the raw Response is returned.
 */
package it.hype.core.api.wolf

import it.hype.core.model.vo.nuovostartcard.CardNuovoStartShippingPrice
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ConditionsService {
    @GET("centrico/conditions/v1/emission-card-price/{serviceType}/{profile}")
    suspend fun getEmissionCardPrice(
        @Path("serviceType") serviceType: String,
        @Path("profile") profile: String
    ): Response<CardNuovoStartShippingPrice>
}
