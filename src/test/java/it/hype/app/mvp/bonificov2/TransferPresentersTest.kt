/*
 * Drives the transfer presenters directly, with no fragments, against a BankBackend started for
 * each test and a Koin graph built from the network, data, repository, Room and transfer modules.
 * Each test logs in during setUp, gets a presenter through scoped with a fragment type, and
 * subscribes a small recording view. It then calls the presenter and polls with await until the
 * view has recorded the expected callbacks. The recording views turn each callback into a string
 * in a list, so both the order and the number of answers can be asserted. Outcomes are checked on
 * the view and on backend.state, whose balance, movements and sections show what was booked, and
 * in SessionBonifico, which the presenters fill and read between calls.
 */
package it.hype.app.mvp.bonificov2

import android.app.Application
import android.os.Looper
import it.hype.app.mvp.bonificov2.amount.BonificoAmountPresenter
import it.hype.app.mvp.bonificov2.amount.BonificoAmountView
import it.hype.app.mvp.bonificov2.beneficiario.BeneficiarioPresenter
import it.hype.app.mvp.bonificov2.contacts.BContactListViewV2
import it.hype.app.mvp.bonificov2.contacts.BContactPresenter
import it.hype.app.mvp.bonificov2.selector.SelectorTypeBonificoFragment
import it.hype.app.mvp.bonificov2.amount.BonificoAmountFragment
import it.hype.app.mvp.bonificov2.beneficiario.BeneficiarioFragment
import it.hype.app.mvp.bonificov2.contacts.BonificoContactListFragment
import it.hype.app.mvp.bonificov2.riepilogo.RiepilogoFragment
import it.hype.app.mvp.scoped
import it.hype.app.mvp.bonificov2.selector.SelectorBonificoPresenter
import it.hype.app.mvp.bonificov2.selector.SelectorBonificoView
import it.hype.core.model.vo.bonifico.BonificoContact
import it.hype.core.model.vo.bonifico.BonificoRowModel
import it.hype.core.model.vo.bonifico.BonificoType
import it.hype.core.model.vo.DisclaimerPage
import it.hype.app.mvp.bonificov2.beneficiario.BeneficiarioView
import it.hype.app.mvp.bonificov2.riepilogo.RiepilogoPresenter
import it.hype.app.mvp.bonificov2.riepilogo.RiepilogoView
import it.hype.core.generics.OTPStorage
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.koinmodules.apiServiceModule
import it.hype.core.koinmodules.dataSourcesModule
import it.hype.core.koinmodules.genericModule
import it.hype.core.koinmodules.okHttpModule
import it.hype.core.koinmodules.repositoryModule
import it.hype.core.koinmodules.retrofitClientModule
import it.hype.core.koinmodules.roomModule
import it.hype.core.model.network.responsebody.fundtransfer.CheckIbanResponseBody
import it.hype.core.model.vo.bonifico.DateBean
import it.hype.core.model.vo.bonifico.FruitoreType
import it.hype.core.model.vo.bonifico.InfoFruitoreActionResult
import it.hype.core.model.vo.bonifico.LocalBankBic
import it.hype.core.model.vo.paymentresource.SubsidizedType
import it.hype.evrovex.DeviceKeyStore
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BankBackend

/**
 * The transfer's beneficiary check and its payment with the SMS code, through the presenters the
 * transfer screens get from the app's bonificoModule and the app's repositories, against the bank backend's replacement.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransferPresentersTest {

    /**
     * Started anew in every setUp and stopped in tearDown. Its state is read after the calls to
     * see what the bank recorded.
     */
    private lateinit var backend: BankBackend

    @Before
    fun setUp() {
        // The backend has to be running before the login below, whose calls it answers.
        backend = BankBackend.start()
        DeviceKeyStore.install()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            // The core modules supply what the presenters depend on, and bonificoModule supplies
            // the presenters that scoped looks up.
            modules(okHttpModule, retrofitClientModule, genericModule, apiServiceModule, dataSourcesModule, repositoryModule, roomModule, bonificoModule)
        }
        // The two-step strong login runs blocking, so every test starts with a session. The second
        // step's code is the same one the payment tests send as the right SMS code.
        runBlocking {
            AuthHelper.firstStepStrongLogin("mario.rossi@example.com", "Password1!")
            AuthHelper.secondStepStrongLogin("123456")
        }
        // Cleared after the login, so no request id or transfer data from an earlier test or from
        // the login itself is seen by the test.
        OTPStorage.clear()
        SessionBonifico.clear()
    }

    @After
    fun tearDown() {
        // Koin is stopped so the next test's startKoin builds a fresh graph; starting Koin while
        // it is already started throws.
        stopKoin()
        backend.stop()
    }

    /** Runs the main looper until the condition holds (the presenters answer on the main dispatcher). */
    private fun await(state: () -> String = { "" }, condition: () -> Boolean) {
        // Polls for up to ten seconds. Each round checks the condition, then runs what is queued
        // on the paused main looper so posted results reach the view, then sleeps 10 ms to let
        // background work go on. On timeout, check throws an IllegalStateException whose message
        // includes state(), which one caller uses to print the recorded calls.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out ${state()}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Records the summary presenter's answers as strings such as needOtp, wrongOtp, success or
     * error: followed by the text. buttonLoader records nothing, so the list holds outcomes only
     * and its size counts answers.
     */
    private class Summary : RiepilogoView {
        val calls = mutableListOf<String>()
        override fun needOtp() { calls += "needOtp" }
        override fun wrongOtp() { calls += "wrongOtp" }
        override fun paymentSuccessful() { calls += "success" }
        override fun genericError(text: String?) { calls += "error:$text" }
        override fun genericErrorResId(text: Int) { calls += "errorRes" }
        override fun buttonLoader(loading: Boolean) {}
        override fun paymentWaiting() { calls += "waiting" }
    }

    @Test
    fun anOrdinaryTransferIsPaidWithTheSmsCodeAndBooked() {
        // Read before paying, so the final balance can be compared with it, 100.00 lower.
        val balance = backend.state.balance()
        // The IBAN is given in lower case with spaces, so the booked movement later shows how it
        // was sent.
        SessionBonifico.checkOrdinary(100.0, "it85 x030 6909 6061 0000 0063 614", false, "Luca Verdi", "Cena", "0,00")
        val view = Summary()
        // The presenter reads the transfer set into SessionBonifico just above, since payOrdinary
        // takes no amount or IBAN.
        val presenter = scoped<RiepilogoFragment, RiepilogoPresenter>()
        presenter.subscribe(view)

        // The first call carries no code: the bank asks for one and the request id is kept
        presenter.payOrdinary()
        // Each await waits for one more recorded call, so each step sees only the answer to its
        // own request.
        await { view.calls.isNotEmpty() }
        assertEquals(listOf("needOtp"), view.calls)
        assertTrue(OTPStorage.hasRequestID())

        // A wrong code is refused and nothing is booked
        presenter.payOrdinary("000000")
        // The earlier needOtp stays at index 0, so this answer is the second entry.
        await { view.calls.size == 2 }
        assertEquals("wrongOtp", view.calls[1])
        assertEquals(balance, backend.state.balance())

        // The right code completes the same transfer and gives the third answer.
        presenter.payOrdinary("123456")
        await { view.calls.size == 3 }
        assertEquals("success", view.calls[2])
        // The movement is found by its title, which is the beneficiary's name. Its amount is a
        // negative debit with two decimals, so 100.0 becomes -100.00.
        val booked = backend.state.movements.first { it["title"]?.asString == "Luca Verdi" }
        assertEquals(BigDecimal("-100.00"), booked["amount"].asBigDecimal)
        // The IBAN went without spaces and in capitals
        assertEquals("IT85X0306909606100000063614", booked["iban"].asString)
        // The balance falls by exactly the amount, 100.00.
        assertEquals(balance - BigDecimal("100.00"), backend.state.balance())
    }

    /**
     * Keeps only the two outcomes of the IBAN check, the bank details or a failure text. A null
     * message becomes an empty string and a resource error becomes res, so failure != null marks
     * any failure.
     */
    private class Beneficiary : BeneficiarioView {
        var bank: CheckIbanResponseBody? = null
        var failure: String? = null
        override fun checkData() {}
        override fun toBonificoAmountFragment() {}
        override fun showLoading(loading: Boolean) {}
        override fun enableButton(enabled: Boolean) {}
        override fun showIBANLoading(loading: Boolean) {}
        override fun showBankDetail(bankDetail: CheckIbanResponseBody?) { bank = bankDetail }
        override fun ibanCheckFailed(message: String?) { failure = message ?: "" }
        override fun ibanCheckFailedResId(message: Int) { failure = "res" }
        override fun identificativoCheckFailed() {}
    }

    @Test
    fun theIbanCheckShowsTheBankOrTheReasonItIsRefused() {
        val view = Beneficiary()
        val presenter = scoped<BeneficiarioFragment, BeneficiarioPresenter>()
        presenter.subscribe(view)

        // This IBAN differs from the accepted one only in its last digit, and it is refused: no
        // bank details, and a message that mentions IBAN.
        presenter.checkIbanAsync("IT85X0306909606100000063615")
        await { view.failure != null }
        assertNull(view.bank)
        assertTrue(view.failure!!.contains("IBAN"))

        // A bank of another group: its BIC is shown and the session's bank is "other", so the
        // amount screen asks whether an instant transfer is possible
        presenter.checkIbanAsync("IT85X0306909606100000063614")
        // Waits for the bank details; the failure from the first check stays set and does not end
        // this wait.
        await { view.bank != null }
        assertEquals("BCITITMMXXX", view.bank!!.bicCode)
        assertEquals(LocalBankBic.OTHER, SessionBonifico.localBic)
        presenter.unsubscribe()
    }

    /**
     * Records the amount screen's answers as strings, for example instant:true:<fee> or
     * tile:<title>. Dates and subsidised kinds are kept as lists, whose non-null value means they
     * arrived.
     */
    private class Amount : BonificoAmountView {
        val calls = mutableListOf<String>()
        var dates: List<DateBean>? = null
        var types: List<SubsidizedType>? = null
        override fun showLoading(visibile: Boolean) {}
        override fun showErrorResId(stringResId: Int) { calls += "errorRes" }
        override fun showError(message: String?) { calls += "error:$message" }
        override fun goToPay() { calls += "pay" }
        override fun showTipologia(data: List<SubsidizedType>?) { types = data }
        override fun toFruitore() { calls += "fruitore" }
        override fun toRiepilogo() { calls += "riepilogo" }
        override fun populateDateList(data: List<DateBean>) { dates = data }
        override fun isInstantTransferAvailable(isAvailable: Boolean, message: String?) { calls += "instant:$isAvailable:$message" }
        override fun instantTile(description: String?) { calls += "tile:$description" }
        override fun instantLoader(visible: Boolean) {}
    }

    @Test
    fun theAmountScreenChecksInstantAvailabilityDatesAndFunds() {
        // Two IBANs: the instant checks below expect the first to be on the instant circuit and
        // the second not.
        val intesa = "IT85X0306909606100000063614"
        val unicredit = "IT26X0200801600000000012345"
        val view = Amount()
        val presenter = scoped<BonificoAmountFragment, BonificoAmountPresenter>()
        // Subscribing alone makes the presenter load the instant tile's title, which the next
        // await waits for.
        presenter.subscribe(view)
        // The instant transfer's tile title comes from the payments content
        await { "tile:Bonifico istantaneo" in view.calls }

        // The execution dates: working days from today
        presenter.getDate(intesa)
        await { view.dates != null }
        // The backend returns ten dates; the first one is used as the execution date in every
        // request below.
        assertEquals(10, view.dates!!.size)

        // Instant: possible towards a bank on the instant circuit, with the fee of the customer's level
        presenter.checkInstantTransfer(intesa, 50.0)
        await { view.calls.any { it.startsWith("instant:") } }
        // The message is the fee, formatted with a trailing euro sign.
        assertTrue(view.calls.last().startsWith("instant:true:"))
        assertTrue(view.calls.last().endsWith(" €"))
        // The second bank is refused for the same amount. The wait counts to two because the first
        // instant answer stays in the list.
        presenter.checkInstantTransfer(unicredit, 50.0)
        await { view.calls.count { it.startsWith("instant:") } == 2 }
        assertTrue(view.calls.last().startsWith("instant:false:"))

        // More than the balance allows: the bank's refusal, with the text of its error code
        view.calls.clear()
        // One million is far above the balance.
        presenter.checkOrdinario(intesa, 1_000_000.0, "Auto", view.dates!!.first().date!!, "Luca Verdi", false)
        // (the bank's message first, then the text the error mapping gives its code)
        await { "error:La disponibilità del conto non è sufficiente" in view.calls }
        // Every recorded call is an error, so neither the summary nor the beneficiaries' screen
        // was opened.
        assertTrue(view.calls.all { it.startsWith("error:") })

        // A right request fills the transfer's session and opens the summary
        presenter.checkOrdinario(intesa, 100.0, "Cena", view.dates!!.first().date!!, "Luca Verdi", false)
        await { "riepilogo" in view.calls }
        // The amount is stored as the Double's text, so 100.0 stays 100.0, not 100.00.
        assertEquals("100.0", SessionBonifico.amount)
        assertEquals(intesa, SessionBonifico.iban)
        assertEquals("Cena", SessionBonifico.causal)
        assertFalse(SessionBonifico.isInstant)

        // Tax-subsidised: the kinds from the content; a check without a reason is refused, with one it goes on
        presenter.getTipologie()
        await { view.types != null }
        // The kinds keep the content's order.
        assertEquals(listOf("RIST", "ENER"), view.types!!.map { it.id })
        view.calls.clear()
        // An empty reason: after clear, the first recorded call is an error.
        presenter.checkSubsidized(250.0, view.dates!!.first().date!!, intesa, "")
        await { view.calls.isNotEmpty() }
        assertTrue(view.calls.first().startsWith("error:"))
        presenter.checkSubsidized(250.0, view.dates!!.first().date!!, intesa, "Bonifico per lavori")
        // The state argument puts the recorded calls into the timeout message, should fruitore
        // never come.
        await({ view.calls.toString() }) { "fruitore" in view.calls }
        presenter.unsubscribe()
    }

    @Test
    fun aTaxSubsidisedTransferIsPaidForItsBeneficiariesAndTheContactSaved() {
        // Read before paying; the final balance must be 250.00 lower.
        val balance = backend.state.balance()
        // The session holds all a subsidised payment needs: the ordinary data, the beneficiary's
        // identifier, the kind, one natural-person beneficiary with a tax code, and the request to
        // save the contact under an alias.
        SessionBonifico.apply {
            checkOrdinary(250.0, "IT85X0306909606100000063614", false, "Impresa Edile Srl", "Ristrutturazione bagno", "0,00")
            identificativo = "12345678903"
            subsidizedType = SubsidizedType("RIST", "Ristrutturazione edilizia", "")
            typeFruitore = FruitoreType.PERSONA_FISICA
            listOfPerson = listOf(InfoFruitoreActionResult(taxCode = "RSSMRA80A01H501U"))
            isContactToSave = true
            alias = "Impresa"
        }
        val view = Summary()
        val presenter = scoped<RiepilogoFragment, RiepilogoPresenter>()
        presenter.subscribe(view)

        // As with the ordinary transfer, the first call carries no code and gets only needOtp.
        presenter.paySubsidized()
        await { view.calls.isNotEmpty() }
        assertEquals(listOf("needOtp"), view.calls)

        presenter.paySubsidized("123456")
        await { view.calls.size == 2 }
        assertEquals("success", view.calls[1])
        val booked = backend.state.movements.first { it["title"]?.asString == "Impresa Edile Srl" }
        assertEquals(BigDecimal("-250.00"), booked["amount"].asBigDecimal)
        // The booked movement keeps the subsidised kind's id.
        assertEquals("RIST", booked["subsidizedId"].asString)
        assertEquals(balance - BigDecimal("250.00"), backend.state.balance())
        // The beneficiary went into the transfer contacts
        val contacts = backend.state.section("fundTransfer").getAsJsonArray("contacts").map { it.asJsonObject }
        assertTrue(contacts.any { it["firstName"].asString == "Impresa Edile Srl" && it["iban"].asString == "IT85X0306909606100000063614" })
        presenter.unsubscribe()
    }

    @Test
    fun aSubsidisedTransferWithAWrongBeneficiaryTaxCodeIsRefused() {
        SessionBonifico.apply {
            checkOrdinary(250.0, "IT85X0306909606100000063614", false, "Impresa Edile Srl", "Ristrutturazione bagno", "0,00")
            identificativo = "12345678903"
            subsidizedType = SubsidizedType("RIST", "Ristrutturazione edilizia", "")
            typeFruitore = FruitoreType.PERSONA_FISICA
            // This tax code is shorter than the one the previous test pays with.
            listOfPerson = listOf(InfoFruitoreActionResult(taxCode = "RSSMRA80A01"))
        }
        val balance = backend.state.balance()
        val view = Summary()
        val presenter = scoped<RiepilogoFragment, RiepilogoPresenter>()
        presenter.subscribe(view)
        // The very first call, without a code, is already refused, so no SMS code is asked for.
        presenter.paySubsidized()
        await { view.calls.isNotEmpty() }
        // The first call is passed as the message, so a failing assertion shows what the view got.
        assertTrue(view.calls.first(), view.calls.first().startsWith("error:"))
        // The balance is unchanged, so nothing was booked.
        assertEquals(balance, backend.state.balance())
        presenter.unsubscribe()
    }

    @Test
    fun theTransferTypesAndTheSavedBeneficiariesComeFromTheBank() {
        // The type selector: one row per type the bank offers
        var rows: List<BonificoRowModel>? = null
        // The selector receives its view through load, not through subscribe.
        val selector = scoped<SelectorTypeBonificoFragment, SelectorBonificoPresenter>()
        selector.load(object : SelectorBonificoView {
            override fun showLoader(loading: Boolean) {}
            override fun loadType(rowList: List<BonificoRowModel>) { rows = rowList }
            // An error sets an empty list, so the await ends and the type assertion fails instead
            // of timing out.
            override fun showError() { rows = emptyList() }
            override fun showDisclaimer(disclaimer: DisclaimerPage) {}
        })
        await { rows != null }
        // The rows keep the bank's order.
        assertEquals(listOf(BonificoType.ORDINARIO, BonificoType.AGEVOLATO, BonificoType.PERIODICO), rows!!.map { it.type })
        selector.unsubscribe()

        // The saved beneficiaries, by initial; search; one deleted stays deleted at the bank
        val shown = mutableListOf<List<Any>>()
        var removed: String? = null
        val contacts = scoped<BonificoContactListFragment, BContactPresenter>()
        contacts.subscribe(object : BContactListViewV2 {
            override fun showLoader(loading: Boolean) {}
            override fun showContactList(contacts: List<Any>) { shown += contacts }
            override fun showError() {}
            override fun showSearchHasNoResults() { shown += emptyList<Any>() }
            override fun startEmptyList() { shown += emptyList<Any>() }
            override fun removedSuccessful(message: String?) { removed = message }
        })
        contacts.getContactList()
        await { shown.isNotEmpty() }
        // The list mixes section letters and contacts: the header L, then the one saved contact,
        // mapped here to its first name.
        assertEquals(listOf("L", "Luca Verdi"), shown.last().map { if (it is BonificoContact) it.firstName else it })
        // The search runs with no wait, so it filters the list already loaded. No match appends an
        // empty list.
        contacts.searchContacts("mario")
        assertEquals(emptyList<Any>(), shown.last())
        contacts.searchContacts("luca")
        // A match keeps the header and the contact, two entries.
        assertEquals(2, shown.last().size)

        // Index 1 is the contact, after its header.
        val id = (shown.last()[1] as BonificoContact).id
        contacts.deleteContact(id)
        await { removed != null }
        // The contact is gone from the backend's section, not only from the screen.
        assertTrue(backend.state.section("fundTransfer").getAsJsonArray("contacts").none { it.asJsonObject["id"].asString == id })
        contacts.getContactList()
        // Reloading shows an empty list, through startEmptyList or an empty showContactList.
        await { shown.last().isEmpty() }
        contacts.unsubscribe()
    }
}
