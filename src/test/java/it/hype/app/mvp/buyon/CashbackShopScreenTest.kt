/*
 * Drives the cashback shop screens under Robolectric from a logged-in MainActivity, against a
 * BankBackend that each test instance starts. Activities the app starts are not launched by
 * themselves: each test takes the next started intent through shadowOf and builds that activity,
 * registering it with TestHypeApplication.track. Two tests recreate an activity, checking that a
 * late answer does not reach the screen that was left and that the chosen category keeps its
 * shops.
 */
package it.hype.app.mvp.buyon

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import io.reactivex.plugins.RxJavaPlugins
import it.hype.app.R
import it.hype.app.mvp.buyon.agreement.BuyonSignUpAgreementActivity
import it.hype.app.mvp.buyon.shopcategory.BuyonShopsFilterListFragment
import it.hype.app.mvp.buyon.shopdetail.BuyonShopDetail2Activity
import it.hype.app.mvp.buyon.shoplist.BuyOnShopActivity
import it.hype.app.mvp.buyon.shoplist.BuyonShopCategoryFragment
import it.hype.app.mvp.firstView
import it.hype.app.mvp.launchLoggedIn
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BankBackend

/** The merchant cashback shop on the screens: the deals link opens the cashback shop's categories, a category its shops, and a shop its page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class)
class CashbackShopScreenTest {

    private val backend = BankBackend.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theDealsLinkListsTheShopsAndOpensOne() {
        val main = launchLoggedIn()
        main.parseDeepLink("hype://target?deals")
        // The deep link only starts an intent; the shop activity is built from that intent here.
        val shops = Robolectric.buildActivity(BuyOnShopActivity::class.java, shadowOf(main).nextStartedActivity).also { TestHypeApplication.track(it) }.setup().get()
        val tabs = awaitMain { shops.findViewById<TabLayout>(R.id.indicator).takeIf { it.tabCount > 1 } }
        // The first tab is the recommended one, from a string resource, followed by the categories
        // in the backend's order.
        assertEquals(listOf(shops.getString(R.string.recommended), "Libri", "Elettronica", "Casa", "Viaggi"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // The travel shops: one, its logo and 8 euro back
        tabs.getTabAt(4)!!.select()
        // The cashback text is searched over the whole window; isShown skips the views of pages
        // that are not visible.
        val cashback = awaitMain { shops.window.decorView.firstView { it.id == R.id.txt_cash_back && it.isShown && (it as TextView).text.toString() == "8,00 €" } }
        // Walks up from the text to the direct child of the RecyclerView, which is the row, and
        // taps it.
        generateSequence(cashback) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        val shop = Robolectric.buildActivity(BuyonShopDetail2Activity::class.java, shadowOf(shops).nextStartedActivity).also { TestHypeApplication.track(it) }.setup().get()
        // The collapsing toolbar's title shows the shop's name once it is loaded.
        assertEquals("Viaggi Sereni", awaitMain { shop.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)?.title }.toString())
    }

    /** The agreement rotated while the sign-up is under way: its answer does not reach the screen that was left (no error). */
    @Test
    fun theAgreementRotatedDuringTheSignUpTakesNoAnswerOnTheOldScreen() {
        launchLoggedIn()
        // RxJava sends errors that no subscriber can take to this global handler; collecting them
        // shows whether an answer reached the left screen.
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors += it }
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), BuyonSignUpAgreementActivity::class.java).putExtra(BuyonSignUpAgreementActivity.SHOP_ID, "103")
            val launch = Robolectric.buildActivity(BuyonSignUpAgreementActivity::class.java, intent).also { TestHypeApplication.track(it) }.setup()
            // The tap and the recreate run under the lock on backend.state, so a backend that
            // takes the same lock to answer cannot answer in between.
            synchronized(backend.state) {
                launch.get().findViewById<View>(R.id.btn_agree).performClick()
                launch.recreate()
            }
            // Time for the backend's answer, if the request was still sent, to come back
            val end = System.currentTimeMillis() + 3_000
            // Unit becomes non-null only after the three seconds are over, so this simply waits
            // while the main looper runs.
            awaitMain { Unit.takeIf { System.currentTimeMillis() > end } }
            assertEquals(emptyList<Throwable>(), errors)
        } finally {
            // The global handler is reset in finally, so later tests are not affected.
            RxJavaPlugins.setErrorHandler(null)
        }
    }

    /** The travel category's page, after a rotation: still its own shop, not every shop. */
    @Test
    fun aCategoryPageAfterARotationStillListsItsOwnShops() {
        val main = launchLoggedIn()
        main.parseDeepLink("hype://target?deals")
        val launch = Robolectric.buildActivity(BuyOnShopActivity::class.java, shadowOf(main).nextStartedActivity).also { TestHypeApplication.track(it) }.setup()
        // Waits for more than four tabs, so index 4 exists.
        awaitMain { launch.get().findViewById<TabLayout>(R.id.indicator).takeIf { it.tabCount > 4 } }.getTabAt(4)!!.select()
        // The travel shop is on screen before the rotation.
        awaitMain { launch.get().window.decorView.firstView { it.id == R.id.txt_cash_back && it.isShown && (it as TextView).text.toString() == "8,00 €" } }
        launch.recreate()
        awaitMain { launch.get().findViewById<TabLayout>(R.id.indicator).takeIf { it.tabCount > 4 } }.getTabAt(4)!!.select()
        // After recreate, exactly one category fragment must be attached; single throws if there
        // are none or several.
        val pages = launch.get().supportFragmentManager.fragments.filterIsInstance<BuyonShopCategoryFragment>().single().childFragmentManager
        val shops = awaitMain {
            // Only the resumed page counts, since other pages may also be attached.
            pages.fragments.filterIsInstance<BuyonShopsFilterListFragment>().firstOrNull { it.isResumed }
                ?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount?.takeIf { it > 0 }
        }
        // One shop, the travel category's own, as before the rotation.
        assertEquals(1, shops)
    }
}
