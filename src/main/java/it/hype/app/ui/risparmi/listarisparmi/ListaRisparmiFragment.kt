/*
 * Shows the user's savings goals as cards with status filter chips, a saved-amount header, empty
 * states, a walkthrough and a disclaimer flow for converting old goals. Each time the fragment
 * starts, it asks the view model whether a walkthrough is due. The view model answers through
 * LiveData, and the observer shows the walkthrough or loads the boxes, with the boxes loaded after
 * the walkthrough closes too. Goal lists flow into the adapter, and the chips re-filter them. The
 * action button either navigates or requests a disclaimer. The `disclaimer` field keeps the last
 * page shown so the confirmation dialog and the conversion result can dismiss it.
 */
package it.hype.app.ui.risparmi.listarisparmi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.FragmentListaRisparmiBinding
import it.hype.app.databinding.GoalCardBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.GenericWalkThroughFragment
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.load
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.components.views.FontUtil
import it.hype.components.views.isDarkTheme
import it.hype.core.model.vo.crm.CrmGenericDisclaimerEvent
import it.hype.core.model.vo.detail.DetailUrlsType
import it.hype.core.model.vo.movement.Action
import it.hype.core.model.vo.movement.TypeAction
import it.hype.core.model.vo.movement.TypeContent
import it.hype.core.model.vo.risparmi.Goal
import it.hype.core.model.vo.risparmi.GoalStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ListaRisparmiFragment : Fragment(), ViewBindingHolder<FragmentListaRisparmiBinding> by ViewBindingHolderImpl() {

    internal val viewModel by viewModels<ListaRisparmiViewModel>()
    private val mainViewModel by activityViewModels<MainActivityViewModel>()
    /**
     * The adapter binds each Goal to a goal_card view. Gray statuses get a stone tint and a
     * theme-dependent circle, and all others get the spyro blue pair.
     */
    private val mAdapter: GenericHypeAdapter<Goal> = GenericHypeAdapter.create<Goal>()
        .register(R.layout.goal_card, Goal::class.java) { item, injector ->
            item as Goal
            GoalCardBinding.bind(injector.holder.itemView).apply {
                title.text = item.title
                subtitle.text = item.description
                info.text = item.amount

                // The Pair's first value is the icon tint and its second is the icon background.
                // For example, a gray status in dark theme gives stone_light with
                // circle_black_forced, and in light theme stone_light with
                // circle_stone_lightest_alpha_20.
                val colorIconData = if (item.enumStatus.isGray) {
                    Pair(
                        R.color.stone_light, if (isDarkTheme(requireActivity())) {
                            R.drawable.circle_black_forced
                        } else {
                            R.drawable.circle_stone_lightest_alpha_20
                        }
                    )
                } else {
                    Pair(
                        R.color.spyro_blue,
                        R.drawable.circle_spyro_alpha_20
                    )
                }
                // The title colour repeats the isGray check rather than reading from the pair, so
                // the title and icon stay in step only while both use the same flag.
                with(colorIconData) {
                    if (item.enumStatus.isGray) {
                        title.setTextColor(getColorFromAttr(R.attr.stoneLightText, requireContext()))
                    } else {
                        title.setTextColor(getColorFromAttr(R.attr.blackText, requireContext()))
                    }
                    image.setImageDrawable(getHypeDrawable(item.icon, first))
                    image.setBackgroundResource(second)
                }

                root.setOnClickListener {
                    HypeMixPanel.track("RISPARMIO_DETTAGLIO")
                    // A null id or detailURI is passed as an empty string, so navigation still
                    // happens with blank arguments.
                    val navigateTo = ListaRisparmiFragmentDirections.toDetailFragment(
                        DetailUrlsType.SAVINGS,
                        item.id?.toString().orEmpty(),
                        item.detailURI.orEmpty()
                    )
                    findNavController().navigate(navigateTo)
                }
            }
        }

    /**
     * Replaced on every liveDisclaimer emission. Only the latest page can be dismissed by
     * showConvertDialog or conversionSuccessful.
     */
    private var disclaimer: GenericDisclaimerPage? = null

    /**
     * Only the two disclaimer content types react. The boolean tells getDisclaimer whether the
     * old-goal path was used. A null action or any other type does nothing.
     */
    private fun disclaimerAction(action: Action?) {
        when (action?.typeContent) {
            TypeContent.DISCLAIMER_PATH -> viewModel.getDisclaimer(action.parameter, false)
            TypeContent.DISCLAIMER_OLD_GOAL_PATH -> viewModel.getDisclaimer(action.parameter, true)
            else -> {}
        }
    }

    private fun liveDataObserve() {
        // The A/B result only decides whether the back button is hidden. The navigate-up listener
        // is set either way.
        viewModel.initAbTest()
        viewModel.liveABTest.observe(viewLifecycleOwner) { playlistType ->
            binding?.hypeAppBar?.apply {
                playlistType.let {
                    if (!it.isTestOn()) {
                        hideBackButton()
                    }
                }
                setNavigationOnClickListener {
                    findNavController().navigateUp()
                }
            }
        }

        // Loading is shown through the activity-wide loader rather than a view in this layout.
        viewModel.loading.observe(viewLifecycleOwner) {
            mainViewModel.showLoader(it)
        }

        viewModel.liveError.observe(viewLifecycleOwner) {
            showToast(R.string.errore_rete)
        }

        // Both branches end in getBoxes: directly, or from the walkthrough's close or cancel
        // callbacks.
        viewModel.wtShowable.observe(viewLifecycleOwner) { showable ->
            if (showable) {
                viewModel.getSavingsWt()
            } else {
                viewModel.getBoxes()
            }
        }

        viewModel.walkThrough.observe(viewLifecycleOwner) { wt ->
            GenericWalkThroughFragment.fromWtBean(
                requireActivity(), wt,
                {
                    // Closing the walkthrough through its main action also loads the boxes, the
                    // same as cancelling it.
                    it.dismiss()
                    viewModel.getBoxes()
                },
                skipVisible = false,
                cancelWt = {
                    it.dismiss()
                    viewModel.getBoxes()
                }
            ).show(activity?.supportFragmentManager!!)
        }

        // The header labels and the chips start hidden. They are revealed only once header data
        // arrives.
        viewModel.header.observe(viewLifecycleOwner) { (text, savedAmount) ->
            binding?.haiRisparmiato?.setVisible(true)
            binding?.amount?.setVisible(true)
            binding?.chipsLayout?.setVisible(true)
            binding?.haiRisparmiato?.text = text
            binding?.amount?.text = savedAmount
        }

        viewModel.liveGoal.observe(viewLifecycleOwner) {
            mAdapter.updateData(it)
        }

        // Visibility is applied at once. The scroll waits 10 ms in a lifecycle-bound coroutine so
        // the layout has settled. It scrolls to the filter empty state's top margin, or to 0 if
        // its layout params carry no margins; for example, a 24 px margin scrolls to y = 24.
        viewModel.liveCactusEmptyStateVisibility.observe(viewLifecycleOwner) { isVisible ->
            binding?.listaRisparmiCactusEmptyStateScroll?.setVisible(isVisible)
            lifecycleScope.launch {
                // give the layout a moment before scrolling to the empty state
                delay(10L)
                if (isVisible) {
                    binding?.listaRisparmiCactusEmptyStateScroll?.let {
                        val topMargin =
                            (binding!!.filterEmptyState.root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                                ?: 0
                        it.smoothScrollTo(
                            0, topMargin
                        )
                    }
                }
            }
        }

        // Title and label are string resource ids, resolved here with getString.
        viewModel.liveCactusEmptyStateData.observe(viewLifecycleOwner) { (title, label) ->
            binding?.filterEmptyState?.emptyImage?.setBackgroundResource(R.drawable.cactus)
            binding?.filterEmptyState?.emptyTitlePage?.text = getString(title)
            binding?.filterEmptyState?.emptySubtitle?.text = getString(label)
        }

        // This server-driven empty state hides the whole list and loads its image from a URL. The
        // cactus state above is the one shown by filter visibility changes.
        viewModel.showEmptyState.observe(viewLifecycleOwner) {
            binding?.boxesList?.setVisible(false)
            binding?.emptyState?.root?.setVisible(true)
            binding?.emptyState?.emptyImage?.load(it.url)
            binding?.emptyState?.emptyTitlePage?.text = it.title
            binding?.emptyState?.emptySubtitle?.text = it.subtitle
        }

        // When fromDisclaimer is true, the disclaimer action runs immediately without a tap. On
        // click, a NAVIGATION action opens the type chooser, and anything else goes back through
        // disclaimerAction.
        viewModel.liveButton.observe(viewLifecycleOwner) { (button, fromDisclaimer) ->
            binding?.button?.setVisible(true)
            binding?.button?.text = button.title
            if (fromDisclaimer) {
                disclaimerAction(button.action)
            }

            binding?.button?.setOnClickListener {
                if (button.action?.typeAction == TypeAction.NAVIGATION) {
                    navigateToChooseType()
                } else {
                    disclaimerAction(button.action)
                }
            }
        }

        // For a new goal the primary action opens the confirmation dialog and leaves the page
        // open. Otherwise it just dismisses. The secondary action always dismisses.
        viewModel.liveDisclaimer.observe(viewLifecycleOwner) { (disclaimerPage, isNewGoal) ->
            disclaimer = GenericDisclaimerPage(
                disclaimerPage,
                customAction = {
                    if (isNewGoal) {
                        showConvertDialog()
                    } else {
                        it.dismiss()
                    }
                },
                customSecondaryAction = {
                    it.dismiss()
                }
            )
            disclaimer?.show(activity?.supportFragmentManager!!)
        }

        // After a successful conversion, the disclaimer is closed and the boxes are reloaded to
        // show the converted goals.
        viewModel.conversionSuccessful.observe(viewLifecycleOwner) {
            disclaimer?.dismiss()
            viewModel.getBoxes()
        }

        // Lets the view model check or uncheck the "all" chip, which in turn fires the chip
        // listener.
        viewModel.liveClearFilters.observe(viewLifecycleOwner) {
            binding?.all?.isChecked = it
        }
    }

    private fun navigateToChooseType() {
        val direction = ListaRisparmiFragmentDirections.toChooseType()
        findNavController().navigate(direction)
    }

    private fun setChipClickListener() {
        // Only the first checked id is read. "all" calls filterGoal with no status, and the other
        // two chips pass ACTIVE or COMPLETED.
        binding?.chips?.setOnCheckedStateChangeListener { _, checkedIds ->
            when (checkedIds.first()) {
                R.id.all -> {
                    viewModel.filterGoal()
                }

                R.id.in_progress -> {
                    viewModel.filterGoal(GoalStatus.ACTIVE)
                }

                R.id.completed -> {
                    viewModel.filterGoal(GoalStatus.COMPLETED)
                }
            }
        }
    }

    /**
     * Both buttons track RISPARMIO_VINCOLA, with "si" or "no", and dismiss the disclaimer. Only
     * accepting calls convertOldGoals, whose result arrives through conversionSuccessful.
     */
    internal fun showConvertDialog() {
        val builder = AlertDialog.Builder(
            requireContext(),
            android.R.style.Theme_Material_Dialog_Alert
        )

        builder.setTitle(R.string.confirm_your_choose)
        builder.setMessage(R.string.confirm_your_choose_body)

        builder.setPositiveButton(R.string.accetta) { _, _ ->
            HypeMixPanel.track(
                "RISPARMIO_VINCOLA", mapOf(
                    "vincola" to "si"
                )
            )
            disclaimer?.dismiss()
            viewModel.convertOldGoals()
        }
        builder.setNegativeButton(R.string.non_accetto) { _, _ ->
            HypeMixPanel.track(
                "RISPARMIO_VINCOLA", mapOf(
                    "vincola" to "no"
                )
            )
            disclaimer?.dismiss()
        }

        builder.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentListaRisparmiBinding.inflate(inflater)
        // Hands the binding to the delegate so the nullable `binding` property used throughout
        // this class points to this layout.
        return initBinding(binding, this)
    }

    override fun onStart() {
        super.onStart()

        // Running in onStart repeats the walkthrough check, and with it the box reload, whenever
        // the fragment becomes visible again, such as after returning from a goal detail.
        viewModel.checkIfWtShowable()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The CRM disclaimer is requested on the activity-scoped view model, so its result is
        // handled outside this fragment.
        mainViewModel.getCRMGenericDisclaimer(CrmGenericDisclaimerEvent.SAVINGS_EVENT)
        // Observers are registered here with viewLifecycleOwner, so they are cleared with the view
        // and recreated on each new view.
        liveDataObserve()
        setChipClickListener()

        // The three filter chips are given the medium typeface in code.
        binding?.all?.typeface =
            FontUtil.getTypeFace(
                requireContext(),
                FontUtil.FontType.MEDIUM
            )
        binding?.inProgress?.typeface =
            FontUtil.getTypeFace(
                requireContext(),
                FontUtil.FontType.MEDIUM
            )
        binding?.completed?.typeface =
            FontUtil.getTypeFace(
                requireContext(),
                FontUtil.FontType.MEDIUM
            )

        // The adapter is created once per fragment instance, so it outlives recreated views and is
        // reattached to each new list.
        binding?.boxesList?.adapter = mAdapter
    }
}
