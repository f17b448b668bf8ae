package it.hype.app.ui.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import it.hype.app.components.compose.HypeTheme
import it.hype.app.components.isDarkTheme

/**
 * Hosts the help screen built by MainHelpFragmentOld inside the Hype theme.
 */

class HelpFragmentOld : Fragment() {

    /**
     * Fragment-scoped: the same instance survives configuration changes and is cleared when this
     * fragment is finally destroyed.
     */
    private val viewModel: HelpViewModelOld by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            // Dark mode is decided from the host activity.
            HypeTheme(isDarkTheme(requireActivity())) {
                MainHelpFragmentOld(this@HelpFragmentOld, viewModel, requireActivity())
            }
        }
    }
}
