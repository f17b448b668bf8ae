package it.hype.app.ui.p2p

import android.app.Application
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.p2p.confirm.ConfirmViewModel
import it.hype.app.ui.p2p.insertdata.InsertDataViewModel
import it.hype.app.ui.p2p.newcontact.NewContactViewModel
import it.hype.app.ui.p2p.p2plist.P2pListViewModel
import it.hype.app.ui.p2p.qrcode.QrCodeViewModel
import it.hype.core.model.vo.p2p.P2pAction
import it.hype.core.repository.p2p.P2PSessionStorage
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J13, send and request money: a contact found by phone number made a favourite, the amount and description checked, the SMS code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class P2pTest {

    @get:Rule
    val bank = LoggedInBackend()

    @Before
    fun newSession() {
        P2PSessionStorage.p2pSession.clear()
        P2PSessionStorage.clearSessionContact()
    }

    /** The contact the new-contact screen finds, then the amount and description the insert screen checks. */
    private fun prepare(action: P2pAction, alias: String, amount: String, description: String): InsertDataViewModel {
        P2PSessionStorage.setAction(action)
        val contact = NewContactViewModel()
        contact.getContact(alias, alias)
        awaitMain { contact.showContact.value }
        P2PSessionStorage.setAmount(amount)
        P2PSessionStorage.p2pSession.description = description
        return InsertDataViewModel().apply { confirmFieldsP2P() }
    }

    @Test
    fun moneySentToAContactTakesTheSmsCodeAndLeavesTheAccount() {
        assertEquals(true, prepare(P2pAction.SEND, "333 1112222", "20.50", "Cena").showConfirmP2p.value)
        val list = P2pListViewModel()
        list.changeFavorite(P2PSessionStorage.getSessionContacts().single(), true)
        awaitMain { list.liveChangeFavorite.value }
        assertEquals("2001", bank.backend.state.section("p2p")["favourites"].asJsonArray.single().asString)
        val before = bank.backend.state.spendable()
        val confirm = ConfirmViewModel()
        confirm.getData()
        awaitMain { confirm.showData.value }
        confirm.executeAction()
        assertEquals(true, awaitMain { confirm.isOtpRequest().value })
        confirm.executeAction("123456")
        assertEquals("Cena", awaitMain { confirm.showOkResult.value }.second)

        val sent = bank.backend.state.section("p2p")["sent"].asJsonArray.single().asJsonObject
        assertEquals("2001", sent["receiver"].asString)
        assertEquals(BigDecimal("20.50"), before - bank.backend.state.spendable())
    }

    @Test
    fun aRequestIsKeptAnEmptyDescriptionOrAnAmountOverTheBalanceRefusedAndAQrCodeReadsAsANumber() {
        val request = ConfirmViewModel()
        prepare(P2pAction.RECEIVE, "luca.verdi@example.com", "12", "Cinema")
        request.executeAction()
        awaitMain { request.showOkResult.value }
        val kept = bank.backend.state.section("p2p")["requests"].asJsonArray.last().asJsonObject
        assertTrue(kept["mine"].asBoolean && kept["user"].asString == "2002" && kept["amount"].asString == "12.00")

        newSession()
        val empty = prepare(P2pAction.SEND, "3472223333", "5", " ")
        assertEquals(null, empty.showConfirmP2p.value)
        assertTrue(empty.descriptionError.value!!.isNotEmpty())

        // More than can be spent
        empty.setSum("5000", false, false)
        assertEquals(true, awaitMain { empty.spendableSuperatoError.value })

        // A contact's QR code, scanned: the number is sent without its spaces and dashes
        newSession()
        QrCodeViewModel().decodeJson("""{"receiverAlias":"+39 347-222 3333","firstName":"Luca","lastName":"Verdi","userGroup":"HYPE"}""")
        assertEquals("+393472223333", P2PSessionStorage.getSessionMakeModelV(1.0).single().receiverAlias)
    }
}
