/*
 * Declares Retrofit calls that list recurrent transfers, fetch the dates allowed for them, and
 * check and then execute a new one.
 */
package it.hype.core.api.bonifico

import it.hype.core.model.network.wrapper.NetworkResult
import it.hype.core.model.vo.bonifico.CheckRicorrenteBean
import it.hype.core.model.vo.bonifico.PeriodicElement
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface RecurrentFundTransferService {

    @GET("payments/fund-transfer-recurrent-service/v1/payment")
    suspend fun getPeriodicList(): NetworkResult<List<PeriodicElement>>

    /**
     * check and executeRecurrentTransfer post the same CheckRicorrenteBean to sibling paths. check
     * returns Void, and the execution body is typed Any, so neither response is mapped to a model.
     */
    @POST("payments/fund-transfer-recurrent-service/v1/payment/check")
    suspend fun check(@Body requestBody: CheckRicorrenteBean): NetworkResult<Void>

    @POST("payments/fund-transfer-recurrent-service/v1/payment")
    suspend fun executeRecurrentTransfer(@Body requestBody: CheckRicorrenteBean): NetworkResult<Any>

    @GET("payments/fund-transfer-recurrent-service/v1/payment/dates")
    suspend fun availablePeriodicDate(): NetworkResult<List<String>>

}
