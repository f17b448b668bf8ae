/*
 * Shows a screen whose text comes from the navigation arguments, opens ContestCache.rulesUrl in a
 * browser when the rules label is tapped, and sets up the app bar with an emptied menu and an up
 * button that navigates back.
 */
package it.hype.app.mvp.membergetmember

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.util.browser
import it.hype.components.views.HypeTextView

/**
 * [Deprecated(message = "Replaced by new Loyalty")]
 */
@Deprecated(message = "Replaced by new Loyalty")
class PremiAccumulati : Fragment(R.layout.premi_accumulati) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val myArgs = arguments

        // Arguments are optional here, and without them the text view keeps its layout content;
        // when they are present, fromBundle throws if "text" is missing or null.
        if (myArgs != null) {
            val args = PremiAccumulatiArgs.fromBundle(myArgs)
            view.findViewById<HypeTextView>(R.id.textView).text = args.text
        }

        view.findViewById<HypeTextView>(R.id.regolamento).setOnClickListener {
            activity?.let { it.browser(ContestCache.rulesUrl) }
        }

        val toolbar: HypeAppBar = view.findViewById(R.id.hypeAppBar)
        // The host activity must be an AppCompatActivity, or this cast throws ClassCastException.
        toolbar.setsupportActionBar(activity as AppCompatActivity)
        toolbar.toolbarLayout?.menu?.clear()
        toolbar.setNavigationOnClickListener {
            toolbar.findNavController().navigateUp()
        }
    }
}
