/*
 * Shows the account-closure entry disclaimer and routes the user according to what
 * EntryPointViewModel emits. The fragment only observes LiveData. The disclaimer content fills the
 * screen, and the white button calls checkAccount. Later emissions pick the next step: the
 * unpaid-items screen, a verification disclaimer dialog, the requirements screen, or going back
 * with an error toast. Loading state is forwarded to the activity-scoped MainActivityViewModel.
 */
package it.hype.app.ui.chiusuraconto.entrypoint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.databinding.GenericDisclaimerBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.email
import it.hype.app.util.load
import it.hype.app.util.showToast
import it.hype.app.util.GenericDisclaimerPage

class EntryPointFragment : Fragment(), ViewBindingHolder<GenericDisclaimerBinding> by ViewBindingHolderImpl() {

    /**
     * Scoped to this fragment, so its state lasts only while this destination is on the back
     * stack.
     */
    private val viewModel by viewModels<EntryPointViewModel>()
    /**
     * Shared with the hosting activity, which owns the loader shown during requests.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        initBinding(GenericDisclaimerBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeAppBar?.apply {
            title = getString(R.string.chiudi_conto)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and never
        // touch a released binding.
        viewModel.liveLoading.observe(viewLifecycleOwner, mainViewModel::showLoader)

        viewModel.liveDisclaimerChiudiConto.observe(viewLifecycleOwner) {
            binding?.titlePage?.text = it?.title
            binding?.subtitle?.text = it?.description
            binding?.image?.load(it.image)
            binding?.btnProsegui?.apply {
                initObjects(5)

                titleBlueButton = it?.action?.title
                titleWhiteButton = it?.secondaryAction?.title

                actionBlueButton = {
                    findNavController().navigateUp()
                }

                // The outcome of checkAccount comes back through the LiveData observers registered
                // below.
                actionWhiteButton = {
                    HypeMixPanel.track("GO_TO_CHIUSURA_CONTO_VANTAGGI")
                    viewModel.checkAccount()
                }

            }
        }

        viewModel.liveDisclaimerChiudiContoInsoluti.observe(viewLifecycleOwner) {
            findNavController().navigate(
                EntryPointFragmentDirections.actionEntryPointFragmentToInsolutiFragment(it)
            )
        }

        viewModel.liveDisclaimerChiudiContoVerifiche.observe(viewLifecycleOwner) {
            // The dialog is shown on the activity's fragment manager; its navigation action
            // dismisses the dialog before leaving this screen.
            GenericDisclaimerPage.getInstance(
                page = it,
                titleAppBar = getString(R.string.chiudi_conto),
                customSecondaryAction = { activity?.email("contact@bank.example") },
                iconAppBar = R.drawable.icon_left_arrow,
                navigationAction = { page ->
                    page.dismiss()
                    findNavController().navigateUp()
                },
            ).show(requireActivity().supportFragmentManager)
        }

        viewModel.liveAccountChecked.observe(viewLifecycleOwner) {
            // A false emission is ignored; only true advances to the requirements screen.
            if (it) findNavController().navigate(EntryPointFragmentDirections.actionEntryPointFragmentToRequisitiFragment())
        }

        viewModel.liveError.observe(viewLifecycleOwner) {
            // On true, the screen is left and a generic error toast is shown.
            if (it) {
                findNavController().navigateUp()
                showToast(R.string.qualcosa_e_andato_storto)
            }
        }

    }

}
