package it.hype.app.ui.menu.implementations

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import it.hype.app.R
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.wolf.entrypoint.WolfEntryPointViewModel
import it.hype.app.ui.wolf.getWolfEntryPointUri
import it.hype.core.model.vo.newwalkthrough.NewWalkthroughKey
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J33, the premium plan: the menu screen's upgrade chip for the customer's plan, and its premium contents' entry point. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpgradeTest {

    @get:Rule
    val bank = LoggedInBackend()

    @Test
    fun thePlusCustomerIsOfferedTheUpgradeAndThePremiumContentsOpenTheirPage() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val screen = MenuFragment().also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        val chip = awaitMain { screen.binding?.upgradeChip?.takeIf { it.text.isNotEmpty() } }
        assertEquals("Passa a Premium" to true, chip.text.toString() to chip.isVisible)
        val offer = ViewModelProvider(screen)[MenuViewModel::class.java].liveUpgradeChip.value!!
        assertEquals("https://www.bank.example/upgrade" to "https://www.bank.example/upgrade/done", offer.link to offer.returnUrl)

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
}
