/*
 * Shows the loyalty rewards screen. When the view is created, it asks the fragment's
 * RewardsViewModel to load data and the activity-scoped MainActivityViewModel for the club
 * disclaimer. It then fills the toolbar, points header, tab pager and invite button from LiveData
 * observers tied to viewLifecycleOwner. Loading state goes to MainActivity's loader, and errors
 * open the error screen.
 */
package it.hype.app.ui.mgm.rewards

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
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.databinding.MgmRewardsBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivity
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.share
import it.hype.core.model.vo.crm.CrmGenericDisclaimerEvent
import it.hype.core.model.vo.movement.IdentifierType

class RewardsFragment : Fragment(), ViewBindingHolder<MgmRewardsBinding> by ViewBindingHolderImpl() {

    /**
     * Scoped to this fragment, while mainViewModel is shared with the hosting activity.
     */
    private val viewModel: RewardsViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private var pagerAdapter: RewardsPagerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        initBinding(MgmRewardsBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Error already held from an earlier view; its first redelivery to the new observer is
        // skipped.
        var staleError: Any? = viewModel.error.value

        with(viewModel) {
            // Runs on every view creation, including when the fragment returns from the back
            // stack.
            getData()
            mainViewModel.getCRMGenericDisclaimer(CrmGenericDisclaimerEvent.CLUB_EVENT)
        }
        binding?.hypeappbar?.setNavigationOnClickListener { findNavController().navigateUp() }

        val invitedSection = viewModel.invitedSection
        val rewardsSection = viewModel.rewardsSection
        // A new adapter is built each time the view is created, from the invited and rewards
        // sections.
        pagerAdapter = RewardsPagerAdapter(this@RewardsFragment, invitedSection, rewardsSection)

        // Assumes the host activity is MainActivity; any other host makes this cast throw.
        viewModel.loading.observe(viewLifecycleOwner, (activity as MainActivity)::showLoader)

        viewModel.error.observe(viewLifecycleOwner) {
            val stale = staleError
            staleError = null
            // Compares by identity. If error held E1 before the view existed, its first redelivery
            // is ignored, but a later E2 navigates. After the first emission staleError is null,
            // so even a re-posted E1 navigates.
            if (stale != null && it === stale) return@observe
            findNavController().navigate(
                RewardsFragmentDirections.actionRewardsFragmentToMgmErrorFragment(it)
            )
        }

        binding?.pager?.apply {
            // Swiping is disabled, so the page changes only through the tabs.
            isUserInputEnabled = false
            adapter = pagerAdapter
        }

        viewModel.tabTitles.observe(viewLifecycleOwner) {
            // Each tabTitles emission attaches a new mediator. Titles are read by position, so the
            // list needs an entry for every pager page.
            TabLayoutMediator(binding?.tabLayout!!, binding!!.pager) { tab, position ->
                tab.text = it[position]
            }.attach()
        }

        viewModel.main.observe(viewLifecycleOwner) { data ->
            binding?.hypeappbar?.apply {
                title = data.title
                // The fallback icon code is used when the response has no right icon.
                toolbarLayout?.menuAdHoc(data.right?.icon ?: "e91a") {
                    HypeMixPanel.track("LOYALTY_FAQ", mapOf("point_of_engagement" to "LOYALTY_MENU"))
                    findNavController().navigate(
                        RewardsFragmentDirections.toFaqRewardDialog(
                            data.right?.action?.parameter ?: ""
                        )
                    )
                }
            }
            val rewardPoints = data.body?.find { it.type == IdentifierType.HEADER_RECAP }
            binding?.puntiTitle?.text = rewardPoints?.title
            // Reads the first entry of the header recap; an empty list there throws.
            val iconPoints = rewardPoints?.list?.get(0)?.list
            binding?.iconPunti?.setImageDrawable(
                iconPoints?.find { it?.type == IdentifierType.ICON }?.value.getHypeDrawable("#FFFFFF")
            )
            // Shows "0" when no info label is present.
            binding?.punti?.text = iconPoints?.find { it?.type == IdentifierType.INFO_LABEL }?.title ?: "0"

            // Only the first footer item drives the button; an empty footer throws.
            binding?.invita?.titleBlueButton = data.footer?.get(0)?.title
            binding?.invita?.actionBlueButton = {
                HypeMixPanel.track("LOYALTY_INVITA_AMICO", mapOf("point_of_engagement" to "LOYALTY_MENU"))
                val action = data.footer?.get(0)?.action
                activity?.share(
                    getString(R.string.how_share),
                    getString(R.string.how_share_subject),
                    "${action?.content} ${action?.parameter}"
                )
            }
        }
    }
}
