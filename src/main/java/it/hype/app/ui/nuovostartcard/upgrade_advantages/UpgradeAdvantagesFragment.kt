/*
 * Shows upgrade offers as a snapping carousel of card images, plus a footer with the selected
 * upgrade's details and promo code. onViewCreated asks the view model for data, then observes its
 * loading, error, card and page LiveData. Snapping to a card selects the matching indicator tab
 * and rebuilds the footer from the page at the same position. The infos observer fills
 * listAdvantages, builds the pager and renders the footer for the current tab. The selection
 * callback indexes that list, so card positions are expected to line up with the delivered pages.
 */
package it.hype.app.ui.nuovostartcard.upgrade_advantages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.AdvantagesUpgradeFragmentBinding
import it.hype.app.databinding.GenericHypeCardImageBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivity
import it.hype.app.ui.nuovostartcard.RVPageScrollState
import it.hype.app.ui.nuovostartcard.RVPagerSnapFancyDecorator
import it.hype.app.ui.nuovostartcard.RVPagerSnapHelperListenable
import it.hype.app.ui.nuovostartcard.RVPagerStateListener
import it.hype.app.ui.nuovostartcard.VisiblePageState
import it.hype.app.util.fromHtml
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.load
import it.hype.app.util.setMargins
import it.hype.app.util.setVisible
import it.hype.app.util.toDp
import it.hype.core.model.vo.advantage.PromoCode
import it.hype.core.model.vo.advantage.Upgrade
import it.hype.core.model.vo.advantage.UpgradePage

class UpgradeAdvantagesFragment : Fragment(), ViewBindingHolder<AdvantagesUpgradeFragmentBinding> by ViewBindingHolderImpl() {

    private val viewModel: UpgradeAdvantagesViewModel by viewModels()

    /**
     * Replaced with a new adapter on every infos emission.
     */
    private var pagerAdapter: UpgradeAdvantagesPagerAdapter? = null
    /**
     * Starts empty and is swapped for each list delivered by infos; onPageSelected reads it by
     * card position.
     */
    private var listAdvantages = listOf<UpgradePage>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AdvantagesUpgradeFragmentBinding.inflate(inflater)
        return initBinding(binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called before the observers are attached; LiveData hands its latest value to each new
        // observer, so results emitted early are still delivered.
        viewModel.getData()

        val displayWidth = resources.displayMetrics.widthPixels
        binding?.cards?.adapter = cardsAdapter

        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // The decorator takes the screen width in pixels and 286 dp converted to pixels.
        binding?.cards?.addItemDecoration(RVPagerSnapFancyDecorator(displayWidth, 286.toDp().toInt()))

        RVPagerSnapHelperListenable().attachToRecyclerView(binding!!.cards, object : RVPagerStateListener {

            override fun onPageScroll(pages: List<VisiblePageState>) {
                super.onPageScroll(pages)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The pager ignores swipes, and the mediator ties its tabs to pager pages, so
                // selecting a tab here is what moves the pager along with the card carousel.
                binding!!.indicator.selectTab(binding!!.indicator.getTabAt(position))
                compileFooter(
                    listAdvantages[position].upgrade, listAdvantages[position].promoCode
                )
            }

            override fun onScrollStateChanged(scrollState: RVPageScrollState) {
                super.onScrollStateChanged(scrollState)
            }
        })

        // Load Observer
        viewModel.load.observe(viewLifecycleOwner, (activity as MainActivity)::showLoader)

        // Error
        viewModel.error.observe(viewLifecycleOwner, { error ->
            if (error) {
                Toast.makeText(context, getString(R.string.errore_rete), Toast.LENGTH_LONG).show()
                findNavController().navigateUp()
            }
        })

        // Cards
        viewModel.listCards.observe(
            viewLifecycleOwner,
            {
                // Each item is bound by cardsAdapter's String binder, which loads it into the card
                // image.
                cardsAdapter.updateData(it)
            }
        )

        // Get all data
        viewModel.infos.observe(
            viewLifecycleOwner,
            { list ->
                listAdvantages = list
                pagerAdapter = UpgradeAdvantagesPagerAdapter(this, list)

                // A single page hides the indicator.
                if (listAdvantages.size == 1)
                    binding!!.indicator.setVisible(false)

                // Swiping is disabled, so the pager only changes page through the indicator tabs.
                binding!!.pager.isUserInputEnabled = false
                binding!!.pager.adapter = pagerAdapter

                // The mediator makes one tab per pager page; the empty lambda leaves the tabs
                // unlabeled.
                TabLayoutMediator(binding!!.indicator, binding!!.pager) { _, _ -> }.attach()

                // selectedTabPosition is -1 when no tab is selected, so the footer falls back to
                // the first page.
                val selectedPosition = if (binding!!.indicator.selectedTabPosition == -1) 0 else binding!!.indicator.selectedTabPosition

                compileFooter(list[selectedPosition].upgrade, list[selectedPosition].promoCode)
            }
        )
    }

    @Suppress("SpellCheckingInspection")
    private fun compileFooter(upgrade: Upgrade?, promoCode: PromoCode?) {

        // Adds the prefix only when it is absent: a title "Premium" becomes "HYPE Premium", while
        // "HYPE Plus" stays unchanged.
        val amountTitle = (upgrade?.title ?: "").let {
            if (it.contains("HYPE"))
                upgrade?.title
            else
                "HYPE ${upgrade?.title}"
        }

        binding?.registrati?.let {
            it.amount = upgrade?.description
            it.amountTitle = amountTitle
            it.titleBlueButton = "${getString(R.string.passa_a)} ${upgrade?.title}"
            // Each compileFooter call sets a new listener, so the button always acts on the last
            // rendered page.
            it.setOnClickListener { _ ->

                if (upgrade?.postData?.link != null &&
                    upgrade.postData?.landingUrl != null &&
                    upgrade.postData?.returnUrl != null
                ) {
                    // Navigates only when link, landingUrl and returnUrl are all non-null;
                    // otherwise the click does nothing.
                    it.findNavController().navigate(
                        UpgradeAdvantagesFragmentDirections.toUpgradeFragment(
                            upgrade.postData?.link ?: "",
                            upgrade.postData?.landingUrl ?: "",
                            upgrade.postData?.returnUrl ?: ""
                        )
                    )
                }
            }

            // Visibility is first based on whether a promo code exists, and the next block can
            // override it with the code's own isVisible flag.
            binding!!.bonus.setVisible(promoCode != null)

            promoCode?.let { pc ->
                binding!!.bonus.setVisible(pc.isVisible)
                binding!!.bonusIcon.setImageDrawable(
                    getHypeDrawable(pc.icon, R.attr.spyroIcon, requireContext())
                )

                // promoText is parsed as HTML, so markup in it is rendered as styled text.
                binding!!.bonusTitle.text = pc.promoText.fromHtml()
            }
        }
    }

    /**
     * This is the adapter for the Upgrade cards visible in the main view
     */
    private val cardsAdapter = GenericHypeAdapter.create<String>()
        .register(R.layout.generic_hype_card_image, String::class.java) { data, injector ->
            GenericHypeCardImageBinding.bind(injector.holder.itemView).card.also { card ->
                card.load(data as String)

                // The first card gets an 8 dp bottom margin; every other card gets an 8 dp right
                // margin.
                if (injector.holder.adapterPosition == 0)
                    card.setMargins(bottom = 8.toDp().toInt())
                else
                    card.setMargins(right = 8.toDp().toInt())
            }
        }
}
