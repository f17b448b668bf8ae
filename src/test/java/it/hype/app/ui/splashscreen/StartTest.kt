package it.hype.app.ui.splashscreen

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import it.hype.app.R
import it.hype.app.WalkthroughActivity
import it.hype.app.databinding.FragmentGenericWalkthroughBinding
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.app.ui.dashboard.DashboardFragment
import it.hype.app.ui.login.firstpage.LoginFirstPageFragment
import it.hype.app.ui.login.strong.AccountBlockedFragment
import it.hype.app.ui.login.strong.OtpFragment
import it.hype.app.ui.login.strong.StrongLoginFragment
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.GenericWalkThroughFragment
import android.os.Looper
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.google.android.material.bottomnavigation.BottomNavigationView
import it.hype.app.mvp.firstView
import it.hype.app.mvp.loadedScreen
import it.hype.app.mvp.navigation
import it.hype.app.mvp.rowTitled
import it.hype.app.ui.bollettini.ChooseBollettiniFragment
import it.hype.app.ui.bollettini.compilebollettino.CompileBollettinoFragment
import it.hype.app.ui.menupayments.PaymentMenuFragment
import org.junit.Assert.assertNotNull
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BankBackend

/**
 * The start (strong login, balance): the app from its launcher to the dashboard against the
 * backend replacement, as a first run goes; a wrong password shows the app's error. Saves a screenshot of
 * each screen under target/screenshots (README: the start command).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class, qualifiers = "w411dp-h891dp")
class StartTest {

    private val backend = BankBackend.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theAppStartsLogsInAndShowsTheBalance() {
        // The launcher: remote config, status and connectivity checks, then the walkthrough on a first run
        val splash = launch(SplashScreenActivity::class.java, null)
        val walkthrough = launch(WalkthroughActivity::class.java, awaitMain { shadowOf(splash).nextStartedActivity })
        val slides = awaitMain { walkthrough.supportFragmentManager.findFragmentByTag(GenericWalkThroughFragment.TAG) as? DialogFragment }
        val pages = FragmentGenericWalkthroughBinding.bind(slides.requireView())
        assertEquals("Salta", awaitMain { pages.saltaBtn.takeIf { it.isShown } }.text.toString())
        pages.pager.currentItem = pages.pager.adapter!!.itemCount - 1
        val discover = awaitMain { pages.btnProsegui.takeIf { it.isShown } }
        shot("1-walkthrough", slides.dialog!!.window!!.decorView)
        discover.performClick()

        // MainActivity opens the login graph: first access, then the data file's customer's email and password
        val main = launch(MainActivity::class.java, awaitMain { shadowOf(walkthrough).nextStartedActivity })
        val first = awaitMain { main.screen<LoginFirstPageFragment>() }
        shot("2-login", main.window.decorView)
        first.binding!!.accediButton.performClick()
        val strong = awaitMain { main.screen<StrongLoginFragment>() }
        strong.binding!!.email.text = backend.state.email
        strong.binding!!.password.text = "wrong"
        shot("3-credentials", main.window.decorView)
        strong.binding!!.loginButton.performClick()
        val error = awaitMain { main.screen<AccountBlockedFragment>() }
        assertEquals("Email o password non corretti", error.bodyText)
        shot("4-wrong-password", main.window.decorView)
        main.onBackPressedDispatcher.onBackPressed()

        awaitMain { main.screen<StrongLoginFragment>() }.binding!!.run {
            email.text = backend.state.email
            password.text = backend.state.customer["password"].asString
            loginButton.performClick()
        }
        // The SMS code, a setting of the backend replacement
        val otp = awaitMain { main.screen<OtpFragment>() }
        assertFalse(otp.binding!!.accedi.isEnabled)
        otp.binding!!.otpText.text = backend.state.section("settings")["smsCode"].asString
        assertTrue(otp.binding!!.accedi.isEnabled)
        shot("5-sms-code", main.window.decorView)
        otp.binding!!.accedi.performClick()

        // The new device's pairing, then biometrics declined ("Non ora"), then the dashboard
        val pairing = page(main, null)
        shot("6-new-device", main.window.decorView)
        pairing.binding!!.btnProsegui.findViewById<View>(R.id.btn_blue).performClick()
        val biometrics = page(main, pairing)
        shot("7-biometrics", main.window.decorView)
        biometrics.binding!!.btnProsegui.findViewById<View>(R.id.btn_white).performClick()
        // The bank holds the new device all the same (a card payment's push is approved on it)
        assertEquals(1, awaitMain { backend.state.devices.size.takeIf { it > 0 } })
        val balance = "%,.2f".format(java.util.Locale.ITALY, backend.state.spendable())
        awaitMain { main.screen<DashboardFragment>()?.view?.let(::texts)?.firstOrNull { it.startsWith(balance) } }
        shot("8-dashboard", main.window.decorView)
    }

    /**
     * On a phone of 360 by 740 dp, the way in by touch, from the launcher through the sign-in to each tab of the
     * bottom bar and a payment from the payments tab's list; each control touched is shown, not 0 px, on the screen and
     * reached by the touch, and no control on a screen of the way (a view with a click listener) is 0 px.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun onASmallPhoneTheWayInIsTouchedFromTheStartToEachTab() {
        val splash = launch(SplashScreenActivity::class.java, null)
        val walkthrough = launch(WalkthroughActivity::class.java, awaitMain { shadowOf(splash).nextStartedActivity })
        val slides = awaitMain { walkthrough.supportFragmentManager.findFragmentByTag(GenericWalkThroughFragment.TAG) as? DialogFragment }
        val pages = FragmentGenericWalkthroughBinding.bind(slides.requireView())
        awaitMain { pages.saltaBtn.takeIf { it.isShown } }
        pages.pager.currentItem = pages.pager.adapter!!.itemCount - 1
        touch(awaitMain { pages.btnProsegui.takeIf { it.isShown } })

        val main = launch(MainActivity::class.java, awaitMain { shadowOf(walkthrough).nextStartedActivity })
        touch(awaitMain { main.screen<LoginFirstPageFragment>() }.binding!!.accediButton)
        awaitMain { main.screen<StrongLoginFragment>() }.binding!!.run {
            touch(email)
            email.text = backend.state.email
            touch(password)
            password.text = backend.state.customer["password"].asString
            touch(loginButton)
        }
        awaitMain { main.screen<OtpFragment>() }.binding!!.run {
            touch(otpText)
            otpText.text = backend.state.section("settings")["smsCode"].asString
            touch(accedi)
        }
        val pairing = page(main, null)
        touch(pairing.binding!!.btnProsegui.findViewById(R.id.btn_blue))
        touch(page(main, pairing).binding!!.btnProsegui.findViewById(R.id.btn_white))
        // Each tab is touched once the screen before is done loading: the loader covers the bottom bar too
        awaitMain { main.loadedScreen<DashboardFragment>() }

        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navbar).menu
        for (tab in (0 until tabs.size()).map { tabs.getItem(it).itemId } + R.id.paymentMenuFragment) {
            touch(main.findViewById(tab))
            awaitMain { main.loadedScreen<Fragment>()?.takeIf { it.isResumed && main.navigation().navController.currentDestination?.id == tab } }
        }
        touch(awaitMain { main.screen<PaymentMenuFragment>()?.view?.rowTitled(main.getString(R.string.bollettino)) })
        touch(awaitMain { main.screen<ChooseBollettiniFragment>()?.view?.findViewById<View>(R.id.mav_panel)?.findViewById(R.id.row) })
        awaitMain { main.screen<CompileBollettinoFragment>()?.takeIf { it.isResumed } }
        controlsShown(main.window.decorView)
    }

    @Test
    fun theBanksKillSwitchShowsTheBlockingPageAndGoesNoFurther() {
        backend.state.section("cms").getAsJsonObject("BLOCCO-HYPE-CONFIG").getAsJsonObject("data").addProperty("blocked", true)
        val splash = launch(SplashScreenActivity::class.java, null)
        val page = awaitMain { splash.supportFragmentManager.findFragmentByTag(GenericDisclaimerPage.TAG) as? GenericDisclaimerPage }
        assertEquals("Servizio non disponibile" to false, awaitMain { page.binding }.titlePage.text to page.isCancelable)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    /** A finger's tap on [view], once scrolled into the window: shown, not 0 px, on the screen, and pressed by the touch at its centre. */
    private fun touch(view: View) {
        controlsShown(view.rootView)
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val root = view.rootView
        val at = IntArray(2).also(view::getLocationInWindow)
        val where = "${describe(view)} at ${at.toList()}"
        assertTrue("$where is hidden or 0 px", view.isShown && view.width > 0 && view.height > 0)
        assertTrue("$where is off the screen", at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= root.width && at[1] + view.height <= root.height)
        val (x, y) = at[0] + view.width / 2f to at[1] + view.height / 2f
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout().toLong()))
        assertNotNull("$where is not reached by a touch", view.firstView { it.isPressed })
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** No control under [root] (a shown view with a click listener) is 0 px. */
    private fun controlsShown(root: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        root.firstView { it.isShown && it.hasOnClickListeners() && (it.width == 0 || it.height == 0) }?.let { throw AssertionError("${describe(it)} is 0 px") }
    }

    private fun describe(view: View) =
        view.javaClass.simpleName + (if (view.id > 0) " " + view.resources.getResourceEntryName(view.id) else "") + " ${view.width}x${view.height}"

    private fun <T : Activity> launch(type: Class<T>, intent: android.content.Intent?): T =
        Robolectric.buildActivity(type, intent).also { TestHypeApplication.track(it) }.setup().get()

    /** The disclaimer page shown after [previous], once laid out (the screen's own page, in its child fragment manager). */
    private fun page(main: FragmentActivity, previous: GenericDisclaimerPage?) = awaitMain {
        (main.screen<Fragment>()?.childFragmentManager?.findFragmentByTag(GenericDisclaimerPage.TAG) as? GenericDisclaimerPage)?.takeIf { it != previous && it.binding != null }
    }

    /** The screen the main activity's navigation shows, when it is a [T]. */
    private inline fun <reified T : Fragment> FragmentActivity.screen(): T? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as? T

    /** The texts the compose views under [view] show. */
    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.rootSemanticsNode.let(::texts)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

    private fun shot(name: String, view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screenshots").apply { mkdirs() }.resolve("$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
