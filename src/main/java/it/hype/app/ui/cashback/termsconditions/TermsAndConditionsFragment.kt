/*
 * Shows a terms-and-conditions document taken from the navigation arguments: its title goes in the
 * app bar, its HTML in a WebView, and its action and footer on a bottom button. Pressing the
 * button asks the view model to sign. The view model's accepted result then decides where
 * navigation goes. A Mixpanel event is tracked each time the view is created.
 */
package it.hype.app.ui.cashback.termsconditions

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.components.dls.HypeBottomButton
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.util.showToast

class TermsAndConditionsFragment : Fragment(R.layout.cashback_stato_tac) {

    private val viewModel: TermsAndConditionsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        HypeMixPanel.track("CASHBACK_TeC")

        val hypeAppBar = view.findViewById<HypeAppBar>(R.id.hypeappbar)

        // Tipo di termini e condizioni
        arguments?.let {
            // This block runs only when arguments are present; the Safe Args class reads the tandc
            // value from the bundle.
            val args = TermsAndConditionsFragmentArgs.fromBundle(it)
            val tandc = args.tandc
            hypeAppBar.title = tandc.title
            hypeAppBar.setNavigationOnClickListener {
                findNavController().popBackStack(R.id.cashBackSelectorFragment, false)
            }

            val wv: WebView = view.findViewById(R.id.wv)
            // With a null base URL, the HTML is loaded as UTF-8 text.
            wv.loadDataWithBaseURL(null, tandc.html, "text/html", "utf-8", null)

            val button: HypeBottomButton = view.findViewById(R.id.button)
            // A null action content is sent to sign as an empty string.
            button.actionBlueButton = {
                viewModel.sign(tandc.action.content ?: "")
            }
            button.titleBlueButton = tandc.action.title
            button.description = tandc.footer
        }
        // This pops the back stack up to and including cashbackMainFragment.
        hypeAppBar.setNavigationOnClickListener {
            findNavController().popBackStack(R.id.cashbackMainFragment, true)
        }

        // On success one entry is popped. On failure, the back stack returns to
        // cashBackSelectorFragment, which stays on the stack, and a generic error toast is shown.
        viewModel.accepted.observe(viewLifecycleOwner) { success ->
            if (success) {
                findNavController().popBackStack()
            } else {
                findNavController().popBackStack(R.id.cashBackSelectorFragment, false)
                showToast(R.string.errore_generico)
            }
        }
    }
}
