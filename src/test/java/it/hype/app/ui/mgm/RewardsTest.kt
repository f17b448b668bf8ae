/*
 * Calls the invite-friends view models directly against the logged-in backend and reads their live
 * data. The walkthrough, the dashboard's tab titles, its invited and rewards sections, and two
 * full lists are each loaded by a get call. The result is then awaited. Rows are filtered by type
 * because the sections mix row kinds: titles, cards and entries.
 */
package it.hype.app.ui.mgm

import android.app.Application
import it.hype.app.components.dls.CardInfo
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.mgm.rewards.RewardsViewModel
import it.hype.app.ui.mgm.rewards.inviti.ListInvitedViewModel
import it.hype.app.ui.mgm.rewards.premi.ListRewardViewModel
import it.hype.app.ui.mgm.wt.WtMgmViewModel
import it.hype.core.model.vo.InvitedTitle
import it.hype.core.model.vo.Invitati
import it.hype.core.model.vo.mgm.RowInvited
import it.hype.core.model.vo.mgm.RowRewards
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        // first() fails the test on an empty walkthrough as well as on a wrong title.
        assertEquals("Invita i tuoi amici", awaitMain { walkthrough.walkThrough.value }.first().title)

        val rewards = RewardsViewModel()
        rewards.getData()
        assertEquals(listOf("Invitati", "Premi"), awaitMain { rewards.tabTitles.value })

        val invited = awaitMain { rewards.invitedSection.value }
        // The carousel must hold exactly one card, and it must be a CardInfo; the cast fails on
        // any other kind.
        assertEquals("Il tuo codice: MARIO123", (invited.carousel!!.single() as CardInfo).title)
        assertEquals(listOf("Luca Verdi", "Sara Neri"), invited.rows!!.filterIsInstance<RowInvited>().map { it.title })

        // Luca opened his account, Sara hasn't yet
        val earned = awaitMain { rewards.rewardsSection.value }
        // One reward row for two invited friends: only the friend who opened an account earns one.
        assertEquals(listOf("Bonus invito: Luca Verdi"), earned.rows!!.filterIsInstance<RowRewards>().map { it.title })
        // With a single joined friend the earned total equals that friend's bonus, 10,00 €.
        assertEquals("Hai guadagnato 10,00 €", (earned.carousel!!.single() as CardInfo).title)

        val list = ListInvitedViewModel()
        list.getData()
        val rows = awaitMain { list.invitedSection.value }
        // The list starts with a title row, and the two Invitati rows follow it.
        assertTrue(rows.first() is InvitedTitle)
        assertEquals(2, rows.count { it is Invitati })
    }

    @Test
    fun theFullListOfInvitedFriendsShowsTheirRowsThoughTheyHaveNoDownload() {
        // "Vedi tutti" under the invited friends opens this list; its rows carry no action
        val list = ListRewardViewModel()
        // The path passed to getData selects which list is loaded; the invited friends come back
        // as RowRewards rows.
        list.getData("reward/list/invited")
        val rows = awaitMain { list.rewardSection.value }.filterIsInstance<RowRewards>()
        assertEquals(listOf("Luca Verdi", "Sara Neri"), rows.map { it.title })
    }
}
