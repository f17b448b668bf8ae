/*
 * Shows the smartphone insurance product description. Its continue button records an analytics
 * event and navigates to InfoProvider, passing "main" as the origin and forwarding any link from
 * its own arguments.
 */
package it.hype.app.ui.insurance.smartphone

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.components.views.HypeButton

class ProductDescription : Fragment(R.layout.fragment_phone_insurance_new) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a null link leave this empty.
        var link = ""
        arguments?.let {
            link = ProductDescriptionArgs.fromBundle(it).link.orEmpty()
        }
        view.findViewById<HypeAppBar>(R.id.hypeappbar).setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        view.findViewById<HypeButton>(R.id.btn_prosegui).setOnClickListener {
            HypeMixPanel.track("INSURANCE_SMARTPHONE_LEGALINFO")
            // Passing "main" makes InfoProvider show its footer section.
            findNavController().navigate(ProductDescriptionDirections.actionProductDescriptionToInfoProvider3("main",link))
        }
    }
}
