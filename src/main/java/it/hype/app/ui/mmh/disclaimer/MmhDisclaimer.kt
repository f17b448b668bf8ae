/*
 * Shows a disclaimer page chosen by the navigation argument disclaimerId. onViewCreated asks the
 * view model for the page and observes three streams. Loading drives the host activity's loader. A
 * loaded page is embedded into this fragment's own frame as a child fragment. An error shows a
 * toast and goes back. The frame's id is kept across state saves so the child page can be placed
 * into the same container.
 */
package it.hype.app.ui.mmh.disclaimer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.CONTAINER_ID_KEY
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.keptContainerId
import it.hype.app.util.showToast
import it.hype.core.model.vo.DisclaimerPage

class MmhDisclaimer: Fragment() {

    private val viewModel: MmhDisclaimerViewModel by viewModels()
    private val args: MmhDisclaimerArgs by navArgs()
    /**
     * Starts as View.NO_ID until onCreateView assigns it. It is saved under CONTAINER_ID_KEY in
     * onSaveInstanceState and passed to keptContainerId together with the restored bundle.
     */
    private var containerId = View.NO_ID

    private fun showDisclaimer(disclaimer: DisclaimerPage) {

        // Only the AIS_INACTIVE_NEWIDENTITY case gets a tag and an action that goes back to the
        // bank choice. Every other id continues to the profiles screen with the same bankId and
        // serviceId.
        val genericDisclaimerPage = GenericDisclaimerPage.getInstance(page = disclaimer,
            tag = if (args.disclaimerId == "AIS_INACTIVE_NEWIDENTITY") "MMH_BANCA_NON_DISPONIBILE" else null,
            customAction = { page ->
                // Navigates with the disclaimer page's own NavController
                page.findNavController().navigate(if (args.disclaimerId == "AIS_INACTIVE_NEWIDENTITY") {
                    MmhDisclaimerDirections.backToMmhChooseBankFragment()
                } else {
                    MmhDisclaimerDirections.toMmhProfilesFragment(
                        bankId = args.bankId, serviceId = args.serviceId
                    )
                })
            }, navigationAction = { page ->
               page.findNavController().navigateUp()
            }
        )

        val fm: FragmentManager? = childFragmentManager
        val ft: FragmentTransaction? = fm?.beginTransaction()
        // The page is placed through this fragment's child fragment manager, into this fragment's frame.
        // If the view is null, nothing is shown.
        view?.id?.let { ft?.replace(it, genericDisclaimerPage, GenericDisclaimerPage.TAG)?.commit() }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = container?.context?.let {
        FrameLayout(it).apply {
            containerId = keptContainerId(containerId, savedInstanceState)
            id = containerId
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(CONTAINER_ID_KEY, containerId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getMmhDisclaimer(args.disclaimerId)

        with(viewModel) {
            // The cast requires MainActivity as the host, and any other activity makes it throw.
            loading.observe(viewLifecycleOwner, (activity as MainActivity)::showLoader)
            disclaimer.observe(viewLifecycleOwner) {
                showDisclaimer(it)
            }
            error.observe(viewLifecycleOwner) {
                // On error the toast is shown and this fragment is left through navigateUp, so the
                // user returns to the previous destination.
                showToast(R.string.errore_rete)
                findNavController().navigateUp()
            }
        }

    }

}
