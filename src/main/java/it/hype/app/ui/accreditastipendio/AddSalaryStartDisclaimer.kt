/*
 * Shows a disclaimer page that the view model loads, inside a frame this fragment builds in code
 * rather than from a layout. onCreateView makes the frame and gives it an id that is kept across
 * state saves. onViewCreated then registers observers for the disclaimer, error and loading
 * streams. onStart asks the view model for the disclaimer, and the result arrives through those
 * observers.
 */
package it.hype.app.ui.accreditastipendio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.CONTAINER_ID_KEY
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.keptContainerId
import it.hype.app.util.showToast

class AddSalaryStartDisclaimer : Fragment() {

    private val viewModel: AddSalaryViewModel by viewModels()
    // The frame's id, kept for the fragment's life and saved with its state, so the page finds it
    // again when the view comes back or the screen is restored
    private var containerId = View.NO_ID

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no parent container, null is returned, so no view exists, onViewCreated is not
        // called and no observers are registered.
        return container?.context?.let {
            containerId = keptContainerId(containerId, savedInstanceState)
            return FrameLayout(it).apply {
                id = containerId
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(CONTAINER_ID_KEY, containerId)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so returning to the screen fetches the disclaimer again; the
        // observers already exist because onViewCreated comes first.
        viewModel.getDisclaimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.liveDataDisclaimer.observe(viewLifecycleOwner, {
            // The page's navigation action backs out through the host activity.
            val disclaimerPage = GenericDisclaimerPage.getInstance(
                page = it,
                navigationAction = {
                    activity?.onBackPressed()
                }
            )
            childFragmentManager.run {
                beginTransaction().run {
                    // Each emitted disclaimer takes the place of the page already in this frame.
                    replace(view.id, disclaimerPage, GenericDisclaimerPage.TAG)
                    commit()
                }
            }
        })
        viewModel.liveDataError.observe(viewLifecycleOwner, {
            // Only a true value acts: the toast shows, then this destination is left; false is
            // ignored.
            if (it) {
                showToast(R.string.errore_rete)
                findNavController().navigateUp()
            }
        })
        // The host activity must be MainActivity for this cast to succeed.
        viewModel.liveDataLoading.observe(viewLifecycleOwner, {
            (activity as MainActivity).showLoader(it)
        })

    }
}
