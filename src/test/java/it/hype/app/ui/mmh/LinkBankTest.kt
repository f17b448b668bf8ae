package it.hype.app.ui.mmh

import android.app.Application
import android.os.Bundle
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import it.hype.app.R
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.mmh.choosebank.MmhChooseBankViewModel
import it.hype.app.ui.mmh.consensi.MmhProfilesController
import it.hype.app.ui.mmh.consensi.MmhProfilesViewModel
import it.hype.app.ui.mmh.disclaimer.MmhDisclaimerViewModel
import it.hype.app.ui.mmh.management.ConsentsManagementViewModel
import it.hype.app.ui.mmh.management.linkedbank.LinkedBankFragment
import it.hype.app.ui.mmh.management.thirdpart.ThirdPartFragment
import it.hype.app.ui.mmh.secondsca.Sca2Controller
import it.hype.app.ui.mmh.secondsca.SecondScaViewModel
import it.hype.app.ui.mmh.wt.MmhWtViewModel
import it.hype.core.model.vo.mmh.AisAvailability
import it.hype.core.model.vo.mmh.BankAccount
import it.hype.core.model.vo.mmh.BankRow
import it.hype.core.model.vo.mmh.MmhConsensiRow
import it.hype.core.model.vo.mmh.MmhWebViewReturningValue
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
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

    /** An activity of the app's theme, also when the system recreates it. */
    class Themed : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    /** The activities a case opened, closed after it: a live one would be recreated by a later test's theme change. */
    private val opened = mutableListOf<ActivityController<Themed>>()

    @After
    fun close() = opened.asReversed().forEach { it.pause().stop().destroy() }

    /** A list of [adapter]'s rows in an activity of the app's theme. */
    private fun rows(adapter: RecyclerView.Adapter<*>) = Robolectric.buildActivity(Themed::class.java).also(opened::add).setup().get().let {
        RecyclerView(it).apply { layoutManager = LinearLayoutManager(it); this.adapter = adapter }.also(it::setContentView)
    }

    private fun FragmentManager.page(c: Class<out Fragment>): Fragment? =
        fragments.firstNotNullOfOrNull { if (c.isInstance(it)) it else it.childFragmentManager.page(c) }

    /** The consents' boxes all checked, then the list reloaded (as on each resume): the boxes and the accept button agree. */
    @Test
    fun theConsentBoxesReloadedOnResumeStillEnableTheAcceptButton() {
        var enabled = false
        val controller = MmhProfilesController().onCheckClickListener { enabled = it }
        val list = rows(controller.adapter)
        val consents = listOf(MmhConsensiRow.CheckRow(listOf("Accetto i termini" to null)), MmhConsensiRow.CheckRow(listOf("Accetto l'informativa" to null)))
        fun box(i: Int) = awaitMain { list.findViewHolderForAdapterPosition(i) }.itemView.findViewById<CheckBox>(R.id.check)
        controller.setData(consents)
        box(0).performClick()
        box(1).performClick()
        assertTrue(enabled)
        // Back from a consent's page the list reloads; a box unchecked and checked again
        controller.setData(consents)
        box(0).performClick()
        box(0).performClick()
        assertTrue(box(0).isChecked && box(1).isChecked)
        assertTrue(enabled)
    }

    /** The consents screen on its third parties' tab, recreated (rotation, restore): both tabs show their content again. */
    @Test
    fun theConsentsScreenRecreatedOnRotationShowsBothPagesAgain() {
        val launch = Robolectric.buildActivity(Themed::class.java).also(opened::add).setup()
        val host = NavHostFragment()
        launch.get().supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.setGraph(host.navController.navInflater.inflate(R.navigation.mmh_navigation).apply { setStartDestination(R.id.consentsManagementFragment) }, null)
        fun AppCompatActivity.thirdPartTitle() = supportFragmentManager.page(ThirdPartFragment::class.java)?.view?.findViewById<TextView>(R.id.title)?.text?.toString()?.takeIf { it.isNotEmpty() }
        fun AppCompatActivity.linkedBanks() = supportFragmentManager.page(LinkedBankFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.linked_bank_list)?.takeIf { it.childCount > 0 }
        awaitMain { launch.get().linkedBanks() }
        awaitMain { launch.get().findViewById<ViewPager2>(R.id.consents_management_viewpager) }.setCurrentItem(1, false)
        assertEquals("Servizi che leggono il tuo conto", awaitMain { launch.get().thirdPartTitle() })
        val again = launch.recreate().get()
        assertEquals("Servizi che leggono il tuo conto", awaitMain { again.thirdPartTitle() })
        again.findViewById<ViewPager2>(R.id.consents_management_viewpager).setCurrentItem(0, false)
        awaitMain { again.linkedBanks() }
    }

    /** More accounts than fit on the screen: a row scrolled to and tapped selects its own account. */
    @Test
    fun anAccountRowReusedWhileScrollingReportsItsOwnAccount() {
        val controller = Sca2Controller { }
        val list = rows(controller.adapter)
        val accounts = (1..40).map { BankAccount("conto$it", "banca", "profilo", "EUR", null, "IT60X0542811101000000$it", "IBAN", null, null) }
        controller.setData(accounts)
        awaitMain { list.findViewHolderForAdapterPosition(0) }
        // Scrolled down: the rows gone off the top are reused for the ones coming in
        repeat(10) { list.scrollBy(0, 100) }
        val last = (list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        list.findViewHolderForAdapterPosition(last)!!.itemView.performClick()
        assertEquals(listOf(accounts[last]), controller.getSelected())
    }

    /** More banks than fit on the screen: a bank scrolled to and tapped is the one chosen. */
    @Test
    fun aBankRowReusedWhileScrollingChoosesItsOwnBank() {
        var chosen: BankRow.Bank? = null
        val controller = BanksController { chosen = it }
        val list = rows(controller.adapter)
        val banks = (1..40).map { BankRow.Bank(it, "Banca $it", "e913", null, AisAvailability.AIS, emptyList(), null) }
        controller.setData(banks)
        awaitMain { list.findViewHolderForAdapterPosition(0) }
        repeat(10) { list.scrollBy(0, 100) }
        val last = (list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        list.findViewHolderForAdapterPosition(last)!!.itemView.performClick()
        assertEquals(banks[last], chosen)
    }
}
