/*
 * Shows a walkthrough for this screen inside a container view and turns its two exit choices into
 * navigation. MutuiViewModel supplies the walkthrough data, a loading flag and errors. The loading
 * flag is forwarded to the activity-wide loader, and an error shows a network-error toast. Each
 * walkthrough value is wrapped in a GenericWalkThroughFragment and placed in the child container.
 * The binding must exist before liveDataObserve runs, which is why observation starts in
 * onViewCreated.
 */
package it.hype.app.ui.mutui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.databinding.FragmentGenericDisclaimerContainerBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.GenericWalkThroughFragment
import it.hype.app.util.showToast

class MutuiFragment : Fragment(),
    ViewBindingHolder<FragmentGenericDisclaimerContainerBinding> by ViewBindingHolderImpl() {
    /**
     * Scoped to this fragment, so a held walkthrough value outlives view recreation.
     */
    private val viewModel: MutuiViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    private fun liveDataObserve() {
        viewModel.apply {
            // Each loading value goes straight to the activity's loader.
            loading.observe(viewLifecycleOwner, mainViewModel::showLoader)
            liveError.observe(viewLifecycleOwner) { showToast(R.string.errore_rete) }
            // Fetches only when nothing is held; otherwise observe redelivers the cached value.
            if (walkThrough.value == null) getWT()
            // Every emission builds a new walkthrough fragment, replaces the container content and
            // adds another back-stack entry.
            walkThrough.observe(viewLifecycleOwner) { dt ->
                val frag = GenericWalkThroughFragment.fromWtBean(
                    requireActivity(),
                    dt,
                    {
                        // Dismissed before navigating, so the walkthrough is not left over the
                        // next screen.
                        it.dismiss()
                        findNavController().navigate(
                            MutuiFragmentDirections.actionMutuiLoanFragmentToMutuiDetailFragment()
                        )
                    },
                    null,
                    true,
                    {
                        it.dismiss()
                        // This choice leaves the screen instead of going on to the detail screen.
                        findNavController().navigateUp()
                    }
                )
                // If the binding is already gone, the walkthrough is silently not shown.
                childFragmentManager.beginTransaction().let { transaction ->
                    binding?.container?.id?.let { containerId ->
                        transaction.replace(containerId, frag, GenericDisclaimerPage.TAG)
                            .addToBackStack(GenericDisclaimerPage.TAG).commit()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = initBinding(FragmentGenericDisclaimerContainerBinding.inflate(layoutInflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, so each recreated view registers them again; getWT is
        // called only while no walkthrough is held.
        liveDataObserve()
    }
}
