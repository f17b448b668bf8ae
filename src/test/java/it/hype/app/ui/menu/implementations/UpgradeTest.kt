package it.hype.app.ui.menu.implementations

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.wolf.entrypoint.WolfEntryPointViewModel
import it.hype.app.ui.wolf.getWolfEntryPointUri
import it.hype.core.model.vo.newwalkthrough.NewWalkthroughKey
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J33, the premium plan: the menu's upgrade chip for the customer's plan, and the premium contents' entry point. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpgradeTest {

    @get:Rule
    val bank = LoggedInBackend()

    @Test
    fun thePlusCustomerIsOfferedTheUpgradeAndThePremiumContentsOpenTheirPage() {
        val menu = MenuViewModel(SavedStateHandle())
        menu.getMenuItems()
        val chip = awaitMain { menu.liveUpgradeChip.value }
        assertEquals("Passa a Premium" to "https://www.bank.example/upgrade", chip.title to chip.link)
        assertEquals("https://www.bank.example/upgrade/done", chip.returnUrl)
        val wolf = awaitMain { menu.liveWolfEntryPointState.value } as MenuViewModel.WolfEntryPointState.Content
        assertEquals("In onda", wolf.data.onAirTitle)

        // The entry point's first episode: no walkthrough left to show, so its page opens
        val entry = WolfEntryPointViewModel()
        entry.loadData()
        val episode = awaitMain { entry.data }.feedSlider.first()
        assertEquals("android-app:/it.hype.app/flutter_fragment?initialRoot=/wolf_podcast/video-content/42", getWolfEntryPointUri(episode.element))
        val walkthroughs = mutableListOf<Any?>()
        entry.walkthrough.observeForever { walkthroughs += it }
        entry.loadWalkthrough(NewWalkthroughKey.SectionAccessKey.WolfSection())
        assertEquals(listOf(null), awaitMain { walkthroughs.takeIf { it.isNotEmpty() } })
    }
}
