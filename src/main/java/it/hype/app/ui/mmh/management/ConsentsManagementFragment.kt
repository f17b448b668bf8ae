/*
 * Shows a screen that manages consents for linked banks, with a tabbed pager and a footer button,
 * all driven by ConsentsManagementViewModel. onViewCreated builds the pager adapter from the view
 * model's bank data and only then calls bindObservable, because the tab observer attaches a
 * TabLayoutMediator, which needs the pager's adapter already set. bindObservable asks for the
 * linked banks, then pushes loader, title, tab, footer and disclaimer updates into the views. The
 * footer either loads a disclaimer or goes to the next flow; a loaded disclaimer is handed over
 * through a static field before a deep-link navigation.
 */
package it.hype.app.ui.mmh.management

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import it.hype.app.R
import it.hype.app.components.changeTabsFont
import it.hype.app.databinding.FragmentConsentsManagementBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.genericdisclaimer.GenericDisclaimer
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.showToast

class ConsentsManagementFragment : Fragment(), ViewBindingHolder<FragmentConsentsManagementBinding> by ViewBindingHolderImpl() {

    private val viewModel: ConsentsManagementViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    private var pagerAdapter: ConsentsManagementPagerAdapter? = null

    private fun bindObservable() {
        // The load is requested before the observers are registered; LiveData still gives each new
        // observer the latest value.
        viewModel.getLinkedBanks()
        binding?.hypeappbar?.setNavigationOnClickListener { findNavController().navigateUp() }
        viewModel.loader.observe(viewLifecycleOwner) { mainViewModel.showLoader(it) }
        viewModel.title.observe(viewLifecycleOwner) { binding?.hypeappbar?.title = it }
        viewModel.error.observe(viewLifecycleOwner) { showToast(R.string.errore_rete) }
        // Each emission builds and attaches a new mediator, which fills the tabs again from the
        // adapter's page count.
        viewModel.tabTitles.observe(viewLifecycleOwner) { tabTitles ->
            TabLayoutMediator(binding?.consentsManagementTablayout!!, binding!!.consentsManagementViewpager) { tab, i ->
                tab.text = try {
                    // If the adapter has more pages than tabTitles has entries, the lookup throws
                    // and that tab gets an empty label.
                    tabTitles[i]
                } catch (ex: Exception) {
                    ""
                }
            }.attach()
            // Runs after attach, so it works on the tabs that attach just created.
            binding!!.consentsManagementTablayout.changeTabsFont(requireContext())
        }
        viewModel.footer.observe(viewLifecycleOwner) { button ->
            binding?.loanSpcHypeLinkAccount?.let {
                it.text = button.title
                it.setOnClickListener { _ ->
                    if (button.action?.content == "DISCLAIMER_PATH") {
                        viewModel.getDisclaimer(button.action!!.parameter!!)
                    } else {
                        HypeMixPanel.track(
                            "GO_TO_MMH", mapOf(
                                "point_of_engagement" to "banche_collegate"
                            )
                        )
                        val action = ConsentsManagementFragmentDirections.toMmhWtFragment()
                        findNavController().navigate(action)
                    }
                }
            }
        }
        viewModel.disclaimer.observe(viewLifecycleOwner) {
            it?.let {
                val disclaimer = GenericDisclaimerPage.getInstance(
                    page = it,
                    closable = true,
                    customAction = {
                        findNavController().popBackStack()
                    }
                )
                // The page is stored statically before navigating, so the disclaimer screen can
                // read it.
                GenericDisclaimer.genericdisclaimer = disclaimer
                findNavController().navigate(Uri.parse("android-app:/it.hype.app/generalDisclaimer"))
                // Clearing the value stops a later observer, such as one on a recreated view, from
                // opening the disclaimer again.
                viewModel.disclaimer.value = null
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return initBinding(FragmentConsentsManagementBinding.inflate(layoutInflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pagerAdapter = ConsentsManagementPagerAdapter(this, viewModel.banks, viewModel.otherBanks, viewModel.titleOtherBank, viewModel.subtitleOtherBank)
        binding?.consentsManagementViewpager?.apply {
            // With swiping off, pages change only through the tabs.
            isUserInputEnabled = false
            adapter = pagerAdapter
        }
        bindObservable()
    }

}
