/*
 * Checks the web pages opened before login. The sign-up address comes from
 * LoginFirstPageViewModel, and "forgot password" is tapped on a PasswordDoubtFragment added to a
 * PopupLoginActivity host. The first test loads the public URLs into UrlsStaticRepository first.
 * The second test skips that and relies on the reset URL saved through AuthHelper. Each test reads
 * the started intent from the activity's shadow, and where it is checked, fetches the URL from the
 * stub backend to get a 200.
 */
package it.hype.app.ui.login.firstpage

import android.app.Application
import android.content.Intent
import android.view.View
import it.hype.app.R
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.login.PopupLoginActivity
import it.hype.app.ui.login.passworddoubt.PasswordDoubtFragment
import it.hype.app.util.browser
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.repository.UrlsStaticRepository
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Before signing in: becoming a customer and recovering the password open the bank's web pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewAccountTest {

    @get:Rule
    val bank = LoggedInBackend()

    @Test
    fun theSignUpPageGetsTheThemeAndTheResetPageIsTheBanksOne() {
        // PopupLoginActivity only serves as a live activity to start intents from and to host the
        // fragment.
        val activity = Robolectric.setupActivity(PopupLoginActivity::class.java)
        // The sign-up address as the remote configuration (stubs/remoteconfig.json) gives it: the bank's page
        val first = LoginFirstPageViewModel()
        first.getRegisterUrl(activity)
        activity.browser(awaitMain { first.liveRegisterUrl.value })
        val signUp = shadowOf(activity).nextStartedActivity
        // The sign-up link carries the light theme and the Android campaign parameters on the
        // backend's apri-conto page.
        assertEquals(Intent.ACTION_VIEW to "${bank.backend.url}/web/apri-conto?theme=light&utm_medium=Android&utm_content=app_Android_acquisition", signUp.action to signUp.dataString)
        // Fetching the address confirms that the stub backend actually serves it.
        assertEquals(200, (URL(signUp.dataString).openConnection() as HttpURLConnection).responseCode)

        // The public urls, as the splash screen keeps them, then "forgot password"
        val urls = GlobalContext.get().get<UrlsStaticRepository>()
        // getPublicUrls is suspending, so it runs blocking; its map, which must not be null, is
        // added to the repository the fragment reads.
        urls.addMap(runBlocking { urls.getPublicUrls() }!!)
        val doubt = PasswordDoubtFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, doubt).commitNow()
        // The tap reaches the inner R.id.row view of the forgot_pass item, which handles the
        // click.
        doubt.requireView().findViewById<View>(R.id.forgot_pass).findViewById<View>(R.id.row).performClick()
        val reset = shadowOf(activity).nextStartedActivity
        assertEquals("${bank.backend.url}/web/reset-password", reset.data.toString())
        assertEquals(200, (URL(reset.data.toString()).openConnection() as HttpURLConnection).responseCode)
    }

    /** "Forgot password" before the public urls are loaded: the reset page the last start kept opens. */
    @Test
    fun theResetPageKeptByTheLastStartOpensBeforeThePublicUrls() {
        val activity = Robolectric.setupActivity(PopupLoginActivity::class.java)
        // The URL is saved before the fragment is created, and nothing is added to
        // UrlsStaticRepository in this test.
        AuthHelper.saveResetPswUrl("${bank.backend.url}/web/reset-password")
        val doubt = PasswordDoubtFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, doubt).commitNow()
        doubt.requireView().findViewById<View>(R.id.forgot_pass).findViewById<View>(R.id.row).performClick()
        // With the safe call, a missing intent makes the assertion fail on null instead of
        // throwing.
        assertEquals("${bank.backend.url}/web/reset-password", shadowOf(activity).nextStartedActivity?.dataString)
    }
}
