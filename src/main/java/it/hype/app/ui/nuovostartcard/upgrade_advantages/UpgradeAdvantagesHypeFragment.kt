/*
 * Shows one upgrade page's advantages as a list. A lazily built adapter maps each entry by its
 * runtime class to a title row, a tappable link row or a card-style advantage row. The page comes
 * in through the constructor, and onViewCreated loads its non-null entries into the adapter before
 * attaching it. Tapping a link row navigates to the upgrade screen.
 */
package it.hype.app.ui.nuovostartcard.upgrade_advantages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.AdvantagesUpgradeListFragmentBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.getHypeDrawable
import it.hype.core.model.vo.advantage.AdvantageItem
import it.hype.core.model.vo.advantage.UpgradePage
import it.hype.core.model.vo.advantage.UrlOnboarding

@StabilityInferred(parameters = 0)
class UpgradeAdvantagesHypeFragment(
    private val upgradePage: UpgradePage? = null
) : Fragment(), ViewBindingHolder<AdvantagesUpgradeListFragmentBinding> by ViewBindingHolderImpl() {

    /**
     * Entries are matched by class, so only String, UrlOnboarding and AdvantageItem entries have a
     * layout registered here.
     */
    private val adapterAdvantages: GenericHypeAdapter<Any> by lazy {
        GenericHypeAdapter.createGenericAdapter()
            .register(R.layout.title_adv_row, String::class.java) { title, injector ->
                injector.text(R.id.title, title as String)
            }
            .register(R.layout.url_adv_row, UrlOnboarding::class.java) { item, injector ->
                val onboarding = item as UrlOnboarding
                injector.text(R.id.title, onboarding.title ?: "")
                injector.clicked(R.id.title) {
                    onboarding.postData?.let {
                        // The tap navigates only when link, landing URL and return URL are all
                        // present; a missing postData or any null part makes it do nothing.
                        if (it.link != null && it.landingUrl != null && it.returnUrl != null)
                            findNavController().navigate(
                                UpgradeAdvantagesFragmentDirections.toUpgradeFragment(
                                    it.link ?: "",
                                    it.landingUrl ?: "",
                                    it.returnUrl ?: ""
                                )
                            )
                    }
                }
            }
            .register(R.layout.row_adv_row, AdvantageItem::class.java) { item, injector ->
                val advantage = item as AdvantageItem
                injector.with(R.id.row) { row: HypeRow ->
                    row.setBackgroundResource(
                        when {
                            // Adjacent advantages are drawn as one white card: a lone item is
                            // rounded all round, the first only on top, the last only at the
                            // bottom, and middle ones not at all. Three items therefore give top,
                            // none, bottom.
                            advantage.isFirst && advantage.isLast -> R.drawable.background_white_rounded_corner
                            advantage.isFirst -> R.drawable.background_white_rounded_top_corner
                            advantage.isLast -> R.drawable.background_white_rounded_bottom_corner
                            else -> R.drawable.background_white_no_rounded_corner
                        },
                    )
                    row.subtitleHasMultipleLines()
                    row.titleHasMultipleLines()
                    row.title = advantage.title
                    row.subtitle = advantage.description
                    row.left(
                        advantage.icon.getHypeDrawable(R.attr.spyroIcon, requireContext()),
                        null,
                        R.drawable.circle_spyro_alpha_20
                    )
                }
            }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is handed to the holder delegate with this fragment, and later reads go
        // through the nullable binding property.
        return initBinding(AdvantagesUpgradeListFragmentBinding.inflate(inflater), this)
    }

    override fun onResume() {
        super.onResume()
        // Re-lays out the root on every resume; with no binding, nothing happens.
        binding?.root?.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null entries are dropped first; if the page or its list is null, the adapter is attached
        // without data from here.
        upgradePage?.listAdvantages?.let { adapterAdvantages.updateData(it.filterNotNull()) }
        binding?.advantages?.adapter = adapterAdvantages
    }
}
