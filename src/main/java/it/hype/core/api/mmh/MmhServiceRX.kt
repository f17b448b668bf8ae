/*
 * Declares blocking Retrofit Calls for aggregated PSD2 account balances and a bodyless PUT on
 * bank-profile transactions. Callers must execute or enqueue each Call.
 */
package it.hype.core.api.mmh

import it.hype.core.model.vo.mmh.AggregatedBalance
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.PUT

interface MmhServiceRX {

    @GET("psd2/accounts-service/v1/accounts/balances/aggregated")
    fun getAggregateBalances(): Call<AggregatedBalance>

    @PUT("psd2/enrollment/v1/bank-profiles/transactions")
    fun refreshTransactions(): Call<Any>

}
