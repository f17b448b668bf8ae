/*
 * Shows a disclaimer screen for a pending credit request. Its view binding exists only between
 * onCreateView and onDestroyView, and the listeners use safe calls on it. On creation it logs a
 * tracking event. The app bar navigates up, while the info button records a user property and then
 * resets navigation to the dashboard.
 */
package it.hype.app.mvp.creditboost.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.databinding.FragmentPendingRequestBinding
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.core.model.vo.DisclaimerPage

class CBPendingRequestFragment: Fragment() {

	private var disclaimerPage: DisclaimerPage? = null
	private var binding: FragmentPendingRequestBinding? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = FragmentPendingRequestBinding.inflate(inflater)
		return binding?.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Releasing the binding here keeps the fragment, which can outlive its view, from holding
		// the destroyed view hierarchy.
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		HypeMixPanel.track("CREDIT_BOOST_DISCLAIMER", mapOf("tipologia" to "CB_in_accettazione"))

		binding?.hypeappbar?.setNavigationOnClickListener {
			findNavController().navigateUp()
		}

		binding?.buttonInfo?.setOnClickListener {
			HypeMixPanel.setUserProperty(mapOf("credit_boost_available" to "pending"))
			// Popping the dashboard inclusively before navigating to it leaves a single fresh
			// dashboard entry rather than stacking a second one.
			findNavController().navigate(R.id.dashboard, null, NavOptions.Builder().setPopUpTo(R.id.dashboard, inclusive = true, saveState = false).build())
		}
	}

	companion object {
		/**
		 * Assigns the page to the field on the new instance; the arguments bundle is not used.
		 */
		fun getInstance(page: DisclaimerPage?) = CBPendingRequestFragment().also { it.disclaimerPage = page }
	}
}
