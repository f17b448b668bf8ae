package it.hype.app.ui.movements

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.DettaglioFragmentBinding
import it.hype.app.databinding.FragmentDashboard2Binding
import it.hype.app.mvp.launchLoggedIn
import it.hype.app.mvp.navigation
import it.hype.app.mvp.screen
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.app.ui.dashboard.DashboardFragment
import it.hype.app.ui.details.DetailFragment
import it.hype.app.ui.main.bottomBarNavigate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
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

    private fun View.rows(): Sequence<HypeRow> = if (this is HypeRow) sequenceOf(this) else (this as? ViewGroup)?.children?.flatMap { it.rows() } ?: emptySequence()

    @Test
    fun seeAllListsTheMovementsAndARowOpensItsDetail() {
        val main = launchLoggedIn()
        main.navigation().navController.bottomBarNavigate(R.id.dashboard)
        val last = FragmentDashboard2Binding.bind(awaitMain { main.screen<DashboardFragment>() }.requireView()).lastMovementsBlock.movementsList
        // The last row, after the last movements, is "see all"
        awaitMain { last.takeIf { it.childCount > 1 } }.run { getChildAt(childCount - 1) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = awaitMain { main.screen<ListMovementsFragment>() }
        val supermarket = awaitMain { list.requireView().rows().firstOrNull { it.title == "Supermercato" } }
        supermarket.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val detail = DettaglioFragmentBinding.bind(awaitMain { main.screen<DetailFragment>() }.requireView())
        assertEquals("- 45,90 €", awaitMain { detail.amount.text.toString().takeIf { it.isNotEmpty() } })
    }
}
