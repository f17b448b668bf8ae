package it.hype.app.ui.menu.implementations

import android.Manifest
import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import it.hype.app.R
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountActivity
import it.hype.app.dialogs.upgradeaccount.UpgradeFragment
import it.hype.app.dialogs.upgradeaccount.UpgradeFragmentArgs
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.openGraphAt
import it.hype.app.ui.wolf.entrypoint.WolfEntryPointViewModel
import it.hype.app.ui.wolf.getWolfEntryPointUri
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.vo.newwalkthrough.NewWalkthroughKey
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The premium plan: the menu screen's upgrade chip for the customer's plan opens the bank's plan page, where the plan changes; its premium contents' entry point; the upgrade activity opens the page its caller gives. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpgradeTest {

    @get:Rule
    val bank = LoggedInBackend()

    /** What the web view's browser does: a form posted to [url]; answers the page. */
    private fun post(url: String, fields: List<Pair<String, String>>) = OkHttpClient().newCall(
        Request.Builder().url(url).post(FormBody.Builder().apply { fields.forEach { (k, v) -> add(k, v) } }.build()).build()
    ).execute().body!!.string()

    /** The address the browser is sent to, as the web view hands it to its client. */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun thePlusCustomerChangesPlanFromTheUpgradeChipAndThePremiumContentsOpenTheirPage() {
        val (activity, nav) = openGraphAt(R.navigation.main_navigation_graph, R.id.menuFragment, Bundle())
        val host = activity.supportFragmentManager.fragments.single() as NavHostFragment
        val screen = awaitMain { host.childFragmentManager.primaryNavigationFragment as? MenuFragment }
        val chip = awaitMain { screen.binding?.upgradeChip?.takeIf { it.text.isNotEmpty() } }
        assertEquals("Passa a Premium" to true, chip.text.toString() to chip.isVisible)

        // The plan page opens in the web view (camera and microphone allowed), posted the customer's token
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        chip.performClick()
        val upgrade = awaitMain { host.childFragmentManager.primaryNavigationFragment as? UpgradeFragment }
        val args = UpgradeFragmentArgs.fromBundle(upgrade.requireArguments())
        val web = upgrade.binding!!.webView
        val client = awaitMain { shadowOf(web).webViewClient }
        val page = post(args.url, listOf("Auth-Token" to AuthHelper.authToken!!, "url" to args.landingUrl))
        // Premium chosen on the page: the plan changes and the browser goes back to the app
        val form = Regex("""<form method="post" action="([^"]+)">(.*?)</form>""").find(page)!!
        assertTrue(form.value.contains("Il tuo piano: Premium"))
        val done = post(form.groupValues[1], Regex("""name="(\w+)" value="([^"]*)"""").findAll(form.groupValues[2]).map { it.groupValues[1] to it.groupValues[2] }.toList())
        assertEquals("PREMIUM", bank.backend.state.customer["level"].asString)
        client.shouldOverrideUrlLoading(web, request(Regex("location.href='([^']+)'").find(done)!!.groupValues[1]))
        assertEquals(R.id.menuFragment, awaitMain { nav.currentDestination?.id?.takeIf { it != R.id.upgradeFragment } })

        // The entry point's first episode: no walkthrough left to show, so its page opens
        val entry = ViewModelProvider(screen)[WolfEntryPointViewModel::class.java]
        val wolf = awaitMain { entry.data }
        assertEquals("In onda", wolf.onAirTitle)
        val episode = wolf.feedSlider.first()
        assertEquals("android-app:/it.hype.app/flutter_fragment?initialRoot=/wolf_podcast/video-content/42", getWolfEntryPointUri(episode.element))
        val walkthroughs = mutableListOf<Any?>()
        entry.walkthrough.observeForever { walkthroughs += it }
        entry.loadWalkthrough(NewWalkthroughKey.SectionAccessKey.WolfSection())
        assertEquals(listOf(null), awaitMain { walkthroughs.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun theUpgradeActivityLoadsThePageItsCallerGives() {
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup()
        UpgradeAccountActivity.start(caller.get(), "https://www.bank.example/piani")
        val upgrade = Robolectric.buildActivity(UpgradeAccountActivity::class.java, shadowOf(caller.get()).nextStartedActivity).also { it.get().setTheme(R.style.AppTheme) }.setup()
        try {
            assertEquals("https://www.bank.example/piani", shadowOf(upgrade.get().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        } finally {
            upgrade.pause().stop().destroy()
            caller.pause().stop().destroy()
        }
    }
}
