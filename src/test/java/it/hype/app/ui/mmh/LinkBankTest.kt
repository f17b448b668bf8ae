package it.hype.app.ui.mmh

import android.app.Application
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.mmh.choosebank.MmhChooseBankViewModel
import it.hype.app.ui.mmh.consensi.MmhProfilesViewModel
import it.hype.app.ui.mmh.disclaimer.MmhDisclaimerViewModel
import it.hype.app.ui.mmh.management.ConsentsManagementViewModel
import it.hype.app.ui.mmh.secondsca.SecondScaViewModel
import it.hype.app.ui.mmh.wt.MmhWtViewModel
import it.hype.core.model.vo.mmh.AisAvailability
import it.hype.core.model.vo.mmh.BankRow
import it.hype.core.model.vo.mmh.MmhWebViewReturningValue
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

/** Linking another bank (PSD2 account aggregation): the first visit's walkthrough, a bank that only reads accounts named as such, sign-in on its page, accounts chosen, consent confirmed, the bank listed among the consents. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LinkBankTest {

    @get:Rule
    val bank = LoggedInBackend()

    /** The bank's page, signed in as the web view would send it; answers where it sends the browser back. */
    private fun signIn(link: String) = OkHttpClient().newCall(
        Request.Builder().url(link).post(FormBody.Builder().add("user", "mario.rossi").add("password", "segreta1").build()).build()
    ).execute().body!!.string()

    @Test
    fun anotherBanksAccountIsLinkedAndListedAmongTheConsents() {
        // "Collega un'altra banca" on a first visit: the walkthrough, whose button goes on to the banks
        val walkthrough = MmhWtViewModel()
        walkthrough.getMmhWt()
        assertEquals("Collega un conto", awaitMain { walkthrough.walkThrough.value }.last().action?.title)
        val choose = MmhChooseBankViewModel()
        choose.getBanks(false)
        val banks = awaitMain { choose.banks.value }.filterIsInstance<BankRow.Bank>()
        // A bank that only reads accounts is chosen through the disclaimer saying so
        assertEquals(AisAvailability.AIS, banks.first { it.title == "Banca Romana Esempio" }.availability)
        val readOnly = MmhDisclaimerViewModel()
        readOnly.getMmhDisclaimer("PIS_INACTIVE_NEWIDENTITY")
        assertEquals("Solo saldi e movimenti", awaitMain { readOnly.disclaimer.value }.title)
        val chosen = banks.first { it.title == "Banca Lombarda Esempio" }

        val profiles = MmhProfilesViewModel()
        profiles.getProfiles(chosen.id.toString())
        awaitMain { profiles.data.value }
        profiles.acceptTerms()
        val (link, profileId) = awaitMain { profiles.toWebView.value }
        assertTrue(signIn(link).contains(MmhWebViewReturningValue.PSD2_ENROLLMENT_2_SCA.toString()))

        val sca = SecondScaViewModel()
        sca.getBankAccountsFromProfile(profileId)
        val accounts = awaitMain { sca.bankAccountsFromProfile.value }.accounts!!
        assertEquals(2, accounts.size)
        // No account chosen: refused
        sca.secondEnrollment(profileId, emptyList())
        assertEquals(true, awaitMain { sca.liveError.value })
        sca.secondEnrollment(profileId, accounts.take(1))
        assertTrue(signIn(awaitMain { sca.redirectUrl.value }).contains(MmhWebViewReturningValue.PSD2_ENROLLMENT_OK.toString()))

        val consents = ConsentsManagementViewModel()
        consents.getLinkedBanks()
        awaitMain { consents.tabTitles.value }
        assertEquals(1, consents.banks.value!!.size)
    }
}
