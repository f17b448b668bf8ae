/*
 * A full-screen dialog built from its layout. The toolbar's cancel icon dismisses it, and tapping
 * the text5 view opens in the browser the DISPUTE_URL value read from the static URL preferences.
 */
package it.hype.app.mvp.movements.movementlist

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import it.hype.app.R
import it.hype.app.preferences.UrlStatic
import it.hype.app.util.browser
import it.hype.app.util.getHypeDrawable
import it.hype.components.views.HypeTextView

class InfoMovementAccountedFragment : DialogFragment(R.layout.info_mov_accounted_fragment) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is created, or the full-screen theme would not
        // apply.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar_actionbar)
        toolbar.navigationIcon = getHypeDrawable(R.drawable.icon_cancel, R.color.cloudy_blue)
        toolbar.setNavigationOnClickListener { dialog?.dismiss() }

        view.findViewById<HypeTextView>(R.id.text5).setOnClickListener {
            // The tap does nothing while the fragment has no activity, since both the preference
            // lookup and the browser call need one.
            activity?.let { currentActivity ->
                val disputeUrl = UrlStatic.getPreference(activity).getValue("DISPUTE_URL")
                currentActivity.browser(disputeUrl)
            }
        }
    }
}
