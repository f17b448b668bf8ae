/*
 * Shows a card verification disclaimer inside a bare FrameLayout, then moves on to the card web
 * view. On every resume it asks its view model to load a verify URL and a disclaimer page.
 * Observers tied to the view lifecycle handle the results: they pass the loader flag to
 * MainActivity, store the URL, and add each disclaimer page as a child fragment. The order
 * matters: onCreateView supplies the frame, onViewCreated wires the observers, and onResume
 * triggers the loads the observers react to.
 */
package it.hype.app.ui.wallet.disclaimer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.GenericDisclaimerPage
import it.hype.core.model.vo.ActionType

class VerifyCardDisclaimer : Fragment() {

    private val viewModel: VerifyCardDisclaimerViewModel by viewModels()
    private var urlToCall = ""
    // The frame's id, kept for the fragment's life so the pages find it again when the view comes back
    private val containerId = View.generateViewId()


    private fun observe() {
        // The safe cast skips the loader entirely when the host activity is not MainActivity.
        viewModel.loaderData.observe(viewLifecycleOwner) {
            (requireActivity() as? MainActivity)?.showLoader(it)
        }
        viewModel.url.observe(viewLifecycleOwner) {
            urlToCall = it
        }
        viewModel.errorData.observe(viewLifecycleOwner) {
        }

        viewModel.disclaimerLiveData.observe(viewLifecycleOwner) {
            // Overwrites the incoming page's action type with CUSTOM before it is built; a page
            // without an action passes through unchanged because of the safe call.
            it.action?.type = ActionType.CUSTOM.type
            val disclaimerFragment =
                GenericDisclaimerPage.getInstance(
                    page = it,
                    customAction = {
                        HypeMixPanel.track("RICARICA_CON_CARTA_VERIFICA")
                        this.findNavController()
                            .navigate(
                                VerifyCardDisclaimerDirections.actionVerifyCardDisclaimerToVerifyCardWebViewFragment()
                            )
                    },
                    navigationAction = {
                        findNavController().popBackStack()
                    }
                )
            // The page goes into this fragment's child fragment manager, targeting its FrameLayout
            // by its generated id. Every new disclaimer value adds another page.
            childFragmentManager.beginTransaction().apply {
                // The root view here is the FrameLayout created in onCreateView, so its id equals
                // containerId.
                add(
                    view?.id!!, disclaimerFragment,
                    GenericDisclaimerPage.TAG
                )
                commit()
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With a null container no view is created, and onViewCreated is then never called, so no
        // observers are registered.
        return container?.context?.let {
            FrameLayout(it).apply {
                id = containerId
            }

        }

    }

    /**
     * Both loads run on every resume, so coming back from the web view requests the URL and
     * disclaimer again.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadVerifyUrl()
        viewModel.getDisclaimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe()

    }
}
