package it.hype.app.ui.contideposito

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import it.hype.app.R
import it.hype.app.components.dls.HypeFunctionalityCard
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.databinding.FragmentContiPreventivatoreBinding
import it.hype.app.databinding.FragmentContiDepositoOtpLayoutBinding
import it.hype.app.databinding.FragmentDepositTransferBinding
import it.hype.app.databinding.FragmentDepositiContractsBinding
import it.hype.app.databinding.FragmentInfoConsensiContiBinding
import it.hype.app.databinding.FragmentQaAdditionalinfoBinding
import it.hype.app.databinding.FragmentQaProfessionBinding
import it.hype.app.databinding.FragmentQaProfileBinding
import it.hype.app.databinding.FragmentReleaseAmountBinding
import it.hype.app.databinding.FragmentSelectNameContiBinding
import it.hype.app.databinding.OutputInputFieldBinding
import it.hype.app.mvp.firstView
import it.hype.app.mvp.screen
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.app.ui.contideposito.contracts.ContractsFragment
import it.hype.app.ui.contideposito.depositlist.DepositListFragment
import it.hype.app.ui.contideposito.infoconsensi.InfoConsensiFragment
import it.hype.app.ui.contideposito.otp.ContiDepositoOtpFragment
import it.hype.app.ui.contideposito.qa.additionalinfos.QaAdditionalInfoFragment
import it.hype.app.ui.contideposito.qa.profession.QaProfessionFragment
import it.hype.app.ui.contideposito.qa.profile.QaProfileFragment
import it.hype.app.ui.contideposito.release.ReleaseAmountFragment
import it.hype.app.ui.contideposito.release.ReleaseAmountSummaryFragment
import it.hype.app.ui.contideposito.selectname.SelectNameFragment
import it.hype.app.ui.contideposito.wiretransfer.DepositiOtp
import it.hype.app.ui.contideposito.wiretransfer.SummaryDepositTransferFragment
import it.hype.app.ui.details.DetailFragment
import it.hype.app.ui.main.MainActivity
import it.hype.app.ui.portfolio.await
import it.hype.app.ui.portfolio.openFromPortfolio
import it.hype.app.ui.portfolio.pastWalkthrough
import it.hype.app.ui.portfolio.tapText
import it.hype.app.ui.portfolio.texts
import it.hype.app.util.GenericDisclaimerPage
import it.hype.components.views.HypeButton
import java.io.File
import java.math.BigDecimal
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BankBackend

/**
 * Time deposit from the portfolio: the deposits' walkthrough, the offer, then the request through its screens (name,
 * consents once the FITD module is downloaded, the questionnaire's three pages, the contract, the SMS code)
 * to the deposit waiting for its transfer; then its opening transfer, confirmed by the SMS code, debits the
 * account and opens the deposit. On a phone of StartTest's size: the questionnaire's pages do not
 * scroll, so each page's questions must fit on its screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class, qualifiers = "w411dp-h891dp")
class TimeDepositScreenTest {

    private val backend = BankBackend.start()

    @After
    fun stop() = backend.stop()

    /** The blue button of a bottom bar, once it takes a tap. */
    private fun View.blueButton(): View = awaitMain { findViewById<HypeButton>(R.id.btn_blue)?.takeIf { it.isEnabled && it.hasOnClickListeners() } }

    /** The platform's download manager at work: its last request's file fetched where the app asked, then its broadcast that it is complete. */
    private fun MainActivity.downloadCompletes() {
        val manager = shadowOf(getSystemService(DownloadManager::class.java))
        val id = awaitMain { manager.requestCount.takeIf { it > 0 } } - 1L
        val request = shadowOf(manager.getRequest(id))
        val pdf = URL(request.uri.toString()).readBytes()
        assertEquals("%PDF", String(pdf, 0, 4))
        File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(pdf)
        sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(packageName).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
    }

    /**
     * A questionnaire page answered row by row as a customer would (the first choice of a list, "No" to a yes
     * or no, a few words where text is asked), until its button is on; then the button.
     */
    private fun answer(button: View, vararg lists: RecyclerView) = awaitMain {
        val rows = lists.filter(View::isShown).flatMap { list -> (0 until list.childCount).map { OutputInputFieldBinding.bind(list.getChildAt(it)) } }
        val row = rows.firstOrNull {
            when {
                it.binaryChoiceInput.isShown -> it.binaryChoiceInput.getSelectedIndex() == -1
                it.questionInput.isShown -> it.questionInput.text.isNullOrEmpty()
                else -> it.questionOutput.text.isNullOrEmpty()
            }
        }
        when {
            row == null -> return@awaitMain button.takeIf { it.isEnabled }
            row.binaryChoiceInput.isShown -> row.binaryChoiceInput.findViewById<View>(R.id.check2).performClick()
            row.questionInput.isShown -> row.questionInput.findViewById<EditText>(R.id.field).setText("Nessuna")
            row.questionOutput.isEnabled -> {
                row.questionOutput.performClick()
                awaitMain { HypeBottomSheet.dialog?.takeIf { it.isShowing }?.findViewById<RecyclerView>(R.id.recycler)?.findViewHolderForAdapterPosition(0) }
                    .itemView.let { it as? HypeRow ?: it.findViewById<HypeRow>(R.id.row) }.findViewById<View>(R.id.row).performClick()
            }
        }
        null
    }.performClick()

    @Test
    fun thePortfolioOpensTheDepositsAndADepositIsRequestedThroughItsScreens() {
        val main = openFromPortfolio("Conto deposito")
        val entry = main.await<it.hype.app.ui.contideposito.entrypoint.EntryPointFragment>()
        main.pastWalkthrough { texts(entry.requireView()).takeIf { "Fai fruttare i tuoi risparmi: scegli quanto e per quanto tempo." in it } }
        entry.requireView().findViewById<View>(R.id.button).performClick()
        val s = main.await<it.hype.app.ui.contideposito.preventivatore.PreventivatoreFragment>()
        assertTrue(awaitMain { texts(s.requireView()).takeIf { "60 mesi" in it } }.containsAll(listOf("Non svincolabile", "Svincolabile", "60 mesi")))

        // The offer for the least amount (a tap at the slider's start: 1.000 € for 12 months, not releasable), named
        val offer = FragmentContiPreventivatoreBinding.bind(s.requireView())
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { offer.amountSeekbar.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 0f, 1f, 0)) }
        awaitMain { offer.amount.text.toString().takeIf { it == offer.amountMin.text.toString() } }
        offer.btnProsegui.blueButton().performClick()
        val name = FragmentSelectNameContiBinding.bind(main.await<SelectNameFragment>().requireView())
        assertFalse(name.btnProsegui.findViewById<View>(R.id.btn_blue).isEnabled)
        name.inputName.findViewById<EditText>(R.id.field).setText("Casa")
        name.btnProsegui.blueButton().performClick()

        // The consents: their boxes turn on once the FITD module is downloaded (the customer lets the app save files)
        val consents = FragmentInfoConsensiContiBinding.bind(main.await<InfoConsensiFragment>().requireView())
        shadowOf(main.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        consents.infoPrecontrattuale.performClick()
        main.downloadCompletes()
        val viewer = awaitMain { shadowOf(main.application).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertEquals("application/pdf", viewer.type)
        for (i in 0 until awaitMain { consents.consensi.childCount.takeIf { it == 2 } })
            awaitMain { consents.consensi.getChildAt(i).findViewById<View>(R.id.check).takeIf(View::isEnabled) }.performClick()
        consents.btnProsegui.blueButton().performClick()

        // The questionnaire's three pages
        val profession = FragmentQaProfessionBinding.bind(main.await<QaProfessionFragment>().requireView())
        answer(profession.button, profession.questionsProfession)
        val profile = FragmentQaProfileBinding.bind(main.await<QaProfileFragment>().requireView())
        answer(profile.button, profile.questionsProfile, profile.questionsScope)
        val info = FragmentQaAdditionalinfoBinding.bind(main.await<QaAdditionalInfoFragment>().requireView())
        answer(info.button, info.questionsPolitical, info.questionsPoliticalRelationship, info.questionsCrypto, info.questionsAssFond)

        // The contract read, its clauses approved, signed with the SMS code
        val contract = FragmentDepositiContractsBinding.bind(main.await<ContractsFragment>().requireView())
        awaitMain { contract.docsList.getChildAt(0) }.performClick()
        assertEquals("application/pdf", awaitMain { shadowOf(main.application).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }.type)
        awaitMain { contract.checkboxesList.getChildAt(0)?.findViewById<View>(R.id.check)?.takeIf(View::isEnabled) }.performClick()
        contract.btnProsegui.blueButton().performClick()
        val otp = FragmentContiDepositoOtpLayoutBinding.bind(main.await<ContiDepositoOtpFragment>().requireView())
        otp.code.setText(backend.state.section("settings")["smsCode"].asString)
        otp.btnConferma.performClick()

        // The request sent, then the deposits: this one waits for its transfer
        val result = main.await<ContiResult>()
        assertTrue(main.getString(R.string.richiesta_inviata) in awaitMain { texts(result.requireView()).takeIf { it.isNotEmpty() } })
        result.requireView().findViewById<View>(R.id.button).performClick()
        assertTrue("Casa" in awaitMain { texts(main.await<DepositListFragment>().requireView()).takeIf { "Casa" in it } })
        val deposit = backend.state.section("deposits").getAsJsonArray("processes").single().asJsonObject
        assertEquals("TRANSFER_WAITING", deposit["status"].asString)

        // The deposit's transfer: "Deposita", the SMS code, the account debited and the deposit open
        val balance = backend.state.balance()
        awaitMain { main.await<DepositListFragment>().requireView().firstView { it is HypeFunctionalityCard && it.title == "Casa" } }.performClick()
        awaitMain { (main.supportFragmentManager.findFragmentByTag(GenericDisclaimerPage.TAG) as? GenericDisclaimerPage)?.binding?.btnProsegui?.findViewById<View>(R.id.btn_blue) }.performClick()
        FragmentDepositTransferBinding.bind(main.await<SummaryDepositTransferFragment>().requireView()).btnDeposita.blueButton().performClick()
        val sms = awaitMain { shadowOf(main).nextStartedActivityForResult?.takeIf { it.intent.component?.className == DepositiOtp::class.java.name } }
        shadowOf(main).receiveResult(sms.intent, Activity.RESULT_OK, Intent().putExtra("PIN", backend.state.section("settings")["smsCode"].asString))
        assertTrue(main.getString(R.string.transfer_done) in awaitMain { texts(main.await<ContiResult>().requireView()).takeIf { it.isNotEmpty() } })
        assertEquals(balance - BigDecimal(1000), backend.state.balance())
        assertEquals("ACTIVE", deposit["status"].asString)
    }

    /** The offer: a tap on either product's own box shows that product's rates. */
    @Test
    fun eachProductsBoxShowsItsRates() {
        val main = openFromPortfolio("Conto deposito")
        val entry = main.await<it.hype.app.ui.contideposito.entrypoint.EntryPointFragment>()
        main.pastWalkthrough { texts(entry.requireView()).takeIf { "Fai fruttare i tuoi risparmi: scegli quanto e per quanto tempo." in it } }
        entry.requireView().findViewById<View>(R.id.button).performClick()
        val offer = FragmentContiPreventivatoreBinding.bind(main.await<it.hype.app.ui.contideposito.preventivatore.PreventivatoreFragment>().requireView())
        awaitMain { offer.tLordoS.text.takeIf { it.isNotEmpty() } }
        offer.checkS.performClick()
        assertTrue(offer.tassiDetail.text.startsWith(offer.tLordoS.text))
        offer.checkNonS.performClick()
        assertTrue(offer.tassiDetail.text.startsWith(offer.tLordoNonS.text))
    }

    /** An open releasable deposit's page: a partial release goes on only once an amount is given. */
    @Test
    fun aPartialReleaseWaitsForAnAmount() {
        val (_, release) = openThePartialRelease(openReleasableDeposit())
        assertFalse(release.button.isEnabled)
        release.importo.amount = BigDecimal("100")
        assertTrue(release.button.isEnabled)
    }

    /** A release the bank refuses (the deposit closed meanwhile): the failure's button goes back to the summary, which stays. */
    @Test
    fun aRefusedReleaseGoesBackToItsSummary() {
        val process = openReleasableDeposit()
        val (main, release) = openThePartialRelease(process)
        release.importo.amount = BigDecimal("100")
        release.button.performClick()
        process.addProperty("status", "CLOSED")
        main.await<ReleaseAmountSummaryFragment>().requireView().findViewById<View>(R.id.btn_release).performClick()
        main.await<ContiResult>().requireView().findViewById<View>(R.id.button).performClick()
        main.await<ReleaseAmountSummaryFragment>()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.screen<ReleaseAmountSummaryFragment>() != null)
    }

    /** Adds an open releasable deposit, "Casa", to the bank's data and gives its process. */
    private fun openReleasableDeposit(): JsonObject = JsonParser.parseString(
        """{"processId":"P1","accountId":"DEP1","status":"ACTIVE","amount":5000,"months":12,"type":"RELEASABLE","grossRate":1.5,"title":"Casa","opened":"2025-01-10","expires":"2026-01-10","iban":"IT60X0542811101000000123456"}""").asJsonObject
        .also { backend.state.section("deposits").getAsJsonArray("processes").add(it) }

    /** From the portfolio through the deposit's page to its partial release. */
    private fun openThePartialRelease(process: JsonObject): Pair<MainActivity, FragmentReleaseAmountBinding> {
        val main = openFromPortfolio("Conto deposito")
        val list = main.pastWalkthrough { main.screen<DepositListFragment>()?.view }
        awaitMain { list.firstView { it is HypeFunctionalityCard && it.title == process.get("title").asString } }.performClick()
        awaitMain { main.screen<DetailFragment>()?.view?.firstView { it.hasOnClickListeners() && "Svincola" in texts(it) } }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        tapText(HypeBottomSheet.dialog!!.window!!.decorView, main.getString(R.string.partial_release))
        return main to FragmentReleaseAmountBinding.bind(main.await<ReleaseAmountFragment>().requireView())
    }
}
