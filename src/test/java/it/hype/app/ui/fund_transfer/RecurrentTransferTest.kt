/*
 * Runs recurring transfers under Robolectric through their view models and screens, against a
 * logged-in stub backend. SessionBonifico is shared singleton state: the view models and screens
 * read and write it, so each test clears it first. The main test goes selector → summary → OTP →
 * list → detail, checking both the view models' outputs and the backend's JSON. Other tests open
 * the bonifico navigation graph at a chosen screen and drive its date picker or the activity
 * lifecycle, or edit the backend's content first to reach an edge case.
 */
package it.hype.app.ui.fund_transfer

import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.app.ui.awaitMain
import it.hype.app.ui.fund_transfer.recurrent.detail.RecurrentFundTransferDetailViewModel
import it.hype.app.ui.fund_transfer.recurrent.list.PeriodicListViewModel
import it.hype.app.ui.fund_transfer.recurrent.selector.PeriodicSelectorViewModel
import it.hype.app.ui.fund_transfer.recurrent.summary.RiepilogoViewModel
import it.hype.app.ui.openGraphAt
import it.hype.core.generics.OTPStorage
import it.hype.core.generics.environment.UrlEnvironment
import it.hype.core.model.vo.bonifico.CheckDateBean
import it.hype.core.model.vo.bonifico.PeriodicStatus
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Recurring transfers (and the transfer contacts): one set up with the SMS code, its beneficiary saved, listed, suspended; one without a reason refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecurrentTransferTest {

    /**
     * Starts the stub backend with a logged-in session for each test and gives access to its JSON
     * state.
     */
    @get:Rule
    val bank = LoggedInBackend()

    @Test
    fun aRecurringTransferIsSetUpListedAndSuspended() {
        // The OTP store and the transfer session are both global, so both are cleared to keep
        // earlier tests' values out of this flow.
        OTPStorage.clear()
        SessionBonifico.clear()
        SessionBonifico.checkOrdinary(30.0, "IT85X0306909606100000063614", false, "Garage Rossi", "Affitto box", "0,00")
        SessionBonifico.isContactToSave = true
        val selector = PeriodicSelectorViewModel(SavedStateHandle())
        selector.getInfo()
        val dates = awaitMain { selector.liveDates.value }
        // The first frequency and first date the selector offered are stored in the session, where
        // check() and the summary read them.
        SessionBonifico.frequency = awaitMain { selector.liveFrequencies.value }.first()
        SessionBonifico.dataAccredito = CheckDateBean(dates.first().date)

        // No reason given: the bank's text for it
        SessionBonifico.causal = " "
        selector.check()
        assertEquals("Indica la causale", awaitMain { selector.error.value })
        SessionBonifico.causal = "Affitto box"
        selector.check()
        assertEquals(true, awaitMain { selector.liveCheck.value })

        val summary = RiepilogoViewModel()
        summary.populateSummary()
        assertTrue(awaitMain { summary.liveSummary.value }.any { it.value == "Garage Rossi" })
        // The first confirmation, without a code, must only ask for the OTP; the second, with the
        // code, completes the payment.
        summary.confirmPayment()
        assertEquals(true, awaitMain { summary.liveNeedOtp.value })
        summary.confirmPayment("123456")
        assertEquals(true, awaitMain { summary.livePaymentSuccessful.value })
        // The beneficiary saved among the transfer contacts
        awaitMain { bank.backend.state.section("fundTransfer").getAsJsonArray("contacts").firstOrNull { it.asJsonObject["firstName"].asString == "Garage Rossi" } }

        val list = PeriodicListViewModel()
        list.getList()
        val card = awaitMain { list.liveFunctionalityCardList.value }.first { it.title == "Affitto box" }
        // The list formats 30.0 with a decimal comma, one decimal and the euro sign after it.
        assertEquals("30,0 €", card.amount)

        val detail = RecurrentFundTransferDetailViewModel()
        detail.pauseFundTransfer(card.id)
        assertEquals(PeriodicStatus.SUSPENDED, awaitMain { detail.liveStatus.value })
        // The backend's stored transfer is checked as well, so the suspension is known to have
        // reached the bank and not only the view model.
        val stored = bank.backend.state.data.getAsJsonObject("recurrentTransfers").getAsJsonArray("transfers").map { it.asJsonObject }
        assertEquals("SUSPENDED", stored.first { it["id"].asString == card.id }["status"].asString)
    }

    /** The selector: an end date the customer picked stays when the picker is opened again and closed without a choice. */
    @Test
    fun aPickedEndDateStaysWhenThePickerIsClosedWithoutAChoice() {
        SessionBonifico.clear()
        val (activity, _) = openGraphAt(R.navigation.bonifico_navigation, R.id.periodicSelectorFragment, Bundle())
        // The selector sets the first date after it loads, so its value is the base for the end
        // date.
        val first = awaitMain { SessionBonifico.dataAccredito }.date!!
        activity.findViewById<HypeRow>(R.id.end_date).setStatusSwitch(true)
        val endDate = activity.findViewById<View>(R.id.end_date_input)
        endDate.performClick()
        // Three months after the first date, past the default of one month
        val picked = LocalDate.parse(first).plusMonths(3)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months start at zero, so a date in March is given as month 2.
            updateDate(picked.year, picked.monthValue - 1, picked.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Idling the main looper runs the picker's callbacks before the session is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(picked.toString(), SessionBonifico.endingDate?.date)
        endDate.performClick()
        // Cancelling the reopened picker makes no choice, so the end date picked before must be
        // left in the session.
        ShadowDialog.getLatestDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(picked.toString(), SessionBonifico.endingDate?.date)
    }

    /** The selector opens, with no frequency chosen, when the bank's payments content lists no frequencies. */
    @Test
    fun theSelectorOpensWhenTheContentListsNoFrequencies() {
        SessionBonifico.clear()
        // Removing the recurrent types leaves the payments content with no frequencies to offer.
        bank.backend.state.section("cms").getAsJsonObject("PAYMENTS-DATA").getAsJsonObject("data").getAsJsonObject("fundTransfer")
            .getAsJsonObject("recurrent").remove("types")
        openGraphAt(R.navigation.bonifico_navigation, R.id.periodicSelectorFragment, Bundle())
        awaitMain { SessionBonifico.dataAccredito }
        // The selector still loads a first date but leaves the frequency unset.
        assertNull(SessionBonifico.frequency)
    }

    /** A receipt the bank answers as not found: the generic error, not the error's answer opened as the PDF. */
    @Test
    fun aReceiptTheBankDoesNotFindShowsTheErrorNotAFile() {
        val detail = RecurrentFundTransferDetailViewModel()
        detail.getPdf(UrlEnvironment.multiHypeUrl("/documents/pdfs/ricevuta-assente"), "Recurrent_1.pdf")
        // Whichever of the error or the opened PDF's name arrives first is taken, so a file opened
        // from the error's answer would fail the assertion.
        val shown = awaitMain { detail.liveError.value ?: detail.showPdf.value?.name }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.errore_generico), shown)
    }

    /** The list found empty, then a standing order there when the app comes back to it: its card, the empty page gone. */
    @Test
    fun aListFoundEmptyShowsTheCardWhenTheAppComesBack() {
        val transfers = bank.backend.state.data.getAsJsonObject("recurrentTransfers").getAsJsonArray("transfers")
        // The first stored transfer is taken out so the list loads empty, and it is kept to be put
        // back later.
        val gym = transfers.remove(0)
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup()
        val host = NavHostFragment()
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // The graph's start destination is changed to the list so the host opens straight on it.
        host.navController.setGraph(host.navController.navInflater.inflate(R.navigation.bonifico_navigation).apply { setStartDestination(R.id.periodicListFragment) }, Bundle())
        val empty = awaitMain { screen.get().findViewById<View>(R.id.emptystate)?.takeIf { it.isShown } }
        transfers.add(gym)
        // Cycling the activity through pause, stop, start and resume makes the list load again and
        // find the transfer that was put back.
        screen.pause().stop().start().resume()
        awaitMain { screen.get().findViewById<RecyclerView>(R.id.recycler).takeIf { it.childCount > 0 } }
        // The empty page found earlier must now be hidden.
        assertFalse(empty.isShown)
    }
}
