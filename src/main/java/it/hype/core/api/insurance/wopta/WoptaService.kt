/*
 * Retrofit call that looks up a subscription id for a given guarantees code and returns the parsed
 * response directly, without a wrapper.
 */
package it.hype.core.api.insurance.wopta

import it.hype.core.model.vo.insurance.wopta.WoptaSubscriptionResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface WoptaService {
    @GET("profile/insurance/v1/{$GUARANTEES_CODE}/idSubscription")
    suspend fun getWoptaInsuranceId(
        @Path(GUARANTEES_CODE) guaranteesCode: String,
    ): WoptaSubscriptionResponse

    companion object {
        private const val GUARANTEES_CODE = "guaranteesCode"
    }
}
