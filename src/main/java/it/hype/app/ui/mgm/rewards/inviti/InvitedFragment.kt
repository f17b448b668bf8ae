/*
 * Shows the invitations page of the rewards screen. It observes an invited-section stream, and
 * each value rebuilds the card carousel, passes the rows to an Epoxy controller, and sets the
 * title, footer and link. The section comes from the constructor, or, when that is null, from the
 * rewards view model scoped to the parent fragment. The view binding exists only between
 * onCreateView and onDestroyView, so later view code goes through the nullable binding.
 */
package it.hype.app.ui.mgm.rewards.inviti

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import it.hype.app.R
import it.hype.app.components.dls.CardInfo
import it.hype.app.databinding.InvitiFragmentBinding
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.mgm.rewards.RewardsFragmentDirections
import it.hype.app.ui.mgm.rewards.RewardsViewModel
import it.hype.app.ui.mgm.wt.RewardSharedPrefs
import it.hype.app.util.browser
import it.hype.app.util.share
import it.hype.core.model.vo.mgm.InvitedSection
import it.hype.core.model.vo.movement.TypeAction
import it.hype.core.model.vo.movement.TypeContent

class InvitedFragment(
    private val givenSection: SingleLiveEvent<InvitedSection>?
) : Fragment() {

    /**
     * The system recreates the page through this constructor after a rotation or a restore; the
     * pager's section is gone then, so the page takes it from the rewards screen that holds it.
     */
    constructor() : this(null)

    /**
     * The view model is scoped to the parent fragment, so this page must be hosted inside another
     * fragment or requireParentFragment throws.
     */
    private val rewards by viewModels<RewardsViewModel>({ requireParentFragment() })
    /**
     * This is resolved on first use, in onViewCreated, when the parent is available, and a given
     * section takes priority over the shared one.
     */
    private val invitedSection by lazy { givenSection ?: rewards.invitedSection }

    private var binding: InvitiFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InvitiFragmentBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view tree while the fragment instance stays alive.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        binding?.root?.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates after onDestroyView, so the binding is
        // normally set inside this block.
        invitedSection.observe(viewLifecycleOwner) {
            // Each carousel entry is cast to CardInfo, which throws for any other type, and its
            // action is replaced by a handler that switches on BEAction's typeAction.
            val cards = it.carousel?.map {
                (it as CardInfo).apply {
                    action = {
                        when (BEAction?.typeAction) {
                            TypeAction.BROWSER -> { activity?.browser(BEAction.content ?: "") }
                            TypeAction.SHARE -> {
                                HypeMixPanel.track(
                                    "LOYALTY_INVITA_AMICO",
                                    mapOf("point_of_engagement" to "LOYALTY_CAROUSEL")
                                )
                                // The shared text joins content and parameter with a space:
                                // content "Join" and parameter "ABC" give "Join ABC", and a null
                                // part appears as the text null.
                                activity?.share(getString(R.string.how_share), getString(R.string.how_share_subject), "${BEAction.content} ${BEAction.parameter}")
                            }
                            // REST navigates only for WALKTHROUGH, after calling
                            // RewardSharedPrefs.showWt, or for INFO, which opens the FAQ dialog
                            // with the parameter or an empty string. Other contents and action
                            // types do nothing.
                            TypeAction.REST -> when (BEAction.typeContent) {
                                TypeContent.WALKTHROUGH -> {
                                    RewardSharedPrefs.showWt()
                                    findNavController().navigate(R.id.invitaAmiciWalkThrough)
                                }
                                TypeContent.INFO -> {
                                    findNavController().navigate(
                                        RewardsFragmentDirections
                                            .toFaqRewardDialog(BEAction.parameter ?: "")
                                    )
                                }
                                else -> {}
                            }
                            else -> {}
                        }
                    }
                }
            }
            binding?.listCardBadge?.listCardInfo = cards

            // The layout manager and adapter are set again on every emission. The adapter is
            // always the same controller's, so only the manager is new each time.
            binding?.recyclerView?.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = controller.adapter
            }
            binding?.hypeTitle2?.text = it.title
            // setData makes the controller run buildModels with these rows, which replaces the
            // rows shown before.
            controller.setData(it.rows)
            binding?.footer?.text = it.footer
            // Only the first href entry is used, for both the label and the target. get(0) throws
            // if href is a non-null empty list.
            binding?.link?.text = it.href?.get(0)?.title
            // Here it is the section from the observer; the clicked view is ignored as _.
            binding?.link?.setOnClickListener { _ ->
                activity?.browser(it.href?.get(0)?.value ?: "")
            }
        }
    }

    /**
     * The controller is built once per fragment instance and reused across recreated views. Its
     * see-all rows navigate to the full invited list with the action's parameter, or an empty
     * string when that is null.
     */
    val controller = InvitedController(
        clickRow = {
            findNavController().navigate(
                RewardsFragmentDirections.toListInvited(it.parameter ?: "")
            )
        },
        moreInfoClickRow = {

        }
    )
}
