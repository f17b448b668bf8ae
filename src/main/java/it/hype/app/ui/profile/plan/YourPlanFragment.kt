/*
 * Shows a plan's coverage items, passed in through navigation arguments, as a list of rows under
 * an app bar that shows the plan's title. Each row shows the item's title, subtitle and icon. Only
 * rows of type "NAVIGATION" respond to taps. A tap maps the item's service URL either to an
 * insurance detail screen or to a help request on the view model. The view model answers through
 * `liveShowNewHelp`, whose value chooses which help destination to open.
 */
package it.hype.app.ui.profile.plan

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.CoverageLayoutBinding
import it.hype.app.databinding.FragmentYourPlanBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.insurance.InsuranceDetail
import it.hype.app.util.getHypeDrawable
import it.hype.core.model.vo.insurance.InsuranceType
import it.hype.core.model.vo.profile.PlanItemBean
import it.hype.core.model.vo.profile.ServiceUrlType

class YourPlanFragment :
    Fragment(),
    ViewBindingHolder<FragmentYourPlanBinding> by ViewBindingHolderImpl() {

    private val args by navArgs<YourPlanFragmentArgs>()
    private val viewModel: YourPlanViewModel by viewModels()

    /**
     * Created lazily on first use. Each bind casts the item and fills the `row` view found on the
     * holder's item view.
     */
    private val adapter: GenericHypeAdapter<PlanItemBean> by lazy {
        GenericHypeAdapter.create<PlanItemBean>()
            .register(R.layout.coverage_layout, PlanItemBean::class.java) { any, injector ->
                val item = any as PlanItemBean
                CoverageLayoutBinding.bind(injector.holder.itemView).row.apply {
                    title = item.title.orEmpty()
                    subtitle = item.subTitle.orEmpty()

                    // The other branch sets a no-op action and no right icon, so a reused row view
                    // does not keep an earlier item's tap handler or arrow.
                    if (item.type == "NAVIGATION") {
                        action = { click(item) }
                        right(HypeRow.Type.ICON, R.drawable.icon_right_angle)
                    } else {
                        action = {}
                        right(HypeRow.Type.NONE)
                    }

                    // If the fragment has no context, the icon is null, but the circle background
                    // is still applied.
                    left(
                        this@YourPlanFragment.context?.let { getHypeDrawable(item.iconId, R.attr.spyroIcon, it) },
                        null,
                        R.drawable.circle_spyro_alpha_20
                    )
                }
            }
    }

    private fun click(item: PlanItemBean) {
        // Service URLs that match no listed case do nothing when tapped.
        when (ServiceUrlType.convert(item.serviceUrl)) {
            ServiceUrlType.PREMIUM_INSURANCE -> {
                startActivity(Intent(requireContext(), InsuranceDetail::class.java).apply {
                    // Both insurance cases open the same activity; only the "Insurance_type" extra
                    // differs.
                    putExtra("Insurance_type", InsuranceType.PREMIUM_TRIP.string)
                })
            }

            ServiceUrlType.NEXT_INSURANCE -> {
                startActivity(Intent(requireContext(), InsuranceDetail::class.java).apply {
                    putExtra("Insurance_type", InsuranceType.NEXT.string)
                })
            }

            // Help does not navigate here; the result arrives through the observer set up in
            // `onViewCreated`.
            ServiceUrlType.HELP -> viewModel.showNewHelp()
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = initBinding(binding = FragmentYourPlanBinding.inflate(inflater), fragment = this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // `binding` is nullable, so these calls are skipped when no binding is held. A null
        // `planDetail` leaves the title null.
        binding?.hypeappbar?.apply {
            title = args.planDetail?.title
            setNavigationOnClickListener { findNavController().navigateUp() }
        }

        binding?.planOptions?.adapter = adapter
        // A missing plan or missing details gives an empty list, and null entries are dropped.
        adapter.updateData(args.planDetail?.details?.filterNotNull().orEmpty())

        // Tied to the view lifecycle. True opens `toHelpFragment`, and false opens the old help
        // action.
        viewModel.liveShowNewHelp.observe(viewLifecycleOwner) { show ->
            YourPlanFragmentDirections.run {
                findNavController().navigate(
                    if (show) toHelpFragment()
                    else actionYourPlanToHelpFragmentOld()
                )
            }
        }
    }

}
