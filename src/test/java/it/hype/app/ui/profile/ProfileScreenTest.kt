/*
 * Runs the logged-in app against a local bank backend and reaches the profile through the
 * dashboard. It closes the home's walkthrough first, then taps the app bar's profile button. From
 * there the tests tap rows, wait for each screen, and check what it shows against the backend's
 * state, changing that state before the app reads it when a case needs it. Other tests recreate
 * the activity while a page or dialog is open and check what the new activity holds. After a tap,
 * idling the main looper runs the work the tap posts before the next lookup.
 */
package it.hype.app.ui.profile

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.google.gson.JsonParser
import it.hype.app.R
import it.hype.app.components.dls.HypeActionMenuRow
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.AdvantagesListFragmentBinding
import it.hype.app.databinding.FragmentBankCoordBinding
import it.hype.app.databinding.FragmentSingleAverageBalanceBinding
import it.hype.app.databinding.ProfileFragmentBinding
import it.hype.app.databinding.ProfileSettingsFragmentBinding
import it.hype.app.dialogs.upgradeaccount.UpgradeFragment
import it.hype.app.dialogs.upgradeaccount.UpgradeFragmentArgs
import it.hype.app.mvp.firstView
import it.hype.app.mvp.launchLoggedIn
import it.hype.app.mvp.loadedScreen
import it.hype.app.mvp.navigation
import it.hype.app.mvp.profile.bankaccount.BankAccountCoordFragment
import it.hype.app.mvp.recreated
import it.hype.app.mvp.screen
import it.hype.app.mvp.sellabox.SellaboxFragment
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.app.ui.chiusuraconto.entrypoint.EntryPointFragment
import it.hype.app.ui.chiusuraconto.prodottiAttivi.ThirdPartyFragment
import it.hype.app.ui.chiusuraconto.requisiti.RequisitiFragment
import it.hype.app.ui.dashboard.DashboardFragment
import it.hype.app.ui.main.MainActivity
import it.hype.app.ui.main.bottomBarNavigate
import it.hype.app.ui.movements.ListMovements
import it.hype.app.ui.newwalkthrough.NewWalkthroughFragment
import it.hype.app.ui.portfolio.texts
import it.hype.app.ui.profile.giacenzamedia.AverageBalanceFragment
import it.hype.app.ui.profile.advantages.AdvantagesFragment
import it.hype.app.ui.profile.advantages.AdvantagesViewModel
import it.hype.app.ui.profile.advantages.tab.AdvantagesTabFragment
import it.hype.app.ui.profile.main.ProfileFragment
import it.hype.app.ui.profile.main.ProfileViewModel
import it.hype.app.ui.profile.settings.ProfileSettingsFragment
import it.hype.app.ui.triggers.ListTriggerFragment
import it.hype.app.util.GenericDisclaimerPage
import it.hype.core.generics.auth.AuthHelper
import it.hype.evrovex.DeviceKeyStore
import java.time.LocalDate
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BankBackend
import stubs.backend.euro

/** The profile from the home's profile button, and what opens from the profile: the average balance, the bank coordinates, the alerts, the closing requirements, the plan's advantages, the documents box and the due questionnaire; the advantages and the average balance rotated. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class, qualifiers = "h1200dp")
class ProfileScreenTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own backend, and the key
     * store is installed before any test code runs.
     */
    private val backend = BankBackend.start().also { DeviceKeyStore.install() }

    /**
     * Stops this test's backend so the next test starts its own.
     */
    @After
    fun stop() = backend.stop()

    /** A tap on a profile row (its action listens on the inner row). */
    private fun HypeRow.tap() {
        // The row's listener sits on the inner view with id row, not on the HypeRow itself.
        findViewById<View>(R.id.row).performClick()
        // Running the main looper lets the navigation the click posts happen before the caller
        // looks for the next screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Gives the main activity with the profile open, plus a binding to the profile's current view.
     */
    private fun profile(): Pair<MainActivity, ProfileFragmentBinding> {
        val main = launchLoggedIn()
        // The walkthrough below shows only once the dashboard tab is selected.
        main.navigation().navController.bottomBarNavigate(R.id.dashboard)
        // The walkthrough the home shows over itself first, closed by the system back on it; then the app bar's profile button
        (awaitMain { main.supportFragmentManager.findFragmentByTag(NewWalkthroughFragment.TAG) as? NewWalkthroughFragment }.requireDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed()
        awaitMain { main.screen<DashboardFragment>() }.navigateToProfileFragment()
        // The binding is made from the profile's view as it stands once the screen is shown.
        return main to ProfileFragmentBinding.bind(awaitMain { main.screen<ProfileFragment>() }.requireView())
    }

    @Test
    fun theHomesWalkthroughOpenOnRecreationLetsTheActivityComeBack() {
        // The walkthrough is opened the same way profile() opens it, but left open.
        val main = launchLoggedIn()
        main.navigation().navController.bottomBarNavigate(R.id.dashboard)
        awaitMain { main.supportFragmentManager.findFragmentByTag(NewWalkthroughFragment.TAG) }
        // The new activity: the walkthrough, its caller's values gone, closed
        val again = main.recreated()
        // none() passes when the walkthrough is gone and when it comes back with its title; it
        // fails only on one restored with an empty title.
        assertTrue(again.supportFragmentManager.fragments.none { it is NewWalkthroughFragment && it.walkthrough.title.isEmpty() })
    }

    @Test
    fun theDueQuestionnairesPageOpenOnRecreationLeavesNoBlankPage() {
        // LocalDate.toString gives the ISO year-month-day form, and the date lies ten days short
        // of a year back.
        backend.state.section("profile").addProperty("questionnaireCompiled", LocalDate.now().minusYears(1).plusDays(10).toString())
        val (main, profile) = profile()
        // takeIf turns false into null, so the wait lasts until the view model says the row is
        // shown; the provider on the fragment returns the instance the fragment uses.
        awaitMain { ViewModelProvider(main.screen<ProfileFragment>()!!)[ProfileViewModel::class.java].liveShowQarRow.value?.takeIf { it } }
        profile.qarRow.performClick()
        // The page is looked up by tag in the activity's own fragment manager, and the wait lasts
        // until its binding exists.
        awaitMain { (main.supportFragmentManager.findFragmentByTag(GenericDisclaimerPage.TAG) as? GenericDisclaimerPage)?.binding }
        // The new activity: the page, its caller's values gone, closed
        val again = main.recreated()
        // As for the walkthrough: the test fails only if a page with an empty title is restored.
        assertTrue(again.supportFragmentManager.fragments.none { it is GenericDisclaimerPage && it.binding?.titlePage?.text?.isEmpty() == true })
    }

    @Test
    fun theProfileShowsTheCustomerAndOpensTheAverageBalanceTheAlertsAndTheBankCoordinates() {
        val (main, profile) = profile()
        // The name is set after the data arrives, so an empty text means the wait is not over.
        assertEquals("Mario Rossi", awaitMain { profile.profileName.text.toString().takeIf { it.isNotEmpty() } })
        // This year's page: the account's closing balance today is its balance
        profile.giacenzaMedia.tap()
        val average = awaitMain { main.screen<AverageBalanceFragment>() }
        // The first child fragment that has a view is the page on screen.
        val year = awaitMain { average.childFragmentManager.fragments.firstOrNull { it.view != null } }.requireView()
        // The wait lasts until the page's title text is present; then the balance, formatted by
        // euro(), must be among its texts.
        assertTrue(awaitMain { texts(year).takeIf { "Giacenza media" in it } }.contains(euro(backend.state.balance())))
        // Popping with inclusive false keeps the profile on top of the back stack.
        main.navigation().navController.popBackStack(R.id.profileFragment, false)
        shadowOf(Looper.getMainLooper()).idle()
        // The profile gets a new view when it comes back from the back stack, so the binding from
        // profile() would point at old views; it is bound again.
        ProfileFragmentBinding.bind(awaitMain { main.screen<ProfileFragment>() }.requireView()).settingsChip.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The closing's row, its entry page's check, the scheduled payment's requirement opens the movements, and the system back the requirements again
        awaitMain { ProfileSettingsFragmentBinding.bind(main.screen<ProfileSettingsFragment>()!!.requireView()).chiusuraConto.takeIf { it.isShown } }.tap()
        awaitMain { main.screen<EntryPointFragment>()?.view?.findViewById<View>(R.id.btn_white) }.performClick()
        (awaitMain { main.screen<RequisitiFragment>()?.view?.firstView { it is HypeActionMenuRow && it.title == "Nessun pagamento programmato" } }.parent as View).performClick()
        awaitMain { main.screen<ListMovements>() }
        // The system back from the movements must lead to the requirements again, and the wait
        // below proves it.
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        awaitMain { main.screen<RequisitiFragment>() }
        main.navigation().navController.popBackStack(R.id.profileSettings, false)
        shadowOf(Looper.getMainLooper()).idle()
        // The alert is added to the backend before its screen opens, so the list loads with that
        // one alert at position 0.
        backend.state.data.add("triggers", JsonParser.parseString("""{"list":[{"id":1,"indicator":"saldo","operator":">","value":1.0}]}"""))
        ProfileSettingsFragmentBinding.bind(awaitMain { main.screen<ProfileSettingsFragment>() }.requireView()).triggers.tap()
        // An alert's delete button takes a tap only once its row is swiped open
        val alert = awaitMain { main.screen<ListTriggerFragment>()?.view?.findViewById<RecyclerView>(R.id.list)?.findViewHolderForAdapterPosition(0)?.itemView as? SwipeLayout }
        // The first value is read while the row is closed and the second after open(), in that
        // order.
        assertEquals(listOf(false, true), listOf(alert.findViewById<View>(R.id.button).isEnabled, alert.apply { open() }.findViewById<View>(R.id.button).isEnabled))
        main.navigation().navController.popBackStack(R.id.profileFragment, false)
        shadowOf(Looper.getMainLooper()).idle()
        // The profile's view is new again after the pop, so it is bound once more.
        ProfileFragmentBinding.bind(awaitMain { main.screen<ProfileFragment>() }.requireView()).bankCoord.tap()
        val coordinates = FragmentBankCoordBinding.bind(awaitMain { main.screen<BankAccountCoordFragment>() }.requireView())
        // The IBAN shown must match the backend account's field.
        assertEquals(backend.state.account["iban"].asString, awaitMain { coordinates.iban.text.toString().takeIf { it.isNotEmpty() } })
    }

    @Test
    fun theClosingAsksTheActiveTradingAccountsDocument() {
        // Closing with no scheduled payment and a trading account open: its product row offers to choose the document
        backend.state.movements.removeIf { it["future"]?.asBoolean == true }
        // One product with an active account gives the third-party list a single row at position
        // 0.
        backend.state.section("closeAccount").add("products", JsonParser.parseString("""[{"id":"TRADING","hasActiveAccount":true,"title":"Trading"}]"""))
        val (main, profile) = profile()
        profile.settingsChip.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        awaitMain { ProfileSettingsFragmentBinding.bind(main.screen<ProfileSettingsFragment>()!!.requireView()).chiusuraConto.takeIf { it.isShown } }.tap()
        awaitMain { main.screen<EntryPointFragment>()?.view?.findViewById<View>(R.id.btn_white) }.performClick()
        awaitMain { main.screen<RequisitiFragment>()?.view?.findViewById<View>(R.id.btn_blue)?.takeIf { it.isEnabled } }.performClick()
        val row = awaitMain { main.screen<ThirdPartyFragment>()?.view?.findViewById<RecyclerView>(R.id.list)?.findViewHolderForAdapterPosition(0) }.itemView
        // takeIf gives null when the text is hidden or has no click listener, so the assertion
        // also fails in those cases.
        assertEquals("Scegli documento", row.findViewById<TextView>(R.id.scegliFile).takeIf { it.isShown && it.hasOnClickListeners() }?.text?.toString())
    }

    @Test
    fun theProfileOpensThePlansAdvantagesTheDocumentsBoxAndTheDueQuestionnairesWebForm() {
        // The questionnaire, compiled a year ago but ten days, is due
        backend.state.section("profile").addProperty("questionnaireCompiled", LocalDate.now().minusYears(1).plusDays(10).toString())
        val (main, profile) = profile()
        // The plan's row: its advantages
        awaitMain { profile.planRow.title?.takeIf { it.isNotEmpty() } }
        profile.planRow.performClick()
        val advantages = awaitMain { main.screen<AdvantagesFragment>()?.takeIf { it.view != null } }
        // The first list of the pair must hold exactly one plan; single() fails otherwise.
        assertEquals("Plus", awaitMain { ViewModelProvider(advantages)[AdvantagesViewModel::class.java].infos.value }.first.single().mainBankAccount?.title)
        main.navigation().navController.popBackStack(R.id.profileFragment, false)
        shadowOf(Looper.getMainLooper()).idle()
        ProfileFragmentBinding.bind(awaitMain { main.screen<ProfileFragment>() }.requireView()).documents.tap()
        // A document opened (storage allowed), then the system back, once the loader is gone (it takes every back), leaves the box for the profile
        shadowOf(main.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        awaitMain { main.screen<SellaboxFragment>()?.view?.findViewById<RecyclerView>(R.id.list)?.findViewHolderForAdapterPosition(0) }.itemView.findViewById<HypeRow>(R.id.row).tap()
        // The next started activity is the intent that opens the document, and it must have the
        // PDF type.
        assertEquals("application/pdf", awaitMain { shadowOf(main).nextStartedActivity }.type)
        awaitMain { main.loadedScreen<SellaboxFragment>() }
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The questionnaire's row, once the profile knows it is due
        val screen = awaitMain { main.screen<ProfileFragment>()?.takeIf { it.view != null } }
        awaitMain { ViewModelProvider(screen)[ProfileViewModel::class.java].liveShowQarRow.value?.takeIf { it } }
        ProfileFragmentBinding.bind(screen.requireView()).qarRow.performClick()
        val page = awaitMain { (main.supportFragmentManager.findFragmentByTag(GenericDisclaimerPage.TAG) as? GenericDisclaimerPage)?.binding }
        assertEquals("Aggiorna il questionario", page.titlePage.text.toString())
        // The continue button is a container; the click goes to its inner view with id btn_blue.
        page.btnProsegui.findViewById<View>(R.id.btn_blue).performClick()
        // The web view signs in on the questionnaire's page as it posts, and gets its questions
        val form = UpgradeFragmentArgs.fromBundle(awaitMain { main.screen<UpgradeFragment>() }.requireArguments())
        // The call posts the auth token as a form field, runs synchronously on the test thread,
        // and fails the test on an empty body.
        val questions = OkHttpClient().newCall(Request.Builder().url(form.url).post(FormBody.Builder().add("Auth-Token", AuthHelper.authToken!!).build()).build())
            .execute().body!!.string()
        assertTrue(questions.contains("<form"))
    }

    @Test
    fun thePlansAdvantagesLoadUntilTheirAnswerArrives() {
        val (main, profile) = profile()
        awaitMain { profile.planRow.title?.takeIf { it.isNotEmpty() } }
        // The backend holds its answer (its handlers run under the state's lock): still loading
        val advantages = synchronized(backend.state) {
            profile.planRow.performClick()
            val screen = awaitMain { main.screen<AdvantagesFragment>()?.takeIf { it.view != null } }
            // The flag is checked inside the lock, before any answer can arrive.
            ViewModelProvider(screen)[AdvantagesViewModel::class.java].also { assertEquals(true, it.load.value) }
        }
        // Once the lock is released, the answer arrives and fills the infos.
        awaitMain { advantages.infos.value }
        // The loading flag is cleared once the infos are set.
        assertEquals(false, advantages.load.value)
    }

    @Test
    fun thePlansAdvantagesRecreatedOnRotationShowThePlanAgain() {
        val (main, profile) = profile()
        awaitMain { profile.planRow.title?.takeIf { it.isNotEmpty() } }
        profile.planRow.performClick()
        // The tab page must have its view before recreation, so the plan is on screen when the
        // activity is rebuilt.
        awaitMain { main.screen<AdvantagesFragment>()?.childFragmentManager?.fragments?.firstOrNull { it is AdvantagesTabFragment && it.view != null } }
        // The new activity: the plan's page, its pager's plan gone, shows the plan again
        val again = main.recreated()
        val page = awaitMain { again.screen<AdvantagesFragment>()?.childFragmentManager?.fragments?.firstOrNull { it is AdvantagesTabFragment && it.view != null } }
        // The plan's title must be restored on the new page.
        assertEquals("HYPE Plus", AdvantagesListFragmentBinding.bind(page.requireView()).plan.title)
    }

    @Test
    fun aYearsStatementShownOnceIsNotOpenedAgainOnRotation() {
        val (main, profile) = profile()
        profile.giacenzaMedia.tap()
        val year = awaitMain { main.screen<AverageBalanceFragment>()?.childFragmentManager?.fragments?.firstOrNull { it.view != null } }
        shadowOf(main.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A single tap on the first document opens the statement once.
        FragmentSingleAverageBalanceBinding.bind(year.requireView()).giacenzaFirtsDocumento.performClick()
        assertEquals("application/pdf", awaitMain { shadowOf(main).nextStartedActivity }.type)
        // The new activity: the year's page again, and no statement opened by itself
        val again = main.recreated()
        val page = awaitMain { again.screen<AverageBalanceFragment>()?.childFragmentManager?.fragments?.firstOrNull { it.view != null } }
        // The footer's text proves the page loaded its data again after recreation.
        assertTrue(FragmentSingleAverageBalanceBinding.bind(page.requireView()).giacenzaFooter.text.startsWith("Calcolata"))
        // null means the new activity started nothing, so the earlier open is not replayed.
        assertEquals(null, shadowOf(again).nextStartedActivity)
    }

    @Test
    fun theProfileOfAPlanWithNoYearlyTopUpLimitShowsItsLimits() {
        // The customer's plan sets no yearly top-up limit
        backend.state.section("profile").getAsJsonObject("limits").getAsJsonObject("PLUS").addProperty("YR", 0)
        val (_, profile) = profile()
        // The reset date is 1 January of next year; for example, in year Y the text reads
        // Azzeramento 01/01/ and then Y+1.
        assertEquals("Azzeramento 01/01/${LocalDate.now().year + 1}", awaitMain { profile.txtYearLimit.text.toString().takeIf { it.isNotEmpty() } })
    }
}
