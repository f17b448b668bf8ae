package it.hype.app.ui.insurance

import android.app.Application
import com.google.gson.Gson
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.mvp.insurance.auto.AutoInsuranceOptionStorage
import it.hype.app.mvp.insurance.auto.fastquote.privacy.PrivacyDisclaimerLogic
import it.hype.app.mvp.insurance.auto.fastquote.userdata.FastQuoteLogic
import it.hype.app.mvp.insurance.auto.preventivi.PreventiviLogic
import it.hype.app.mvp.insurance.auto.recap.renewal.RenewalLogic
import it.hype.app.mvp.insurance.auto.recap.savePreventivo
import it.hype.app.ui.awaitMain
import it.hype.app.ui.insurance.main.MainInsuranceViewModel
import it.hype.core.model.vo.insurance.InsuranceSubType
import it.hype.core.model.vo.insurance.auto.FastQuoteBean
import it.hype.core.model.vo.insurance.auto.InsuranceQuoteBean
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Insurance: the partner's subscription, a vehicle quote saved, checked for renewal and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InsuranceTest {

    @get:Rule
    val bank = LoggedInBackend()

    @Test
    fun thePartnersSubscriptionAndAVehicleQuote() {
        val insurance = MainInsuranceViewModel()
        insurance.getInsurance(null)
        awaitMain { insurance.subscribedInsuranceLiveData.value }

        insurance.getWoptaInsurance { fail("no partner subscription") }
        assertEquals("WPT-55821", awaitMain { insurance.woptaSubscriptionLiveData.value }.first.woptaId)

        // A car quote for an experienced driver: the third-party cover alone, or with theft and fire
        val quote = PrivacyDisclaimerLogic().submitData(FastQuoteBean("AB123CD", "car", "2010", dateOfBirth = "25/12/1990", owner = true, partnerName = "PRIMA")).blockingGet()
        assertEquals(listOf(378.0), quote.guarantees!!.single().options!!.first().guarantee!!.map { it.priceDiscounted })
        assertEquals(listOf("BASE", "PLUS"), AutoInsuranceOptionStorage.listOfGarantee.map { it.code })

        // The third-party cover chosen and saved, listed among the quotes, then deleted
        AutoInsuranceOptionStorage.selectedOption = AutoInsuranceOptionStorage.listOfGarantee.first()
        savePreventivo(RuntimeEnvironment.getApplication()).blockingAwait()
        // Its renewal asks the partner's check of the data
        assertEquals(listOf("Classe di merito", "Conducente"), RenewalLogic().getData().blockingGet().rows.map { it.title })
        val quotes = PreventiviLogic()
        val saved = quotes.getPreventivi().blockingGet().single()
        assertEquals("Preventivo AB123CD" to InsuranceSubType.CAR, saved.name to saved.so)
        quotes.deletePreventive(saved.id).blockingGet()
        assertEquals(0, quotes.getPreventivi().blockingGet().size)
    }

    @Test
    fun theQuoteFormOfACustomerWithNoBirthDateIsFilled() {
        // The profile has no birth date: the form still gets the customer's data, with today's date to correct
        bank.backend.state.customer.getAsJsonObject("profile").remove("birthDate")
        val userData = FastQuoteLogic().getUserData("/v1/rest/insurance/fastquote/car").blockingGet()
        assertEquals(bank.backend.state.email, userData.email)
        assertEquals(SimpleDateFormat("dd/MM/yyyy").format(Date()), userData.dateOfBirth)
    }

    @Test
    fun aQuoteOfTwoGuaranteesSelectsTheOptionChosen() {
        fun option(code: String, price: Double) = """{"code":"$code","guarantee":[{"code":"RCA","priceDiscounted":$price,"priceOriginal":$price,"selected":false}]}"""
        val quote = Gson().fromJson("""{"quoteId":"Q1","guarantees":[
            {"paymentFrequency":"yearly","options":[${option("BASE", 378.0)},${option("PLUS", 420.0)}]},
            {"paymentFrequency":"monthly","options":[${option("BASE", 33.0)},${option("PLUS", 37.0)}]}]}""", InsuranceQuoteBean::class.java)
        AutoInsuranceOptionStorage.populateListOfGuarantee(quote)
        // The monthly third-party cover chosen: that one alone, at its price
        val monthlyBase = AutoInsuranceOptionStorage.listOfGarantee[2]
        assertSame(monthlyBase, AutoInsuranceOptionStorage.updateSelection(monthlyBase.id))
        assertEquals(listOf(33.0), AutoInsuranceOptionStorage.listOfGarantee.filter { it.selected }.map { it.price })
    }
}
