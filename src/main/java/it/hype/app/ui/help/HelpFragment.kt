package it.hype.app.ui.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import it.hype.app.components.isDarkTheme
import it.hype.app.components.compose.HypeTheme
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.ui.newwalkthrough.NewWalkthroughFragment
import it.hype.core.model.vo.newwalkthrough.NewWalkthroughKey

class HelpFragment : Fragment() {

    internal val viewModel: HelpViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(requireContext()).apply {
        setContent {
            // The theme follows the activity's dark-theme setting.
            HypeTheme(requireActivity().isDarkTheme()) {
                MainHelpFragment(this@HelpFragment, viewModel, requireActivity())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so no walkthrough opens after the view is destroyed. Null
        // values are ignored.
        viewModel.walkthrough.observe(viewLifecycleOwner) {
            if (it != null)
                // Shown on the activity's fragment manager rather than this fragment's child
                // manager, with the chatbot section as access key.
                NewWalkthroughFragment.getInstance(
                    walkthrough = it,
                    sectionAccessKey = NewWalkthroughKey.SectionAccessKey.ChatbotSection(),
                    customAnalyticsScreenName = "DASHBOARD"
                ).show(requireActivity().supportFragmentManager)
        }
    }

}
