/*
 * Declares the Retrofit endpoints behind the movement list: dashboard and full transaction lists,
 * future movements, category and fixed-expense lists, personal tags and categories, PDF bank
 * statements, and the update of a single movement. Every call returns Response, which leaves
 * status handling to the caller. The two bank-statement calls stream the PDF, so the caller must
 * read and close the ResponseBody.
 */
package it.hype.core.api.movement

import it.hype.core.model.vo.bed.BEDElement
import it.hype.core.model.vo.movement.BodyRequestTransaction
import it.hype.core.model.vo.movement.ListMovements
import it.hype.core.model.vo.movement.MMHCategory
import it.hype.core.model.vo.movement.MMHMovementUpdateBundle
import it.hype.core.model.vo.movement.MovementElementV2
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url
import java.util.HashMap

interface ListMovementService {

    @POST("movements/v1/dashboardTransactions")
    suspend fun getLastMovementsAndFutures(@Body body: BodyRequestTransaction): Response<ListMovements>

    @POST("movements/v1/transactions")
    suspend fun getListMovements(@Body body: BodyRequestTransaction): Response<ListMovements>

    /**
     * Callers may omit the map, in which case an empty HashMap is sent as the request body.
     */
    @POST("movements/v1/transactions/future")
    suspend fun getFutureMovements(@Body map: Map<String?, String?> = HashMap()): Response<List<MovementElementV2>>

    /**
     * The caller passes the full address, so this one method serves whatever category URL it is
     * given.
     */
    @POST
    suspend fun getMovementListFromCategory(@Url url: String, @Body body: BodyRequestTransaction): Response<BEDElement>

    /**
     * The leading slash resolves against the host root and drops any path in the base URL. Each id
     * is sent as its own psd2AccountIds parameter, and null ids are skipped.
     */
    @GET("/movements/template/v1/fixed-expenses")
    suspend fun getListOfFixedExpenses(@Query("psd2AccountIds") accountIds: List<String?>): Response<BEDElement>

    @GET("movements/v1/transactions/tags")
    suspend fun getListOfPersonalTags(): Response<List<String>>

    @GET("movements/v1/transactions/categories")
    suspend fun getMovementsCategories(): Response<List<MMHCategory>>

    @POST("movements/template/v1/transactions/pdf/bank-statement")
    @Streaming
    suspend fun getPDFBankStatementWithBody(@Body body: BodyRequestTransaction): Response<ResponseBody>

    /**
     * Retrofit rejects a null key or value in this map at call time.
     */
    @GET("movements/template/v1/transactions/pdf/bank-statement")
    @Streaming
    suspend fun getPDFBankStatement(@QueryMap map: Map<String?, String?>): Response<ResponseBody>

    /**
     * movementId must be non-null at call time because Retrofit rejects a null path value. The
     * leading slash resolves from the host root.
     */
    @PATCH("/movements/v1/transactions/{movementId}")
    suspend fun updateMovementInfo(@Path("movementId") movementId: Long?, @Query("hype") hype: Boolean, @Body body: MMHMovementUpdateBundle): Response<Any>

}
