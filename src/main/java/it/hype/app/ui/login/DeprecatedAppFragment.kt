/*
 * Shows the update-required screen. onCreateView returns a ComposeView that renders
 * MainDeprecatedApp inside HypeTheme, with the dark flag taken from the host activity.
 */
package it.hype.app.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import it.hype.app.components.compose.HypeTheme
import it.hype.app.components.isDarkTheme

class DeprecatedAppFragment: Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                HypeTheme(isDarkTheme(requireActivity())) {
                    // activity can be null here, and when it is, the update button does nothing.
                    MainDeprecatedApp(activity)
                }
            }
        }
    }
}
