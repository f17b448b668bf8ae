/*
 * Shows one plan's title and its coverage items as a list, using the plan passed in through
 * navigation arguments. The adapter turns each PlanItemBean into a HypeRow. Rows typed
 * "NAVIGATION" get a click action that click() routes either to the help destination or to the
 * InsuranceDetail activity. onViewCreated wires the app bar's back navigation and attaches the
 * adapter to the list before any data is pushed into it. It then reads YourPlanFragmentArgs to
 * fill the title and rows.
 */
package it.hype.app.mvp.profile.plan

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.adapters.genericadapter.Injector
import it.hype.app.components.dls.HypeRow
import it.hype.app.mvp.insurance.InsuranceDetail
import it.hype.app.mvp.model.profile.PlanItemBean
import it.hype.app.mvp.model.profile.ServiceUrlType
import it.hype.app.util.getImageFromCode
import it.hype.core.model.vo.insurance.InsuranceType
import kotlinx.android.synthetic.main.fragment_your_plan.view.*

class YourPlanFragment : Fragment(R.layout.fragment_your_plan) {

    // Built lazily and owned by the fragment instance, so a recreated view reattaches this same
    // adapter.
    private val adapter: GenericHypeAdapter<PlanItemBean> by lazy {
        GenericHypeAdapter.create()
                .register(R.layout.coverage_layout, PlanItemBean::class.java) { any: Any, injector: Injector ->
                    val bean = any as PlanItemBean
                    injector.with(R.id.row) { row: HypeRow ->
                        row.title = bean.title ?: ""
                        row.subtitle = bean.subTitle ?: ""

                        // Only the exact string "NAVIGATION" makes a row tappable and adds the
                        // right-angle icon; any other type, null included, gets no icon.
                        if (bean.type == "NAVIGATION") {
                            row.action = { click(bean) }
                            row.right(HypeRow.Type.ICON, R.drawable.icon_right_angle)
                        } else {
                            row.right(HypeRow.Type.NONE)
                        }

                        row.left(icon = getImageFromCode(bean.iconId), background = R.drawable.circle_spyro_alpha_20)
                    }
                }
    }

    // Converts serviceUrl to a ServiceUrlType and picks a destination; both insurance cases open
    // InsuranceDetail with an "Insurance_type" extra that selects which insurance to show.
    private fun click(coverage: PlanItemBean) {
        when (ServiceUrlType.conver(coverage.serviceUrl)) {
            ServiceUrlType.HELP -> findNavController().navigate(R.id.helpFragment)
            ServiceUrlType.NEXT_INSURANCE -> {
                startActivity(Intent(requireContext(), InsuranceDetail::class.java).apply {
                    putExtra("Insurance_type", InsuranceType.NEXT.string)
                })
            }
            ServiceUrlType.PREMIUM_INSURANCE -> {
                startActivity(Intent(requireContext(), InsuranceDetail::class.java).apply {
                    putExtra("Insurance_type", InsuranceType.PREMIUM_TRIP.string)
                })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.hypeappbar.run {
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        view.plan_options.run {
            layoutManager = LinearLayoutManager(context)
            // Qualified with this@YourPlanFragment because inside run the receiver is the
            // RecyclerView, whose own adapter property would otherwise be used.
            this@YourPlanFragment.adapter.attachTo(this)
        }

        // With no arguments or a null planDetail, the title and list are left untouched; null
        // entries in details are dropped, and a null details list skips updateData.
        arguments?.let { YourPlanFragmentArgs.fromBundle(it).planDetail }?.run {
            view.hypeappbar.title = title
            this.details?.filterNotNull()?.let { adapter.updateData(it) }
        }
    }
}
