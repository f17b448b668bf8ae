/*
 * Wraps each CardService card endpoint in a suspend function that moves the call onto a coroutine
 * dispatcher and returns the Retrofit Response as received. Status checks and body parsing are
 * left to callers. No method keeps state between calls, so they can be invoked in any order. One
 * non-network method builds a two-section InfoContent from string resources and puts a
 * caller-supplied shipping price into the first description.
 */
package it.hype.core.repository.cardnuovostart

import android.content.Context
import it.hype.core.R
import it.hype.core.api.nuovostartcard.CardService
import it.hype.core.model.vo.Href
import it.hype.core.model.vo.nuovostartcard.CardNuovoStart
import it.hype.core.model.vo.nuovostartcard.CardNuovoStartActivateRequestBean
import it.hype.core.model.vo.nuovostartcard.CardNuovoStartEncryptedPin
import it.hype.core.model.vo.nuovostartcard.CardNuovoStartPinRequestBean
import it.hype.core.model.vo.nuovostartcard.CardNuovoStartShippingPrice
import it.hype.core.model.vo.nuovostartcard.EncryptedCvv
import it.hype.core.model.vo.nuovostartcard.EncryptedPan
import it.hype.core.model.vo.nuovostartcard.InfoContent
import it.hype.core.model.vo.nuovostartcard.Section
import it.hype.core.model.vo.servicedetails.ServiceType
import it.hype.core.oldcore.EnumAccountType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * The dispatcher defaults to Dispatchers.IO, and a caller such as a test can pass another one so
 * that every withContext block runs there instead.
 */
class CardNuovoStartRepository(private val cardService: CardService, private val dispatcher: CoroutineDispatcher = Dispatchers.IO) {

    /**
     * withContext suspends the caller until the service call finishes, then returns its Response;
     * an exception thrown by the service call propagates out of this function.
     */
    suspend fun getCards(): Response<List<CardNuovoStart>> = withContext(dispatcher) {
        cardService.getCards()
    }

    /**
     * op is passed through untouched, and nothing here checks its value.
     */
    suspend fun freezeOrUnfreezeCardOption(op: String): Response<Int> = withContext(dispatcher) {
        cardService.freezeOrUnfreezeCardOption(op)
    }

    /**
     * The same request bean type serves the CVV, PAN and PIN lookups, and each returns its
     * encrypted body without decoding it here.
     */
    suspend fun getCardCvv(request: CardNuovoStartPinRequestBean): Response<EncryptedCvv> = withContext(dispatcher) {
        cardService.getCardCvv(request)
    }

    suspend fun getCardPan(request: CardNuovoStartPinRequestBean): Response<EncryptedPan> = withContext(dispatcher) {
        cardService.getCardPan(request)
    }

    suspend fun getEncryptedPin(request: CardNuovoStartPinRequestBean): Response<CardNuovoStartEncryptedPin> = withContext(dispatcher) {
        cardService.getEncryptedPin(request)
    }

    suspend fun activateCard(request: CardNuovoStartActivateRequestBean): Response<Int> = withContext(dispatcher) {
        cardService.activateCard(request)
    }

    suspend fun requestPhysicalCard(): Response<Int> = withContext(dispatcher) {
        cardService.requestPhysicalCard()
    }

    /**
     * Only the ServiceType's value is sent, not the enum itself.
     */
    suspend fun requestServiceStandardPhysicalCard(type: ServiceType): Response<Int> = withContext(dispatcher) {
        cardService.requestServiceStandardPhysicalCard(type.value)
    }

    suspend fun requestServicePhysicalCard(type: ServiceType): Response<Int> = withContext(dispatcher) {
        cardService.requestServicePhysicalCard(type.value)
    }

    suspend fun getCardShippingPrice(): Response<CardNuovoStartShippingPrice> = withContext(dispatcher) {
        cardService.getCardShippingPrice()
    }

    /**
     * Both enums are reduced before sending: serviceType to its value and accountType to its
     * prettyType. The result shares its type with getCardShippingPrice.
     */
    suspend fun getEmissionCardPrice(serviceType: ServiceType, accountType: EnumAccountType): Response<CardNuovoStartShippingPrice> = withContext(dispatcher) {
        cardService.getEmissionCardPrice(serviceType.value, accountType.prettyType)
    }

    /**
     * Runs on the caller's thread with no dispatcher switch, because it only reads strings from
     * the given Context. shippingPrice is a format argument of the first description, so it should
     * arrive already formatted for display.
     */
    fun getWaitingCardInfoContent(context: Context, shippingPrice: String): InfoContent {
        return InfoContent(
            context.getString(R.string.wolf_card),
            listOf(
                Section(
                    context.getString(R.string.wolf_card_info_title_1),
                    context.getString(R.string.wolf_card_info_description_1, shippingPrice)
                ),
                Section(
                    context.getString(R.string.wolf_card_info_title_2),
                    context.getString(R.string.wolf_card_info_description_2),
                    Href(
                        context.getString(R.string.wolf_card_info_description_2_link),
                        "WEB",
                        ""
                    )
                )
            )
        )
    }
}
