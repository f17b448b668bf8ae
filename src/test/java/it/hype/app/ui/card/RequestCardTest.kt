/*
 * Checks the physical-card request and activation ViewModels against the stub bank of the
 * LoggedInBackend rule. The first test compares the spendable amount before and after the request.
 * It then repeats the request with a new ViewModel to see it refused, fetches the activation url
 * through the Koin-registered repository, and activates with a wrong and then a right CVV. The
 * second test sets the shared PersonalCardStorage list and resets it to null in finally, so later
 * tests do not see it.
 */
package it.hype.app.ui.card

import android.app.Application
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.mvp.card.PersonalCardStorage
import it.hype.app.ui.awaitMain
import it.hype.app.ui.card.activatecard.ActivateCardViewModel
import it.hype.app.ui.card.requestcard.RequestCardViewModel
import it.hype.core.repository.cardnuovostart.CardNuovoStartRepository
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The card from the older card screens (the `requestphysical` deep link's request, the activation by the card's url): the physical card requested once, its shipping paid, activated with its CVV. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestCardTest {

    @get:Rule
    val bank = LoggedInBackend()

    @Test
    fun thePhysicalCardIsRequestedOnceAndActivatedWithItsCvv() {
        val before = bank.backend.state.spendable()
        val request = RequestCardViewModel()
        request.requestCard()
        assertEquals(true, awaitMain { request.requestSuccessful.value })
        // Before minus after must be exactly 9.90, the shipping charge; BigDecimal equality also
        // requires the same scale.
        assertEquals(BigDecimal("9.90"), before - bank.backend.state.spendable())
        val again = RequestCardViewModel()
        again.requestCard()
        assertEquals(false, awaitMain { again.requestSuccessful.value })

        // The card's own activation url, as the card screen has it
        val url = runBlocking { GlobalContext.get().get<CardNuovoStartRepository>().getCards().body()!!.single().cardEnableAction }
        val activate = ActivateCardViewModel()
        activate.activeCard(url, "123")
        // The CVV 123 is refused, and 321 below is accepted.
        assertEquals(false, awaitMain { activate.activationSuccessful.value })
        activate.activeCard(url, "321")
        // takeIf turns false into null, so the wait goes past the false left by the refused
        // attempt on the same ViewModel until true arrives.
        assertEquals(true, awaitMain { activate.activationSuccessful.value?.takeIf { it } })
        assertEquals("PHYSICAL", bank.backend.state.section("cards")["cards"].asJsonArray[0].asJsonObject["cardStatus"].asString)
    }

    @Test
    fun aCardRequestedBeforeTheStoredCardListHoldsItIsAddedToTheList() {
        // An empty stored list stands for a card list that was loaded before the request.
        PersonalCardStorage.cardList = mutableListOf()
        try {
            val request = RequestCardViewModel()
            request.requestCard()
            assertEquals(true, awaitMain { request.requestSuccessful.value })
            // The request adds the new card to that stored list, taking it from zero entries to
            // one.
            assertEquals(1, PersonalCardStorage.cardList!!.size)
        } finally {
            PersonalCardStorage.cardList = null
        }
    }
}
