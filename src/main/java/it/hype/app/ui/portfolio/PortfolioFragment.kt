/*
 * Shows portfolio rows grouped under section headers, and each row opens a product area when
 * tapped. onCreateView inflates the binding. onViewCreated then installs the lazy adapter,
 * forwards the view model's loading flag to the activity-scoped loader, feeds every emitted row
 * list into the adapter and finally calls checkAvailability. Item binding reads
 * livePortfolioRowEntities directly to pick a rounded top, rounded bottom or square background.
 * That list must therefore match what the adapter currently shows. Each tap sends an analytics
 * event carrying ops, then navigates.
 */
package it.hype.app.ui.portfolio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.FragmentPortfolioBinding
import it.hype.app.databinding.LayoutHypeTextViewRowBodyMediumBinding
import it.hype.app.databinding.MenuListTypeRowBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.ui.portfolio.PortfolioRowEntity.PortfolioRowHeader
import it.hype.app.ui.portfolio.PortfolioRowEntity.PortfolioRowItem
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.getImageFromCode
import it.hype.app.util.setMargins
import it.hype.app.util.toDp
import it.hype.components.views.HypeTextView

/**
 * The binding comes from the delegate through initBinding and is nullable, so it is read with safe
 * calls.
 */
internal class PortfolioFragment : Fragment(), ViewBindingHolder<FragmentPortfolioBinding> by ViewBindingHolderImpl() {

    /**
     * viewModel lives as long as this fragment, while mainViewModel is shared with the activity
     * and is used here only to show the loader.
     */
    internal val viewModel: PortfolioViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    /**
     * The same property map is sent with every tracking event fired from a row tap.
     */
    internal val ops = mapOf("point_of_engagement" to "PORTAFOGLIO")

    /**
     * The RecyclerView adapter bindings.
     * Each [HypeRow] gets its background from its position among the [GenericHypeAdapter] items.
     */
    private val adapter by lazy {
        // Built on first access in onViewCreated, so each type registered here is bound with its
        // own layout and setup method.
        GenericHypeAdapter.createGenericAdapter()
            .register(
                R.layout.menu_list_type_row,
                PortfolioRowItem::class.java
            ) { data, injector ->
                val item = data as PortfolioRowItem
                // The element view inside the row layout is the HypeRow that setupRowItem fills.
                val binding = MenuListTypeRowBinding.bind(injector.holder.itemView).element
                // isLast uses size 0 when the list is null. isBeforeHeader looks at the next
                // position only when the row is not last, so that index exists. For example, in
                // [Header, Item, Item, Header, Item] the item at position 2 is followed by a
                // header and gets the bottom background.
                setupRowItem(
                    item = item,
                    binding,
                    isFirst = injector.isFirst(),
                    isLast = injector.isLast(viewModel.livePortfolioRowEntities.value?.size ?: 0),
                    isBeforeHeader = if (injector.isLast(viewModel.livePortfolioRowEntities.value?.size ?: 0)) false else {
                        viewModel.livePortfolioRowEntities.value?.get(injector.holder.bindingAdapterPosition + 1) is PortfolioRowHeader
                    }
                )
            }
            .register(
                R.layout.layout_hype_text_view_row_body_medium,
                PortfolioRowHeader::class.java
            ) { data, injector ->
                val item = data as PortfolioRowHeader
                val binding =
                    LayoutHypeTextViewRowBodyMediumBinding.bind(injector.holder.itemView)
                setupHeaderItem(item, binding.root)
            }
    }

    /**
     * Initialize the section header cell with the given [header]
     * @param header The header to show
     * @param view The view itself
     */
    private fun setupHeaderItem(header: PortfolioRowHeader, view: HypeTextView) {
        // A header always takes the rounded top background, so it opens its section visually.
        view.setBackgroundResource(R.drawable.background_top_movimenti)
        // The left margin is 16dp and the right and bottom margins are 0, applied through new
        // params that fill the width and wrap the height.
        view.setMargins(
            16.toDp().toInt(),
            right = 0,
            bottom = 0,
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        view.setPadding(16.toDp().toInt(), 16.toDp().toInt(), 16.toDp().toInt(), 8.toDp().toInt())
        view.setTextColor(
            getColorFromAttr(R.attr.blackText, requireContext())
        )
        view.text = header.title
    }

    /**
     * Initialize the row cell with the given [item], and the related data
     * @param item The item containing the data to show in the row
     */
    private fun setupRowItem(
        item: PortfolioRowItem,
        row: HypeRow,
        isFirst: Boolean,
        isLast: Boolean,
        isBeforeHeader: Boolean
    ) {
        // isFirst is checked before isLast, so a list holding one item gets the top background,
        // not the bottom one. Rows after the first that are neither last nor before a header stay
        // square.
        when {
            isFirst -> {
                row.setBackgroundResource(R.drawable.background_top_movimenti)
            }

            isLast || isBeforeHeader -> {
                row.setBackgroundResource(R.drawable.background_bottom_movimenti)
            }

            else -> {
                row.setBackgroundResource(R.drawable.white_no_rounded)
            }
        }

        row.title = item.title

        // An empty subtitle is set to null so that a recycled row does not keep the previous
        // item's subtitle.
        if (item.subtitle.isNotEmpty()) {
            row.subtitle = item.subtitle
            row.subtitleHasMultipleLines()
        } else {
            row.subtitle = null
        }

        // The banner is shown only when both its title and color are present, and the icon is
        // optional. In every other case, including a null banner, it is hidden explicitly because
        // rows are reused.
        item.bottomBanner?.let { banner ->
            val closeText = banner.title
            val bannerColor = banner.color
            if (closeText != null && bannerColor != null) {
                val icon = when (val icon = banner.icon) {
                    null -> null

                    else -> it.hype.app.util.getHypeDrawable(getImageFromCode(icon), bannerColor)
                }
                row.bottomBanner(
                    drawable = icon,
                    bottomBannerText = closeText,
                    textColor = bannerColor
                )
            } else {
                row.hideBottomBanner()
            }
        } ?: kotlin.run {
            row.hideBottomBanner()
        }

        // The item icon is tinted white and drawn over a white circle tinted with the item's
        // background color.
        row.left(
            drawable = getHypeDrawable(item.icon, R.color.white),
            backgroundDrawable = getHypeDrawable(R.drawable.circle_white, item.backgroundColor),
        )

        // Each action type maps to its own event name and destination, and a null type makes the
        // tap do nothing. TRADING navigates by deep-link URI instead of generated directions.
        row.action = {
            when (item.type) {
                null -> {}
                PortfolioActionType.SAVINGS -> {
                    HypeMixPanel.track("GO_TO_RISPARMIO", ops)
                    findNavController().navigate(PortfolioFragmentDirections.toSavingsNavigation())
                }

                PortfolioActionType.INVESTMENTS -> {
                    HypeMixPanel.track("GO_TO_INVESTIMENTI", ops)
                    findNavController().navigate(PortfolioFragmentDirections.toInvestmentNavigation())
                }

                PortfolioActionType.TRADING -> {
                    HypeMixPanel.track("GO_TO_TRADING", ops)
                    findNavController().navigate("android-app:/it.hype.app/flutter_fragment?initialRoot=/trading".toUri())
                }

                PortfolioActionType.DEPOSIT -> {
                    HypeMixPanel.track("GO_TO_CONTI_DEPOSITO", ops)
                    findNavController().navigate(PortfolioFragmentDirections.toContiDepositoNavigation())
                }

                PortfolioActionType.BITCOIN -> {
                    HypeMixPanel.track("GOTO_BITCOIN", ops)
                    findNavController().navigate(PortfolioFragmentDirections.toEvrovex())

                }

                PortfolioActionType.INSURANCE -> {
                    HypeMixPanel.track("INSURANCE_SUBSCRIPTIONS", ops)
                    findNavController().navigate(PortfolioFragmentDirections.toInsuranceNavigation())
                }

                PortfolioActionType.UTILITY_BILLS -> {
                    HypeMixPanel.track("GO_TO_SWITCHO", ops)
                    findNavController().navigate(PortfolioFragmentDirections.toUtilityBills())
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return initBinding(FragmentPortfolioBinding.inflate(inflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Install the adapter
        binding?.list?.adapter = adapter

        // The loader reflects this screen's loading state for as long as the view lifecycle is
        // active.
        viewModel.liveLoading.observe(viewLifecycleOwner, mainViewModel::showLoader)

        // Observe the data set
        viewModel.livePortfolioRowEntities.observe(viewLifecycleOwner, adapter::updateData)

        // Called each time the view is created, so it runs again when returning to this screen,
        // after both observers are attached.
        viewModel.checkAvailability()
    }
}
