/*
 * Shows the invited sections in a vertical recycler view, with data coming from a view model.
 * Observers tied to the view lifecycle send loading state to the activity, errors to an error
 * screen, sections to the controller and the title to the app bar. A row's more-info tap opens a
 * screen with that row's help text.
 */
package it.hype.app.ui.mgm.rewards.inviti

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import it.hype.app.databinding.ListInvitiFragmentBinding
import it.hype.app.ui.main.MainActivity

class ListInvited : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through a safe call.
     */
    private var binding: ListInvitiFragmentBinding? = null

    private val viewModel = ListInvitedViewModel()

    val args: ListInvitedArgs by navArgs()

    /**
     * On a more-info tap, navigates with the row's help title and HTML, each becoming an empty
     * string when help or that field is null.
     */
    val controller : InvitedController = InvitedController(
        clickRow = {
        },
        moreInfoClickRow = {
        findNavController().navigate(ListInvitedDirections.actionListInvitedToMoreInfoContestFragment(it.help?.title.orEmpty(), it.help?.helpHtml.orEmpty()))
    })


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ListInvitiFragmentBinding.inflate(inflater).let {
            binding = it
            it.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.setNavigationOnClickListener { findNavController().navigateUp() }
        // Error already held from an earlier view; its first redelivery to the new observer is
        // skipped.
        var staleError: Any? = viewModel.error.value
        viewModel.getData()
        // The cast throws if the hosting activity is not MainActivity.
        viewModel.loading.observe(viewLifecycleOwner, (activity as MainActivity)::showLoader)
        viewModel.error.observe(viewLifecycleOwner) {
            val stale = staleError
            staleError = null
            // Only the first delivery can be skipped, and only when it is the same object by
            // identity. staleError is cleared on every call, so a later repeat of that error still
            // navigates.
            if (stale != null && it === stale) return@observe
            findNavController().navigate(ListInvitedDirections.actionListInvitedToMgmErrorFragment(it))
        }
        viewModel.invitedSection.observe(viewLifecycleOwner) { invitedSections ->
            binding?.recyclerView?.run {
                // Layout is paused while the layout manager, adapter and data are swapped, and it
                // resumes after setData.
                this.suppressLayout( true )
                this.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
                this.adapter = controller.adapter
            }

            controller.setData(invitedSections)
            binding?.recyclerView?.suppressLayout( false )

        }

        viewModel.title.observe(viewLifecycleOwner) {
            binding?.hypeappbar?.title = it
        }
    }

}
