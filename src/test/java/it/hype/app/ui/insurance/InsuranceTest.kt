/*
 * Exercises the insurance logic classes and view model directly against the logged-in stub bank,
 * without going through screens. Each call is blocked on or awaited on the main thread.
 * AutoInsuranceOptionStorage is shared state between the steps: a quote submission or
 * populateListOfGuarantee fills its option list, a selection is set on it, and savePreventivo then
 * saves the quote that the storage holds. The storage, the Rx io scheduler and the error handler
 * are set in process-wide places, so the order of the calls within a test matters. The last test
 * uploads a temporary file as a receipt and reads its text back from the backend.
 */
package it.hype.app.ui.insurance

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import it.hype.app.R
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.mvp.insurance.auto.AutoInsuranceOptionStorage
import it.hype.app.mvp.insurance.auto.fastquote.privacy.PrivacyDisclaimerLogic
import it.hype.app.mvp.insurance.auto.fastquote.userdata.FastQuoteLogic
import it.hype.app.mvp.insurance.auto.info.InfoFragment
import it.hype.app.mvp.insurance.auto.info.InfoFragmentArgs
import it.hype.app.mvp.insurance.auto.preventivi.PreventiviLogic
import it.hype.app.mvp.insurance.auto.recap.renewal.RenewalLogic
import it.hype.app.mvp.insurance.auto.recap.savePreventivo
import it.hype.app.ui.awaitMain
import it.hype.app.ui.insurance.main.MainInsuranceViewModel
import it.hype.core.model.vo.insurance.InsuranceSubType
import it.hype.core.model.vo.insurance.auto.FastQuoteBean
import it.hype.core.model.vo.insurance.auto.InsuranceQuoteBean
import it.hype.core.model.vo.insurance.auto.Typeinfo
import it.hype.core.repository.insurance.smartphone.InsuranceSmartphoneRepository
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.str

/** Insurance: the partner's subscription, a vehicle quote saved, checked for renewal and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InsuranceTest {

    @get:Rule
    val bank = LoggedInBackend()

    @Test
    fun thePartnersSubscriptionAndAVehicleQuote() {
        val insurance = MainInsuranceViewModel()
        // getInsurance has to run before the wait, which lasts until the subscribed insurance live
        // data has a value.
        insurance.getInsurance(null)
        awaitMain { insurance.subscribedInsuranceLiveData.value }

        // The lambda runs only when the partner subscription is missing, which fails the test.
        insurance.getWoptaInsurance { fail("no partner subscription") }
        assertEquals("WPT-55821", awaitMain { insurance.woptaSubscriptionLiveData.value }.first.woptaId)

        // A car quote for an experienced driver: the third-party cover alone, or with theft and fire
        val quote = PrivacyDisclaimerLogic().submitData(FastQuoteBean("AB123CD", "car", "2010", dateOfBirth = "25/12/1990", owner = true, partnerName = "PRIMA")).blockingGet()
        assertEquals(listOf(378.0), quote.guarantees!!.single().options!!.first().guarantee!!.map { it.priceDiscounted })
        // Both option codes of the submitted quote are now in the shared storage, in order.
        assertEquals(listOf("BASE", "PLUS"), AutoInsuranceOptionStorage.listOfGarantee.map { it.code })

        // The third-party cover chosen and saved, listed among the quotes, then deleted
        AutoInsuranceOptionStorage.selectedOption = AutoInsuranceOptionStorage.listOfGarantee.first()
        savePreventivo(RuntimeEnvironment.getApplication()).blockingAwait()
        // Its renewal asks the partner's check of the data
        assertEquals(listOf("Classe di merito", "Conducente"), RenewalLogic().getData().blockingGet().rows.map { it.title })
        val quotes = PreventiviLogic()
        // single() also asserts that the save produced exactly one quote.
        val saved = quotes.getPreventivi().blockingGet().single()
        assertEquals("Preventivo AB123CD" to InsuranceSubType.CAR, saved.name to saved.so)
        quotes.deletePreventive(saved.id).blockingGet()
        // After deletion the list is empty, which shows the quote was removed on the backend as
        // well.
        assertEquals(0, quotes.getPreventivi().blockingGet().size)
    }

    @Test
    fun theQuoteFormOfACustomerWithNoBirthDateIsFilled() {
        // The profile has no birth date: the form still gets the customer's data, with today's date to correct
        bank.backend.state.customer.getAsJsonObject("profile").remove("birthDate")
        // The request path names the car fast quote; the backend's profile no longer has a birth
        // date.
        val userData = FastQuoteLogic().getUserData("/v1/rest/insurance/fastquote/car").blockingGet()
        assertEquals(bank.backend.state.email, userData.email)
        // Without a birth date the form carries today's date, formatted dd/MM/yyyy.
        assertEquals(SimpleDateFormat("dd/MM/yyyy").format(Date()), userData.dateOfBirth)
    }

    @Test
    fun aQuoteOfTwoGuaranteesSelectsTheOptionChosen() {
        // Builds one option's JSON, with a single RCA guarantee whose discounted and original
        // prices are both the given price.
        fun option(code: String, price: Double) = """{"code":"$code","guarantee":[{"code":"RCA","priceDiscounted":$price,"priceOriginal":$price,"selected":false}]}"""
        val quote = Gson().fromJson("""{"quoteId":"Q1","guarantees":[
            {"paymentFrequency":"yearly","options":[${option("BASE", 378.0)},${option("PLUS", 420.0)}]},
            {"paymentFrequency":"monthly","options":[${option("BASE", 33.0)},${option("PLUS", 37.0)}]}]}""", InsuranceQuoteBean::class.java)
        // The flattened list keeps the order of the payment frequencies and then of the options:
        // yearly BASE, yearly PLUS, monthly BASE, monthly PLUS.
        AutoInsuranceOptionStorage.populateListOfGuarantee(quote)
        // The monthly third-party cover chosen: that one alone, at its price
        val monthlyBase = AutoInsuranceOptionStorage.listOfGarantee[2]
        // updateSelection returns the same entry for the given id.
        assertSame(monthlyBase, AutoInsuranceOptionStorage.updateSelection(monthlyBase.id))
        // Exactly one entry is selected afterwards, the chosen one at its 33.0.
        assertEquals(listOf(33.0), AutoInsuranceOptionStorage.listOfGarantee.filter { it.selected }.map { it.price })
    }

    /** A vehicle cover's info left before its plans are read: they do not reach the screen left (no error). */
    @Test
    fun aGuaranteesInfoLeftBeforeItsPlansAreReadTakesNoAnswer() {
        AutoInsuranceOptionStorage.populateListOfGuarantee(Gson().fromJson("""{"quoteId":"Q1","guarantees":[{"paymentFrequency":"yearly","options":[
            {"code":"BASE","guarantee":[{"code":"RCA","description":"Responsabilità civile","priceDiscounted":378.0,"priceOriginal":378.0,"selected":false}]}]}]}""", InsuranceQuoteBean::class.java))
        // With the TestScheduler as the io scheduler, work scheduled on io stays queued until
        // triggerActions, which lets the fragment be removed first.
        val io = TestScheduler()
        RxJavaPlugins.setIoSchedulerHandler { io }
        val errors = mutableListOf<Throwable>()
        // The handler collects errors that RxJava could not deliver, so a late answer to a removed
        // fragment would land here.
        RxJavaPlugins.setErrorHandler { errors += it }
        val launch = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup()
        val info = InfoFragment().apply { arguments = InfoFragmentArgs("RCA", 0, Typeinfo.BUNDLES).toBundle() }
        launch.get().supportFragmentManager.beginTransaction().add(android.R.id.content, info).commitNow()
        // The fragment is removed while its plans' request is still queued on the io scheduler.
        launch.get().supportFragmentManager.beginTransaction().remove(info).commitNow()
        // Running the queued work now delivers the answer after the view is gone.
        io.triggerActions()
        launch.pause().stop().destroy()
        // No error was raised or routed to the plugin handler.
        assertEquals(emptyList<Throwable>(), errors)
    }

    /** A smartphone policy's receipt: the bank gets the photo's bytes. */
    @Test
    fun aSmartphonePolicysReceiptIsUploadedAsItsPhoto() {
        // A temporary file whose text is the photo's content; deleteOnExit removes it when the JVM
        // exits.
        val photo = File.createTempFile("scontrino", ".jpg").apply { deleteOnExit(); writeText("JPEG scontrino") }
        assertTrue(runBlocking { InsuranceSmartphoneRepository().uploadReceipt("SMP-001", photo) })
        // The backend stores each receipt's text under its policy id, so the bytes that arrived
        // match the bytes written.
        assertEquals("JPEG scontrino", bank.backend.state.section("insurance").getAsJsonObject("receipts").str("SMP-001"))
    }
}
