/*
 * Shows one pager page of the advantages screen: a list of advantage rows, plus a header row for
 * the page's plan with its upgrade link. The plan comes from the constructor or, when the system
 * recreates the page, from the parent's AdvantagesViewModel by the page's position. In
 * onViewCreated the list is filled and the header is bound. Row taps open insurance details, the
 * lounge screen or help. Help taps go through AdvantagesTabViewModel, whose LiveData picks the
 * help screen.
 */
package it.hype.app.ui.profile.advantages.tab

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.AdvantagesListFragmentBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.insurance.InsuranceDetail
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.profile.advantages.AdvantagesFragmentDirections
import it.hype.app.ui.profile.advantages.AdvantagesViewModel
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.setVisible
import it.hype.core.model.vo.advantage.ActionAdvantages
import it.hype.core.model.vo.advantage.AdvantageItem
import it.hype.core.model.vo.advantage.AdvantagesInfos
import it.hype.core.model.vo.insurance.InsuranceType

class AdvantagesTabFragment(private val givenAdvantages: AdvantagesInfos?) : Fragment(), ViewBindingHolder<AdvantagesListFragmentBinding> by ViewBindingHolderImpl() {

    /**
     * The system recreates the page through this constructor after a rotation or a restore; the
     * pager's plan is gone then, so the page takes it, by the position in its arguments, from the
     * advantages screen that holds the plans (none yet after a restore: the page stays empty).
     */
    constructor() : this(null)

    /**
     * The view model is scoped to the parent fragment, so every page shares the parent's instance
     * and its loaded plans rather than getting one of its own.
     */
    private val plans by viewModels<AdvantagesViewModel>({ requireParentFragment() })
    private val advantages by lazy {
        // The plan is resolved in order: the plan given to the constructor, then the parent's plan
        // list at this page's position, then an empty plan. For example, position 1 in a list of
        // three plans takes the second plan, while position 3 gets null and falls back to the
        // empty plan. Because this is lazy, the arguments and parent are read only on first use in
        // onViewCreated, once the fragment is attached.
        givenAdvantages ?: plans.infos.value?.first?.getOrNull(requireArguments().getInt(POSITION))
            ?: AdvantagesInfos(null, null, emptyList())
    }
    private val viewModel by viewModels<AdvantagesTabViewModel>()

    /**
     * Two row types are registered by data class. String entries become section titles, and
     * AdvantageItem entries become HypeRows, so the list handed to updateData may mix both.
     */
    private val adapterAdvantages: GenericHypeAdapter<Any> by lazy {
        GenericHypeAdapter.createGenericAdapter()
            .register(R.layout.title_adv_row, String::class.java) { d, injector -> injector.text(R.id.title, d as String) }
            .register(R.layout.row_adv_row, AdvantageItem::class.java) { d, injector ->
                val data = d as AdvantageItem
                injector
                    .with<HypeRow>(R.id.row) {
                        // Rounding follows the item's place in its group. An item that is both
                        // first and last is a one-item group and gets all corners rounded. A first
                        // item gets rounded top corners, a last item gets rounded bottom corners,
                        // and middle items stay square.
                        it.setBackgroundResource(
                            when {
                                data.isFirst && data.isLast -> R.drawable.background_white_rounded_corner
                                data.isFirst -> R.drawable.background_white_rounded_top_corner
                                data.isLast -> R.drawable.background_white_rounded_bottom_corner
                                else -> R.drawable.background_white_no_rounded_corner
                            }
                        )
                        it.subtitleHasMultipleLines()
                        it.titleHasMultipleLines()
                        it.title = data.title
                        it.subtitle = (data.description)
                        it.left(
                            drawable = data.icon.getHypeDrawable(R.attr.spyroIcon, requireContext()),
                            background = R.drawable.circle_spyro_alpha_20,
                        )
                        // Only items with an action get the trailing icon and a click handler.
                        data.action?.let { action ->
                            it.right(type = HypeRow.Type.ICON)
                            it.setOnClickListener {
                                // The raw action is wrapped in ActionAdvantages and compared with
                                // the known constants. Any other value leaves the tap with no
                                // effect.
                                when (ActionAdvantages(action)) {
                                    ActionAdvantages.GO_TO_INSURANCE -> {
                                        val intent = Intent(requireContext(), InsuranceDetail::class.java)
                                        // InsuranceDetail receives the insurance kind as a string
                                        // under "Insurance_type". The next branch differs only in
                                        // the type it sends.
                                        intent.putExtra("Insurance_type", InsuranceType.PREMIUM_TRIP.string)
                                        startActivity(intent)
                                    }
                                    ActionAdvantages.GO_TO_NEXT_INSURANCE -> {
                                        val intent = Intent(requireContext(), InsuranceDetail::class.java)
                                        intent.putExtra("Insurance_type", InsuranceType.NEXT.string)
                                        startActivity(intent)
                                    }

                                    ActionAdvantages.GO_TO_LOUNGEKEY -> {
                                        findNavController().navigate(
                                            AdvantagesFragmentDirections.actionAdvantagesFragmentToLoungeKeyFragment()
                                        )
                                    }

                                    ActionAdvantages.GO_TO_HELP -> {
                                        // Help does not navigate here. The view model emits on
                                        // liveShowNewHelp, and the observer in onViewCreated
                                        // chooses the screen.
                                        viewModel.showNewHelp()
                                    }

                                    else -> {}
                                }
                            }
                        }
                    }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return initBinding(AdvantagesListFragmentBinding.inflate(inflater), this)
    }

    override fun onResume() {
        super.onResume()
        // Asks the page's views to be measured and laid out again on every resume. This does
        // nothing while no binding is held.
        binding?.root?.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null entries are dropped before the data reaches the adapter.
        adapterAdvantages.updateData(advantages.listAdvantages.filterNotNull())
        binding?.advantages?.adapter = adapterAdvantages

        binding?.plan?.let {
            // Prefix the plan title with "HYPE" unless it already contains it
            val title = if (advantages.mainBankAccount?.title?.contains("HYPE") == true) advantages.mainBankAccount?.title else "HYPE ${advantages.mainBankAccount?.title}"
            it.title = title
            it.subtitle = advantages.mainBankAccount?.description
            it.left(
                imageURL = advantages.mainBankAccount?.imageUrl
            )
            // An active account shows the "your account" link in black. Otherwise an upgrade link
            // appears only when isBottomUpgradeViewActive is exactly true, so null counts as false
            // and leaves the right side unset.
            if (advantages.mainBankAccount?.isActive == true) {
                it.right(type = HypeRow.Type.LINK, amount = getString(R.string.il_tuo_conto))
                it.linkTextColor(R.attr.blackText)
            } else {
                if (advantages.isBottomUpgradeViewActive == true) {
                    it.right(type = HypeRow.Type.LINK, amount = getString(R.string.upgrade))
                }
            }

            // Every tap with postData tracks its event, with an empty point of engagement when poe
            // is null. Navigation to the upgrade screen also needs the upgrade flag to be true and
            // link, landingUrl and returnUrl all to be non-null. Otherwise the tap only tracks.
            it.setOnClickListener {
                advantages.mainBankAccount?.postData?.let { data ->
                    HypeMixPanel.track(data.event, mapOf("point_of_engagement" to (data.poe ?: "")))
                    if (advantages.isBottomUpgradeViewActive == true) {
                        if (data.link != null &&
                            data.landingUrl != null &&
                            data.returnUrl != null
                        ) {
                            findNavController().navigate(
                                AdvantagesFragmentDirections.actionAdvantagesFragmentToUpgradeFragment(
                                    url = data.link ?: "",
                                    landingUrl = data.landingUrl ?: "",
                                    returnUrl = data.returnUrl ?: ""
                                )
                            )
                        }
                    }
                }
            }
        }

        // The subtitle is shown only when the plan has one. With none, the view keeps whatever
        // visibility the layout gives it.
        advantages.planSubtitle?.let {
            binding?.planSubtitle?.setVisible(true)
            binding?.planSubtitle?.text = it
        }

        // The observer is bound to the view's lifecycle, so it stops when the view is destroyed. A
        // true value opens the new help screen and false opens the old one.
        viewModel.liveShowNewHelp.observe(viewLifecycleOwner) {
            if (it) {
                findNavController().navigate(
                    AdvantagesFragmentDirections.actionAdvantagesFragmentToHelpFragment()
                )
            } else {
                findNavController().navigate(
                    AdvantagesFragmentDirections.actionAdvantagesFragmentToHelpFragmentOld()
                )
            }
        }
    }

    companion object {
        /** The argument that holds the page's position in the pager, which is its plan's index. */
        const val POSITION = "position"
    }
}
