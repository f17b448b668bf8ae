/*
 * Declares Retrofit Calls for movements. They post a filter body to list transactions, read
 * categories, patch one transaction's category and download a bank-statement PDF.
 */
package it.hype.core.api.movement

import it.hype.core.model.vo.movement.BodyRequestTransaction
import it.hype.core.model.vo.movement.ListMovements
import it.hype.core.model.vo.movement.MMHCategory
import it.hype.core.model.vo.movement.MMHCategoryUpdateBundle
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ListMovementServiceRX {

    @POST("movements/v1/transactions")
    fun getListMovements(
        @Body body: BodyRequestTransaction
    ): Call<ListMovements>

    @GET("movements/v1/transactions/categories")
    fun getMovementsCategories(
    ):Call<List<MMHCategory>>

    /**
     * The leading slash makes this path absolute, so it drops any path of the base URL. Retrofit
     * rejects a null id when the call is built.
     */
    @PATCH("/movements/v1/transactions/{movementId}")
    fun updateCategories(
        @Path("movementId") id:Long?,@Query("hype") isHype:Boolean, @Body mmhCategoryUpdateBundle: MMHCategoryUpdateBundle
    ):Call<Any>

    /**
     * Each map entry becomes a query parameter. The raw ResponseBody must be read and closed by
     * the caller.
     */
    @GET("movements/template/v1/transactions/pdf/bank-statement")
    fun getPDFBankStatement(@QueryMap map: Map<String, String>): Call<ResponseBody>
}
