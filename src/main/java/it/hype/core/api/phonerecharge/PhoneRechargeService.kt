/*
 * Declares two suspend Retrofit calls for phone top-ups: one lists the available operators and the
 * other posts a RechargePhoneBundle to perform a recharge, each wrapping its result in
 * NetworkResult.
 */
package it.hype.core.api.phonerecharge

import it.hype.core.model.network.wrapper.NetworkResult
import it.hype.core.model.vo.rechargephone.CutsOperator
import it.hype.core.model.vo.rechargephone.RechargePhoneBundle
import it.hype.core.model.vo.rechargephone.ResultRecharge
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PhoneRechargeService {

    @GET("payments/phone-recharge-service/v1/operators")
    suspend fun getOperators(): NetworkResult<List<CutsOperator>>

    @POST("payments/phone-recharge-service/v1/recharge")
    suspend fun rechargePhone(
        @Body rechargePhone: RechargePhoneBundle
    ): NetworkResult<ResultRecharge>
}
