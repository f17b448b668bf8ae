package it.hype.app.ui.nuovostartcard

import android.app.Application
import it.hype.app.R
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.nuovostartcard.activatecard.ActivateCardNuovoStartViewModel
import it.hype.app.ui.nuovostartcard.summaryRequestCardNuovoStart.SummaryRequestCardNuovoStartViewModel
import it.hype.core.model.vo.nuovostartcard.CardStatus
import it.hype.core.repository.UserRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J20, the payment card: its number, CVV and PIN, a freeze, Google Pay's data, the physical card requested and activated. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardNuovoStartTest {

    @get:Rule
    val bank = LoggedInBackend()

    private fun stored() = bank.backend.state.section("cards")["cards"].asJsonArray[0].asJsonObject

    @Test
    fun theCardShowsItsSecretsFreezesGoesToGooglePayAndItsPhysicalCardIsActivated() {
        val card = CardNuovoStartViewModel()
        card.getCardInfo(true)
        val shown = awaitMain { card.cardInfoLive.value }.single().card
        assertEquals(CardStatus.VIRTUAL, shown.cardStatus)
        card.getCardPanAndCvv(true)
        assertEquals("5355081234561234", awaitMain { card.panLive.value })
        assertEquals("321", awaitMain { card.cvvLive.value })
        // The first tap shows the mask, the second the PIN
        val mask = RuntimeEnvironment.getApplication().getString(R.string.masked_pin)
        card.getCardPin()
        awaitMain { card.pinLive.value }
        card.getCardPin()
        assertEquals("4721", awaitMain { card.pinLive.value?.takeIf { it != mask } })

        runBlocking { GlobalContext.get().get<UserRepository>().getUserProfile(false) }
        card.tokenizeGPay()
        assertEquals("1234", awaitMain { card.tokenizeGpayResultLive.value }.lastCipher)

        card.setOperations(shown.setting.action)
        assertFalse(awaitMain { card.cardStatusAndSettingsLive.value }.second.isEnable)
        assertTrue(stored()["frozen"].asBoolean)

        val request = SummaryRequestCardNuovoStartViewModel()
        request.requestPhysicalCard()
        assertEquals(true, awaitMain { request.liveRequestResult.value })
        val activate = ActivateCardNuovoStartViewModel()
        activate.activateCard("999", shown.id)
        assertEquals(false, awaitMain { activate.activationSuccessful.value })
        activate.activateCard("321", shown.id)
        assertEquals(true, awaitMain { activate.activationSuccessful.value?.takeIf { it } })
        assertEquals("PHYSICAL", stored()["cardStatus"].asString)
    }
}
