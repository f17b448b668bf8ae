/*
 * Shows provider information with a back button and a continue button. On continue, it records an
 * analytics event and navigates to the add-insurance screen, passing along the link received in
 * its arguments.
 */
package it.hype.app.ui.insurance.smartphone

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.util.setVisible
import it.hype.components.views.HypeButton

class InfoProvider : Fragment(R.layout.fragment_simplesurance_info_from_main_new) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<HypeAppBar>(R.id.hypeappbar).setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // Stays empty when there are no arguments, so navigation still gets a non-null link.
        var link = ""
        arguments?.let {
            // The footer is shown only when the caller passed from equal to "main".
            view.findViewById<View>(R.id.footer_section).setVisible(InfoProviderArgs.fromBundle(it).from == "main")
            link= InfoProviderArgs.fromBundle(it).link.orEmpty()
        }

        view.findViewById<HypeButton>(R.id.btn_prosegui).setOnClickListener {
            HypeMixPanel.track("INSURANCE_SMARTPHONE_DEVICE")
            findNavController().navigate(InfoProviderDirections.actionInfoProvider3ToAddInsuranceFragment(link))
        }
    }
}
