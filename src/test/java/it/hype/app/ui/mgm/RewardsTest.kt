package it.hype.app.ui.mgm

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import it.hype.app.R
import it.hype.app.components.dls.CardInfo
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.mgm.rewards.RewardsPagerAdapter
import it.hype.app.ui.mgm.rewards.RewardsViewModel
import it.hype.app.ui.mgm.rewards.inviti.InvitedFragment
import it.hype.app.ui.mgm.rewards.inviti.ListInvitedViewModel
import it.hype.app.ui.mgm.rewards.premi.ListRewardViewModel
import it.hype.app.ui.mgm.rewards.premi.PremiFragment
import it.hype.app.ui.mgm.wt.WtMgmViewModel
import it.hype.core.model.vo.InvitedTitle
import it.hype.core.model.vo.Invitati
import it.hype.core.model.vo.mgm.RowInvited
import it.hype.core.model.vo.mgm.RowRewards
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

/** Invite friends: the first visit's walkthrough, the rewards dashboard's two tabs and the invited friends' list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardsTest {

    @get:Rule
    val bank = LoggedInBackend()

    @Test
    fun theDashboardShowsTheCodeTheFriendsAndOneRewardPerFriendWhoJoined() {
        // The club's row on a first visit: the walkthrough, before the dashboard
        val walkthrough = WtMgmViewModel()
        walkthrough.getInvitaAmiciWt()
        assertEquals("Invita i tuoi amici", awaitMain { walkthrough.walkThrough.value }.first().title)

        val rewards = RewardsViewModel()
        rewards.getData()
        assertEquals(listOf("Invitati", "Premi"), awaitMain { rewards.tabTitles.value })

        val invited = awaitMain { rewards.invitedSection.value }
        assertEquals("Il tuo codice: MARIO123", (invited.carousel!!.single() as CardInfo).title)
        assertEquals(listOf("Luca Verdi", "Sara Neri"), invited.rows!!.filterIsInstance<RowInvited>().map { it.title })

        // Luca opened his account, Sara hasn't yet
        val earned = awaitMain { rewards.rewardsSection.value }
        assertEquals(listOf("Bonus invito: Luca Verdi"), earned.rows!!.filterIsInstance<RowRewards>().map { it.title })
        assertEquals("Hai guadagnato 10,00 €", (earned.carousel!!.single() as CardInfo).title)

        val list = ListInvitedViewModel()
        list.getData()
        val rows = awaitMain { list.invitedSection.value }
        assertTrue(rows.first() is InvitedTitle)
        assertEquals(2, rows.count { it is Invitati })
    }

    @Test
    fun theFullListOfInvitedFriendsShowsTheirRowsThoughTheyHaveNoDownload() {
        // "Vedi tutti" under the invited friends opens this list; its rows carry no action
        val list = ListRewardViewModel()
        list.getData("reward/list/invited")
        val rows = awaitMain { list.rewardSection.value }.filterIsInstance<RowRewards>()
        assertEquals(listOf("Luca Verdi", "Sara Neri"), rows.map { it.title })
    }

    /** An activity of the app's theme, also when the system recreates it. */
    class Themed : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    /** The dashboard's two tabs as the rewards screen builds them, on its view model (the screen itself needs the app's main activity). */
    class Tabs : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            ViewPager2(inflater.context).apply { id = R.id.pager }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            val rewards = ViewModelProvider(this)[RewardsViewModel::class.java]
            rewards.getData()
            (view as ViewPager2).adapter = RewardsPagerAdapter(this, rewards.invitedSection, rewards.rewardsSection)
        }
    }

    private var opened: ActivityController<Themed>? = null

    @After
    fun close() { opened?.pause()?.stop()?.destroy() }

    /** The dashboard on its rewards tab, recreated (rotation, restore): both tabs show their sections again. */
    @Test
    fun theDashboardRecreatedOnRotationShowsBothTabsAgain() {
        val launch = Robolectric.buildActivity(Themed::class.java).also { opened = it }.setup()
        launch.get().supportFragmentManager.beginTransaction().add(android.R.id.content, Tabs()).commitNow()
        fun AppCompatActivity.title(page: Class<out Fragment>) = supportFragmentManager.fragments.single().childFragmentManager.fragments
            .firstOrNull(page::isInstance)?.view?.findViewById<TextView>(R.id.hypeTitle2)?.text?.toString()?.takeIf { it.isNotEmpty() }
        assertEquals("Amici invitati (2)", awaitMain { launch.get().title(InvitedFragment::class.java) })
        launch.get().findViewById<ViewPager2>(R.id.pager).setCurrentItem(1, false)
        assertEquals("I tuoi premi", awaitMain { launch.get().title(PremiFragment::class.java) })
        val again = launch.recreate().get()
        assertEquals("I tuoi premi", awaitMain { again.title(PremiFragment::class.java) })
        again.findViewById<ViewPager2>(R.id.pager).setCurrentItem(0, false)
        assertEquals("Amici invitati (2)", awaitMain { again.title(InvitedFragment::class.java) })
    }
}
