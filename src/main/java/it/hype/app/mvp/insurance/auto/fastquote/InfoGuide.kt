/*
 * Shows a help screen whose app bar closes it by popping the back stack. The body shows the help
 * string passed as a navigation argument, and the secondary text view is hidden.
 */
package it.hype.app.mvp.insurance.auto.fastquote

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.components.views.HypeTextView

class InfoGuide : Fragment(R.layout.auto_insurance_prima) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val hypeAppBar = view.findViewById<HypeAppBar>(R.id.hypeappbar)
        with(hypeAppBar) {
            title = getString(R.string.tipo_guida)
            iconSx = R.drawable.icon_cancel
            setNavigationOnClickListener { findNavController().popBackStack() }
        }
        // With no arguments, the body keeps the layout's text. With arguments present, fromBundle
        // throws if help is missing or null.
        arguments?.let {
            val args = InfoGuideArgs.fromBundle(it)
            view.findViewById<HypeTextView>(R.id.body).text = args.help
        }
        view.findViewById<HypeTextView>(R.id.perSapere).visibility = View.GONE
    }
}
