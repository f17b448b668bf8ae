/*
 * Runs MainActivity against a BankBackend that each test instance starts and stops. The first test
 * goes from the home tab's last movements, through "see all", to a movement's detail. It finds
 * rows by walking the view tree for HypeRow views. The other two tests build Epoxy rows in a bare
 * themed activity, then rebuild them with new data. They check that the shown text and the value
 * sent on a tap both come from the new data, not from the first binding. The h1200dp qualifier
 * gives a tall screen, so more rows are laid out at once.
 */
package it.hype.app.ui.movements

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.chip.Chip
import it.hype.app.R
import it.hype.app.components.dls.HypeDetailRow
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.DettaglioFragmentBinding
import it.hype.app.databinding.FragmentDashboard2Binding
import it.hype.app.mvp.launchLoggedIn
import it.hype.app.mvp.navigation
import it.hype.app.mvp.screen
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.app.ui.dashboard.DashboardFragment
import it.hype.app.ui.details.ActionItemRow_
import it.hype.app.ui.details.DetailFragment
import it.hype.app.ui.details.DetailItemRow_
import it.hype.app.ui.details.DetailMoreInfoItemRow_
import it.hype.app.ui.main.bottomBarNavigate
import it.hype.core.model.vo.movement.DetailButton
import it.hype.core.model.vo.movement.Element
import it.hype.core.model.vo.movement.IconRow
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BankBackend

/** Movements from the home tab: the last movements' "see all" opens the list, and a movement's row its detail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class, qualifiers = "h1200dp")
class MovementsScreenTest {

    private val backend = BankBackend.start()

    @After
    fun stop() = backend.stop()

    /**
     * Depth-first: a HypeRow is returned without looking inside it, any other ViewGroup is
     * searched through its children, and a plain view adds nothing.
     */
    private fun View.rows(): Sequence<HypeRow> = if (this is HypeRow) sequenceOf(this) else (this as? ViewGroup)?.children?.flatMap { it.rows() } ?: emptySequence()

    @Test
    fun seeAllListsTheMovementsAndARowOpensItsDetail() {
        val main = launchLoggedIn()
        main.navigation().navController.bottomBarNavigate(R.id.dashboard)
        // Binds to the dashboard's existing view, so the binding finds views already inflated
        // rather than new ones.
        val last = FragmentDashboard2Binding.bind(awaitMain { main.screen<DashboardFragment>() }.requireView()).lastMovementsBlock.movementsList
        // The last row, after the last movements, is "see all"
        awaitMain { last.takeIf { it.childCount > 1 } }.run { getChildAt(childCount - 1) }.performClick()
        // Runs the main looper's pending tasks so the navigation started by the click completes
        // before the next screen is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val list = awaitMain { main.screen<ListMovementsFragment>() }
        // firstOrNull returns null until the row is bound, so the wait covers the list's loading.
        val supermarket = awaitMain { list.requireView().rows().firstOrNull { it.title == "Supermercato" } }
        supermarket.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val detail = DettaglioFragmentBinding.bind(awaitMain { main.screen<DetailFragment>() }.requireView())
        // The amount is read once it is no longer empty, so the check waits for the detail's data
        // and not just its view.
        assertEquals("- 45,90 €", awaitMain { detail.amount.text.toString().takeIf { it.isNotEmpty() } })
    }

    /** A detail's button row given another button: the chip shows it and a tap sends it. */
    @Test
    fun aButtonRowGivenAnotherButtonShowsAndSendsIt() {
        // The theme is set before setup creates the views, and track hands the activity to the
        // test application.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { TestHypeApplication.track(it); it.get().setTheme(R.style.AppTheme) }.setup().get()
        val tapped = mutableListOf<String?>()
        // A var captured by the withModels block, so each rebuild reads whatever button it holds
        // at that time.
        var button = DetailButton(title = "Dividi la spesa")
        val rows = EpoxyRecyclerView(activity).also { activity.setContentView(it) }
        rows.withModels { add(ActionItemRow_().id("button").actionRow(button).clickAction { tapped += it.title }) }
        // Waits for the first build to show a chip before the data is changed.
        awaitMain { rows.getChildAt(0) as? Chip }
        button = DetailButton(title = "Ricevuta")
        // Reruns the withModels block, which now reads the second button.
        rows.requestModelBuild()
        // Advances the main looper's clock by a second so the queued rebuild runs and is bound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val chip = rows.getChildAt(0) as Chip
        chip.performClick()
        // One list holds the chip's text and every tapped title, so a stale first binding shows up
        // as "Dividi la spesa" in either place, and an extra or missing tap changes the list's
        // size.
        assertEquals(listOf<String?>("Ricevuta", "Ricevuta"), listOf(chip.text.toString()) + tapped)
    }

    /** A detail row and a more-info row given others: they show the new titles and a tap sends the new row. */
    @Test
    fun theDetailRowsGivenOtherRowsShowAndSendThem() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { TestHypeApplication.track(it); it.get().setTheme(R.style.AppTheme) }.setup().get()
        val tapped = mutableListOf<String?>()
        // Vars captured by the model block, so the rebuild below binds the new rows.
        var row = Element(title = "Data").toRow()
        var more = Element(row = IconRow(title = "Data")).toRowMoreInfo()
        val rows = EpoxyRecyclerView(activity).also { activity.setContentView(it) }
        rows.withModels {
            add(DetailItemRow_().id("row").row(row).clickAction { tapped += it.title })
            add(DetailMoreInfoItemRow_().id("more").row(more))
        }
        // Waits for the second row's inner view, so both models have been bound before the data
        // changes.
        awaitMain { rows.getChildAt(1)?.findViewById<HypeRow>(R.id.detailrow) }
        row = Element(title = "Causale").toRow()
        more = Element(row = IconRow(title = "Causale")).toRowMoreInfo()
        rows.requestModelBuild()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val detail = rows.getChildAt(0).findViewById<HypeDetailRow>(R.id.detailrow)
        detail.performClick()
        val moreInfo = rows.getChildAt(1).findViewById<HypeRow>(R.id.detailrow)
        // Expects three entries: the detail row's title, the more-info row's title and the one tap
        // sent, all of them the new title.
        assertEquals(listOf<String?>("Causale", "Causale", "Causale"), listOf(detail.title, moreInfo.title?.toString()) + tapped)
    }
}
