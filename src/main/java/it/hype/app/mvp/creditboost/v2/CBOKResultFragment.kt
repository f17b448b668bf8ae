/*
 * Shows a success result screen whose type is fixed to OK and whose title, body and button texts
 * come from navigation arguments. The button records a tracking event and then leaves by one of
 * two routes chosen by the installment flag. Either route trims the back stack, and the app bar's
 * back button is hidden, so the user cannot step back into the request flow.
 */
package it.hype.app.mvp.creditboost.v2

import android.os.Bundle
import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType

class CBOKResultFragment: ResultFragment() {

   /**
    * Read lazily from the fragment's arguments bundle through CBOKResultFragmentArgs.fromBundle,
    * so a missing required text throws the first time it is accessed.
    */
   private val args: CBOKResultFragmentArgs by navArgs()

	override val type: ResultType get() = ResultType.OK

	override val bodyText: String get() = args.bodyText

	override val titleText: String get() = args.titleText

	override val buttonText: String get() = args.buttonText

	// Installment requests return to the dashboard; other loans open position keeping
	override val buttonAction: (View) -> Unit  get() = {
		HypeMixPanel.track("CREDIT_BOOST_LOAN_REQUESTED")
		if(!args.isInstallment) {
			val action = CBOKResultFragmentDirections.toPositionKeepingFragment("")
			// Popping up to loansMenuFragment without including it leaves the loans menu directly
			// under position keeping, so back returns there.
			findNavController().navigate(action, NavOptions.Builder().setPopUpTo(R.id.loansMenuFragment, inclusive = false, saveState = false).build())
		} else findNavController().navigate(R.id.dashboard, null, NavOptions.Builder().setPopUpTo(R.id.dashboard, inclusive = true, saveState = false).build())
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The safe call skips hiding the back button when the layout has no view with this id.
		view.findViewById<HypeAppBar>(R.id.hypeappbar)?.hideBackButton()
	}

}
