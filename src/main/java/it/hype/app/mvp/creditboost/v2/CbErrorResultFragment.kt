/*
 * Shows a KO result screen whose title, body and button label come from the fragment arguments.
 * Its button logs a Mixpanel error event and then returns to the dashboard.
 */
package it.hype.app.mvp.creditboost.v2

import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType

class CbErrorResultFragment : ResultFragment() {

    override val type: ResultType
        get() = ResultType.KO
    override val titleText: String?
        get() = arguments?.getString("titleText")
    override val bodyText: String?
        get() = arguments?.getString("bodyText")
    /**
     * A missing label becomes an empty string, while a missing title or body stays null.
     */
    override val buttonText: String
        get() = arguments?.getString("buttonText") ?: ""

    override val buttonAction: (View) -> Unit
        get() = {
            HypeMixPanel.track("CREDIT_BOOST_ERRORE", mapOf("tipologia" to "generico"))

            goToDashboard()
        }

    private fun goToDashboard() {
        val navController = findNavController()

        val builder = NavOptions.Builder()
        // The inclusive pop removes the existing dashboard and everything above it, so navigating
        // leaves a single dashboard rather than stacking another copy.
        val navOptions = builder
            .setPopUpTo(R.id.dashboard, true)
            .build()

        navController.navigate(R.id.dashboard, null, navOptions)
    }
}
