/*
 * Reacts to each navigation change in MainActivity by starting or cancelling the session timer and
 * showing or hiding the bottom navigation bar. It matches the new destination by the fragment
 * class name when the destination is a fragment destination. Top-level tab screens show the bar,
 * and the statistics screen shows it only if the menu type shows the radar. Login screens cancel
 * the timer and hide the bar. Every other screen restarts the timer and hides the bar, except the
 * savings list. The menu type is fixed at construction.
 */
package it.hype.app.ui.main

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.FragmentNavigator
import it.hype.app.R
import it.hype.app.components.dls.HypeBottomNavigationView
import it.hype.app.ui.dashboard.DashboardFragment
import it.hype.app.ui.loan.LoansMenuFragment
import it.hype.app.ui.login.LoginErrorFragment
import it.hype.app.ui.login.PostLoginErrorFragment
import it.hype.app.ui.login.fast.FastLoginFragment
import it.hype.app.ui.login.firstpage.LoginFirstPageFragment
import it.hype.app.ui.login.postlogin.PostLoginFragment
import it.hype.app.ui.login.strong.StrongLoginFragment
import it.hype.app.ui.menu.implementations.MenuFragment
import it.hype.app.ui.menupayments.PaymentMenuFragment
import it.hype.app.ui.portfolio.PortfolioFragment
import it.hype.app.ui.statistiche.DashboardStatitiche
import timber.log.Timber

internal class DestinationChangeListener(
    private val activity: MainActivity,
    private val type: HypeBottomNavigationView.MenuType,
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        navController: NavController,
        dest: NavDestination,
        args: Bundle?,
    ) {
        // Any other destination type yields a null class name, which matches none of the lists, so
        // it reaches the else branch.
        val fragmentDestination = if (dest is FragmentNavigator.Destination) dest else null

        Timber.d(navController.toString())
        val destinationClassName = fragmentDestination?.className

        // Branches are checked in order, and the first class name match wins.
        when {
            destinationClassName in arrayOf(
                DashboardFragment::class.java.canonicalName,
                PaymentMenuFragment::class.java.canonicalName,
                MenuFragment::class.java.canonicalName,
                PortfolioFragment::class.java.canonicalName,
                LoansMenuFragment::class.java.canonicalName,
            ) -> {
                Timber.d("Home destination: ${dest.label}")
                activity.startAndObserveSessionTimer()
                activity.viewModel.setNavBarVisible(true)
            }

            destinationClassName == DashboardStatitiche::class.java.canonicalName -> {
                Timber.d("Home destination: ${dest.label}")
                activity.startAndObserveSessionTimer()
                activity.viewModel.setNavBarVisible(type.showRadar)
            }

            destinationClassName in arrayOf(
                LoginFirstPageFragment::class.java.canonicalName,
                StrongLoginFragment::class.java.canonicalName,
                FastLoginFragment::class.java.canonicalName,
                PostLoginFragment::class.java.canonicalName,
                PostLoginErrorFragment::class.java.canonicalName,
                LoginErrorFragment::class.java.canonicalName,
            ) -> {
                // Login screens stop the timer instead of restarting it.
                activity.viewModel.cancelTimer()
                activity.viewModel.setNavBarVisible(shouldBeVisible = false)
            }

            else -> {
                // The nav bar stays visible only on the savings list, when savings are shown in the menu
                val menuSavingsDestination = dest.id == R.id.listaRisparmi && type.showSavings

                Timber.d("Other destination: ${dest.label}")
                activity.startAndObserveSessionTimer()
                // For example, R.id.listaRisparmi with showSavings false hides the bar like any
                // other screen.
                activity.viewModel.setNavBarVisible(shouldBeVisible = menuSavingsDestination)
            }
        }
    }
}
