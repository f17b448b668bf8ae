/*
 * Exercises sending and requesting money, both through the screens of the main activity and by
 * calling the P2P view models directly. P2PSessionStorage is reached statically and carries the
 * action, contacts, amount and description between screens and view models. For that reason it is
 * cleared before each test, and again inside a test before a second flow starts. The prepare
 * helper fills it in the order the screens do: action, then a contact found by the new-contact
 * model, then amount and description, then the insert-data check. Results are read back from the
 * p2p section of the per-test BankBackend's JSON state: its sent, requests and favourites arrays.
 */
package it.hype.app.ui.p2p

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.components.dls.HypeAmountEditText
import it.hype.app.components.views.hypetextfield.HypeInputField
import it.hype.app.mvp.launchLoggedIn
import it.hype.app.mvp.navigation
import it.hype.app.mvp.screen
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.main.bottomBarNavigate
import it.hype.app.ui.menupayments.PaymentMenuFragment
import it.hype.app.ui.p2p.confirm.ConfirmFragment
import it.hype.app.ui.p2p.insertdata.InsertDataFragment
import it.hype.app.ui.p2p.newcontact.NewContactFragment
import it.hype.app.ui.p2p.p2plist.P2pListFragment
import it.hype.app.ui.awaitMain
import it.hype.app.ui.p2p.confirm.ConfirmViewModel
import it.hype.app.ui.p2p.insertdata.InsertDataViewModel
import it.hype.app.ui.p2p.newcontact.NewContactViewModel
import it.hype.app.ui.p2p.p2plist.P2pListViewModel
import it.hype.app.ui.p2p.qrcode.QrCodeViewModel
import it.hype.core.model.vo.p2p.P2pAction
import it.hype.core.model.vo.p2p.SuperContact
import it.hype.core.repository.p2p.P2PSessionStorage
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BankBackend

/** Send and request money: from the payments tab, a new contact found by phone number, the amount and description checked, the SMS code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class)
class P2pTest {

    private val backend = BankBackend.start()

    @After
    fun stop() = backend.stop()

    @Before
    fun newSession() {
        // The session is held statically, so without this a previous test's action, amount or
        // contacts would still be there.
        P2PSessionStorage.p2pSession.clear()
        P2PSessionStorage.clearSessionContact()
    }

    /** The contact the new-contact screen finds, then the amount and description the insert screen checks. */
    private fun prepare(action: P2pAction, alias: String, amount: String, description: String): InsertDataViewModel {
        // The action is stored first, before the contact lookup, the same order in which the
        // screens fill the session.
        P2PSessionStorage.setAction(action)
        val contact = NewContactViewModel()
        // The alias is passed as both arguments; showContact is awaited because the lookup answers
        // asynchronously, and the contact must be in the session before the amount is set.
        contact.getContact(alias, alias)
        awaitMain { contact.showContact.value }
        P2PSessionStorage.setAmount(amount)
        P2PSessionStorage.p2pSession.description = description
        // confirmFieldsP2P runs the insert screen's checks on what the session now holds; its
        // outcome is left in the returned model's live data for the caller to read.
        return InsertDataViewModel().apply { confirmFieldsP2P() }
    }

    @Test
    fun moneySentToANewContactFromThePaymentsTabTakesTheSmsCodeAndLeavesTheAccount() {
        val main = launchLoggedIn()
        val before = backend.state.spendable()
        // bottomBarNavigate selects the payments tab through the nav controller, as a tap on the
        // bottom bar would.
        main.navigation().navController.bottomBarNavigate(R.id.paymentMenuFragment)
        awaitMain { main.screen<PaymentMenuFragment>()?.view?.findViewById<View>(R.id.send_money_action) }.performClick()
        // The add-contact label is checked for its Italian text before it is tapped.
        awaitMain { main.screen<P2pListFragment>() }.requireView().findViewById<TextView>(R.id.aggiungi).apply { assertEquals("Aggiungi contatto", text.toString()) }.performClick()
        val contact = awaitMain { main.screen<NewContactFragment>() }.requireView()
        // The three labels are compared with Italian strings, so this assertion depends on the
        // default resources.
        assertEquals(listOf("Nome", "Cognome", "Email o cellulare"), listOf(R.id.nome_label, R.id.cognome_label, R.id.alias_label).map { contact.findViewById<TextView>(it).text.toString() })
        contact.findViewById<TextView>(R.id.nome_edittext).text = "Luca"
        // A mobile number typed with a space; the backend matches it to the user whose id, 2001,
        // is checked as the receiver below.
        contact.findViewById<TextView>(R.id.alias_editText).text = "333 1112222"
        contact.findViewById<View>(R.id.btn_blue).performClick()
        val data = awaitMain { main.screen<InsertDataFragment>() }.requireView()
        data.findViewById<HypeAmountEditText>(R.id.sum).amount = BigDecimal("20.50")
        data.findViewById<HypeInputField>(R.id.description).text = "Cena"
        data.findViewById<View>(R.id.btn_blue).performClick()
        // The ?.view?. chain keeps the awaited value null until both the confirm fragment and its
        // view exist.
        awaitMain { main.screen<ConfirmFragment>()?.view?.findViewById<View>(R.id.confirm_button) }.performClick()
        val otp = awaitMain { shadowOf(main).nextStartedActivityForResult }
        shadowOf(main).receiveResult(otp.intent, Activity.RESULT_OK, Intent().putExtra("PIN", "123456"))
        awaitMain { main.screen<ResultP2P>() }

        // single() throws if the backend recorded no send or more than one, so this line also
        // proves that the money was sent exactly once.
        val sent = backend.state.section("p2p")["sent"].asJsonArray.single().asJsonObject
        assertEquals("2001", sent["receiver"].asString)
        // The spendable balance must drop by exactly the 20.50 typed in.
        assertEquals(BigDecimal("20.50"), before - backend.state.spendable())
    }

    /** A request to two contacts ticked on the list: each row's remove button takes its own contact off, the second after the first, and the last closes the screen. */
    @Test
    fun theTwoContactsOfARequestAreRemovedOneAfterTheOther() {
        val main = launchLoggedIn()
        main.navigation().navController.bottomBarNavigate(R.id.paymentMenuFragment)
        awaitMain { main.screen<PaymentMenuFragment>()?.view?.findViewById<View>(R.id.request_money_action) }.performClick()
        awaitMain { main.screen<P2pListFragment>()?.view }
        // The two contacts as the list's ticks store them, then its button
        P2PSessionStorage.selectContact(SuperContact("1", "Anna Neri", phones = listOf("+393331112222")))
        P2PSessionStorage.selectContact(SuperContact("2", "Luca Verdi", emails = listOf("luca.verdi@example.com")))
        // Fires the navigation action that the list's button would fire.
        main.navigation().navController.navigate(R.id.to_insertData)
        // takeIf on childCount keeps the wait going until both recipient rows are laid out.
        val rows = awaitMain { main.screen<InsertDataFragment>()?.view?.findViewById<RecyclerView>(R.id.destinatari)?.takeIf { it.childCount == 2 } }
        // Removing the first row shifts the second contact into position 0, which is why the same
        // position is clicked again once a holder is bound there.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.action_imageView).performClick()
        awaitMain { rows.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.action_imageView).performClick()
        // Removing the last recipient must lead back to the contact list, and the session must
        // then hold no contacts.
        awaitMain { main.screen<P2pListFragment>() }
        assertTrue(P2PSessionStorage.getSessionContacts().isEmpty())
    }

    @Test
    fun aRequestIsKeptItsContactMadeAFavouriteAnEmptyDescriptionOrAnAmountOverTheBalanceRefusedAndAQrCodeReadsAsANumber() {
        launchLoggedIn()
        val request = ConfirmViewModel()
        prepare(P2pAction.RECEIVE, "luca.verdi@example.com", "12", "Cinema")
        // executeAction carries out the stored action, here a request for 12 from the contact
        // found by e-mail.
        request.executeAction()
        awaitMain { request.showOkResult.value }
        // last() takes the newest request; it must be marked as this customer's own, aimed at user
        // 2002, and the amount 12 must be kept as 12.00.
        val kept = backend.state.section("p2p")["requests"].asJsonArray.last().asJsonObject
        assertTrue(kept["mine"].asBoolean && kept["user"].asString == "2002" && kept["amount"].asString == "12.00")
        val list = P2pListViewModel()
        // single() relies on prepare having left exactly one contact in the session.
        list.changeFavorite(P2PSessionStorage.getSessionContacts().single(), true)
        awaitMain { list.liveChangeFavorite.value }
        assertEquals("2002", backend.state.section("p2p")["favourites"].asJsonArray.single().asString)

        // Calling the @Before method again empties the session before the second flow in the same
        // test.
        newSession()
        // A description of one space: no confirm is signalled and a description error is set, so a
        // blank description counts as empty.
        val empty = prepare(P2pAction.SEND, "3472223333", "5", " ")
        assertEquals(null, empty.showConfirmP2p.value)
        assertTrue(empty.descriptionError.value!!.isNotEmpty())

        // More than can be spent
        empty.setSum("5000", false, false)
        // The over-balance error arrives asynchronously, so it is awaited rather than read at
        // once.
        assertEquals(true, awaitMain { empty.spendableSuperatoError.value })

        // A contact's QR code, scanned: the number is sent without its spaces and dashes
        newSession()
        // decodeJson reads the scanned QR payload; its receiver alias carries spaces and a dash.
        QrCodeViewModel().decodeJson("""{"receiverAlias":"+39 347-222 3333","firstName":"Luca","lastName":"Verdi","userGroup":"HYPE"}""")
        // The single request model built from the session must hold the alias with the spaces and
        // the dash removed: +39 347-222 3333 becomes +393472223333.
        assertEquals("+393472223333", P2PSessionStorage.getSessionMakeModelV(1.0).single().receiverAlias)
    }

    /** The contacts' list sorted with its footer: the footer stays under a contact and its letter. */
    @Test
    fun theFooterSortsAfterAContactAndItsLetter() {
        // The cells of this package sorted by their natural order: whatever the input order, the
        // footer must end up after a section letter and a contact.
        val footer = FooterCell()
        assertEquals(footer, listOf(footer, SectionCell("B"), ContactCell(SuperContact("1", "Bob"))).sorted().last())
        // The p2plist package has its own FooterCell and ContactCell, so they are fully qualified,
        // and the same rule is checked there without a section cell.
        val listFooter = it.hype.app.ui.p2p.p2plist.FooterCell()
        assertEquals(listFooter, listOf(listFooter, it.hype.app.ui.p2p.p2plist.ContactCell(SuperContact("1", "Bob"))).sorted().last())
    }
}
