/*
 * Declares the Retrofit endpoints for cards: listing cards, reading shipping and emission prices,
 * fetching the encrypted CVV, PAN and PIN, freezing or unfreezing a card, activating it, and
 * requesting a physical card. The CVV, PAN and PIN calls share one request bean and return
 * encrypted values, so any decryption happens outside this interface. Every call returns Response,
 * leaving status handling to the caller.
 */
package it.hype.core.api.nuovostartcard

import it.hype.core.model.vo.nuovostartcard.CardNuovoStart
import it.hype.core.model.vo.nuovostartcard.CardNuovoStartActivateRequestBean
import it.hype.core.model.vo.nuovostartcard.CardNuovoStartEncryptedPin
import it.hype.core.model.vo.nuovostartcard.CardNuovoStartPinRequestBean
import it.hype.core.model.vo.nuovostartcard.CardNuovoStartShippingPrice
import it.hype.core.model.vo.nuovostartcard.EncryptedCvv
import it.hype.core.model.vo.nuovostartcard.EncryptedPan
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface CardService {

    @GET("cards-service/v1/cards")
    suspend fun getCards(): Response<List<CardNuovoStart>>

    @GET("cards-service/v1/cards/shipping-price")
    suspend fun getCardShippingPrice(): Response<CardNuovoStartShippingPrice>

    @POST("cards-service/v1/cards/cvv")
    suspend fun getCardCvv(@Body body: CardNuovoStartPinRequestBean): Response<EncryptedCvv>

    @POST("cards-service/v1/cards/pan")
    suspend fun getCardPan(@Body body: CardNuovoStartPinRequestBean): Response<EncryptedPan>

    @POST("cards-service/v1/cards/encrypted-pin")
    suspend fun getEncryptedPin(@Body body: CardNuovoStartPinRequestBean): Response<CardNuovoStartEncryptedPin>

    /**
     * The caller builds the whole address. Retrofit rejects a null url at call time.
     */
    @GET
    suspend fun freezeOrUnfreezeCardOption(@Url url: String?): Response<Int>

    @POST("cards-service/v2/cards/activate")
    suspend fun activateCard(@Body body: CardNuovoStartActivateRequestBean): Response<Int>

    @GET("cards-service/v1/cards/physical")
    suspend fun requestPhysicalCard(): Response<Int>

    /**
     * serviceType is URL-encoded into the path. This demand endpoint and the emit/standard
     * endpoint below take the same kind of value.
     */
    @POST("cards-service/v1/cards/{serviceType}/demand")
    suspend fun requestServicePhysicalCard(@Path("serviceType") serviceType: String): Response<Int>

    @POST("cards-service/v1/cards/emit/{serviceType}/standard")
    suspend fun requestServiceStandardPhysicalCard(@Path("serviceType") serviceType: String): Response<Int>

    /**
     * Both path values are URL-encoded. This path begins with centrico rather than cards-service,
     * but it still resolves against the same base URL.
     */
    @GET("centrico/conditions/v1/emission-card-price/{serviceType}/{profile}")
    suspend fun getEmissionCardPrice(@Path("serviceType") serviceType: String, @Path("profile") profile: String): Response<CardNuovoStartShippingPrice>

}
