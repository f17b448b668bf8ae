/*
 * Shows one rewards section: a card carousel whose cards act on their backend action, a title, and
 * rows drawn through RewardsController. The section comes from the constructor when given, else
 * from the RewardsViewModel scoped to the parent fragment. Each emission observed while the view
 * lives rebuilds the carousel and the rows. The controller is built as a property, so its
 * permission launcher is registered while the fragment is constructed, before it starts, as the
 * Activity Result API requires.
 */
package it.hype.app.ui.mgm.rewards.premi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import it.hype.app.components.dls.CardInfo
import it.hype.app.databinding.InvitiFragmentBinding
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.mgm.rewards.RewardsFragmentDirections
import it.hype.app.ui.mgm.rewards.RewardsViewModel
import it.hype.app.util.browser
import it.hype.app.util.copyToClipboard
import it.hype.app.util.setVisible
import it.hype.core.model.vo.mgm.RewardsSection
import it.hype.core.model.vo.movement.TypeAction
import it.hype.core.model.vo.movement.TypeContent

data class PremiFragment(
    private val givenSection: SingleLiveEvent<RewardsSection>?
) : Fragment() {

    /**
     * The system recreates the page through this constructor after a rotation or a restore; the
     * pager's section is gone then, so the page takes it from the rewards screen that holds it.
     */
    constructor() : this(null)

    /**
     * Scoped to the parent fragment, so pages under the same rewards screen share one instance;
     * requireParentFragment throws if this fragment is not nested.
     */
    private val rewards by viewModels<RewardsViewModel>({ requireParentFragment() })
    /**
     * Resolved on first use in onViewCreated, when the parent fragment is reachable.
     */
    private val rewardsSection by lazy { givenSection ?: rewards.rewardsSection }

    /**
     * Null outside the view's lifetime, which is why each use goes through a safe call.
     */
    private var binding: InvitiFragmentBinding? = null
    val controller: RewardsController =
        RewardsController(
            registerForShowPdfReward(),
            {
                // A null action parameter navigates to the full list with an empty string.
                findNavController().navigate(
                    RewardsFragmentDirections.toListRewards(
                        it.parameter ?: ""
                    )
                )
            })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        InvitiFragmentBinding.inflate(inflater).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        binding?.root?.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.footer?.setVisible(false)
        rewardsSection.observe(viewLifecycleOwner) {

            // Each carousel item is cast to CardInfo and given its tap action in place, so a
            // non-CardInfo item makes the cast throw; a null carousel gives a null list.
            val list = it.carousel?.map {
                (it as CardInfo).also { info ->
                    info.action = {
                        when (info.BEAction?.typeAction) {
                            // Navigation runs only for MGM_DISCOVER_REWARDS content with a
                            // non-null parameter; the event is tracked just before opening the web
                            // view with that parameter.
                            TypeAction.NAVIGATION -> if (info.BEAction!!.typeContent == TypeContent.MGM_DISCOVER_REWARDS) {
                                info.BEAction!!.parameter?.also {
                                    HypeMixPanel.track(info.BEAction!!.trackEvent)
                                    findNavController().navigate(
                                        RewardsFragmentDirections.toMgmWebView(it, "REWARD_BACK_TO_APP")
                                    )
                                }
                            }

                            TypeAction.BROWSER -> {
                                activity?.also {
                                    // A null content opens the browser with an empty string.
                                    browser(it, info.BEAction!!.content ?: "")
                                }
                            }

                            TypeAction.COPY -> {
                                activity?.also {
                                    copyToClipboard(it, info.BEAction!!.content)
                                }
                            }

                            else -> Unit
                        }
                    }
                }
            }
            binding?.listCardBadge?.listCardInfo = list
            // Layout manager and adapter are reassigned on each emission, always to the same
            // controller adapter.
            binding?.recyclerView?.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = controller.adapter
            }
            binding?.hypeTitle2?.text = it.title
            binding?.footerContainer?.setVisible(false)
            // setData makes the controller rebuild its models from the new rows, replacing the
            // previous ones.
            controller.setData(it.rows)
        }
    }
}
