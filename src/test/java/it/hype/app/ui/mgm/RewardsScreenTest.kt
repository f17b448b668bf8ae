/*
 * Drives MainActivity from a logged-in launch to the rewards dashboard and checks the titles of
 * its two pager pages, before and after the activity is recreated. Each test instance starts its
 * own BankBackend and stops it afterwards. The title helper finds the page's fragment among
 * RewardsFragment's children and treats an empty title as not shown yet. So the awaitMain calls
 * keep waiting until the data has been bound.
 */
package it.hype.app.ui.mgm

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import it.hype.app.R
import it.hype.app.mvp.launchLoggedIn
import it.hype.app.mvp.navigation
import it.hype.app.mvp.recreated
import it.hype.app.mvp.screen
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.app.ui.main.MainActivity
import it.hype.app.ui.mgm.rewards.RewardsFragment
import it.hype.app.ui.mgm.rewards.inviti.InvitedFragment
import it.hype.app.ui.mgm.rewards.premi.PremiFragment
import it.hype.app.ui.mgm.wt.RewardSharedPrefs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BankBackend

/** The rewards dashboard from the app's start, on a visit after the walkthrough was seen: its two tabs, also after a rotation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class)
class RewardsScreenTest {

    /**
     * Started when the test instance is built, so each test gets its own backend until stop()
     * runs.
     */
    private val backend = BankBackend.start()

    @After
    fun stop() = backend.stop()

    /** The title of the dashboard's [page], once shown. */
    private fun MainActivity.title(page: Class<out Fragment>) = screen<RewardsFragment>()?.childFragmentManager?.fragments
        ?.firstOrNull(page::isInstance)?.view?.findViewById<TextView>(R.id.hypeTitle2)?.text?.toString()?.takeIf { it.isNotEmpty() }

    /**
     * Waits for the pager to exist, then switches with smoothScroll false so the page changes at
     * once instead of through an animation.
     */
    private fun MainActivity.showPage(position: Int) = awaitMain { screen<RewardsFragment>()?.view?.findViewById<ViewPager2>(R.id.pager) }.setCurrentItem(position, false)

    @Test
    fun theDashboardRecreatedOnRotationShowsBothTabsAgain() {
        val main = launchLoggedIn()
        // The walkthrough seen on the first visit
        runBlocking { RewardSharedPrefs.isWtShowable() }
        main.navigation().navController.navigate(R.id.new_mgm_navigation)
        // The count in parentheses is part of the title text, so a change in the number of invited
        // friends fails this check.
        assertEquals("Amici invitati (2)", awaitMain { main.title(InvitedFragment::class.java) })
        main.showPage(1)
        assertEquals("I tuoi premi", awaitMain { main.title(PremiFragment::class.java) })
        // Later checks use the returned activity; the old instance's fragments do not survive the
        // recreation.
        val again = main.recreated()
        assertEquals("I tuoi premi", awaitMain { again.title(PremiFragment::class.java) })
        again.showPage(0)
        assertEquals("Amici invitati (2)", awaitMain { again.title(InvitedFragment::class.java) })
    }
}
