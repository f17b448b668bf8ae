package it.hype.app.ui.portfolio

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.FragmentChooseRechargeCardMethodNewBinding
import it.hype.app.mvp.launchLoggedIn
import it.hype.app.mvp.navigation
import it.hype.app.mvp.screen
import it.hype.app.ui.awaitMain
import it.hype.app.ui.chooserechargecardmethod.ChooseRechargeCardMethodFragment
import it.hype.app.ui.dashboard.DashboardFragment
import it.hype.app.ui.dashboard.DashboardFragmentDirections
import it.hype.app.ui.main.MainActivity
import it.hype.app.ui.main.bottomBarNavigate
import it.hype.app.util.GenericWalkThroughFragment
import org.robolectric.Shadows.shadowOf

/** For the screens' tests: the main activity after login, on the bottom bar's [tab]. */
fun openTab(tab: Int): MainActivity = launchLoggedIn().also { it.navigation().navController.bottomBarNavigate(tab) }

/** The screen the main activity shows, once it is a [T] with its view. */
inline fun <reified T : Fragment> MainActivity.await(): T =
    awaitMain { navigation().childFragmentManager.primaryNavigationFragment?.takeIf { it is T && it.view != null } as T? }

/** Taps the row titled [title] of [list] (a HypeRow, as the app's menus have). */
fun RecyclerView.tapRow(title: String) = awaitMain {
    (0 until (adapter?.itemCount ?: 0)).firstNotNullOfOrNull { i ->
        scrollToPosition(i)
        shadowOf(Looper.getMainLooper()).idle()
        findViewHolderForAdapterPosition(i)?.itemView?.let { it as? HypeRow ?: it.findViewById<HypeRow>(R.id.row) }?.takeIf { it.title?.toString() == title }
    }
}.findViewById<View>(R.id.row).performClick()

/** The recharge hub's list of ways, from the dashboard's balance card's recharge button (a compose one). */
fun MainActivity.openRechargeHub(): RecyclerView {
    navigation().navController.bottomBarNavigate(R.id.dashboard)
    awaitMain { screen<DashboardFragment>() }
    navigation().navController.navigate(DashboardFragmentDirections.toRechargeCard())
    return FragmentChooseRechargeCardMethodNewBinding.bind(awaitMain { screen<ChooseRechargeCardMethodFragment>() }.requireView()).actions
}

/** The portfolio tab's row titled [title] tapped. */
fun openFromPortfolio(title: String): MainActivity = openTab(R.id.portfolioFragment).also {
    it.await<PortfolioFragment>().requireView().findViewById<RecyclerView>(R.id.list).tapRow(title)
}

/**
 * Awaits [value] as awaitMain does, going on from the walkthrough a first visit shows over the screen
 * (to its last slide, then its button); the app's "already seen" flags outlive a test, so it may not show.
 */
fun <T : Any> MainActivity.pastWalkthrough(value: () -> T?): T = awaitMain {
    (supportFragmentManager.fragments + screen<Fragment>()?.childFragmentManager?.fragments.orEmpty()).firstNotNullOfOrNull { (it as? GenericWalkThroughFragment)?.view?.takeIf(View::isShown) }?.let { wt ->
        wt.findViewById<View>(R.id.salta_btn).takeIf(View::isShown)?.performClick()
        wt.findViewById<View>(R.id.btn_prosegui).takeIf(View::isShown)?.performClick()
        null
    } ?: value()
}

/** The texts [view] shows. */
fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Taps the view of [root] that shows [text] (a button's title, or the row whose title it is). */
fun tapText(root: View, text: String) {
    fun find(v: View): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    // A row's title: the row takes the tap
    val shown = awaitMain { find(root) }
    (generateSequence(shown.parent) { it.parent }.firstOrNull { it is HypeRow } as HypeRow?)?.findViewById<View>(R.id.row)?.performClick() ?: shown.performClick()
}
