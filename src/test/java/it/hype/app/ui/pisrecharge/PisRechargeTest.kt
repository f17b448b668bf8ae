package it.hype.app.ui.pisrecharge

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import it.hype.app.R
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.pisrecharge.addiban.PisAddIbanViewModel
import it.hype.app.ui.pisrecharge.datiricarica.PisRicaricaDatiViewModel
import it.hype.app.ui.pisrecharge.riepilogo.PisRiepilogoViewModel
import it.hype.core.model.network.requestbody.CreatePaymentRequestBody
import it.hype.core.model.network.requestbody.OperationAccount
import it.hype.core.model.vo.mmh.MmhWebViewReturningValue
import it.hype.core.model.vo.pisrecharge.BalancesTypeEnum
import java.math.BigDecimal
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J17, top-up from another bank (PSD2 payment initiation): the account saved, the payment validated, created and authorised on the bank's page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PisRechargeTest {

    @get:Rule
    val bank = LoggedInBackend()

    @Test
    fun aTopUpFromAnotherBankIsAuthorisedOnItsPageAndCredited() {
        val debtor = "IT57X0306901600000055551111"
        val addIban = PisAddIbanViewModel(SavedStateHandle())
        // A mistyped IBAN is named as such
        addIban.setIbanText("IT57X0306901600000055551112")
        assertEquals(R.string.iban_not_valid, awaitMain { addIban.liveErrorIbanValidation.value })
        addIban.setIbanText(debtor)
        assertEquals("Banca Lombarda Esempio", awaitMain { addIban.liveIbanValidation.value }.bankDenomination)
        addIban.createAccount(true, debtor, "")
        val saved = awaitMain { addIban.liveAccountCreate.value }

        val data = PisRicaricaDatiViewModel()
        data.initLoad(debtor)
        assertEquals(true, awaitMain { data.instantAvailableLiveData.value })
        fun request(amount: Double) = CreatePaymentRequestBody(
            OperationAccount(debtor, "IBAN", "EUR"), OperationAccount(data.creditorIban, "IBAN", "EUR"), data.creditorName,
            "Ricarica Hype da altri conti", amount, "EUR", true, saved.bankId!!.toInt(),
            MmhWebViewReturningValue.PSD2_ENROLLMENT_OK.toString(), MmhWebViewReturningValue.PSD2_ENROLLMENT_KO.toString(), "RETAIL", BalancesTypeEnum.DEFAULT,
        )
        data.validatePayment(request(150.0))
        awaitMain { data.validateResultLiveData.value }

        val summary = PisRiepilogoViewModel()
        summary.confirmPayment(request(150.0))
        val link = awaitMain { summary.createResultLiveData.value }.redirectLink!!
        val balance = bank.backend.state.balance()
        // The bank's page, as the web view would send it
        val page = OkHttpClient().newCall(Request.Builder().url(link).post(FormBody.Builder().add("user", "mario.rossi").add("password", "segreta1").build()).build())
            .execute().body!!.string()
        assertTrue(page.contains(MmhWebViewReturningValue.PSD2_ENROLLMENT_OK.toString()))
        assertEquals(balance + BigDecimal("150.00"), bank.backend.state.balance())
    }
}
