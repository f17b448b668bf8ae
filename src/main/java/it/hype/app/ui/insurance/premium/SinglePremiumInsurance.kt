/*
 * Defines the Epoxy model for one coverage row. The holder looks up the HypeRow once per view.
 * Then bind copies the coverage's title, subtitle and icon into that row and sends taps to the
 * action callback. Both attributes are lateinit, so they must be set before binding.
 */
package it.hype.app.ui.insurance.premium

import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.util.getImageFromCode
import it.hype.core.model.vo.insurance.premium.CoverageBean

@EpoxyModelClass
abstract class SinglePremiumInsurance : EpoxyModelWithHolder<SinglePremiumInsurance.InsurancePremiumHolder>() {

    /**
     * Left out of the model's hash, so passing a new lambda instance does not by itself count as a
     * model change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var action: (CoverageBean) -> Unit
    @EpoxyAttribute lateinit var coverage: CoverageBean

    override fun getDefaultLayout(): Int {
        return R.layout.coverage_layout
    }

    inner class InsurancePremiumHolder : EpoxyHolder() {
        lateinit var hypeRow :HypeRow
        override fun bindView(itemView: View) {
            hypeRow = itemView.findViewById(R.id.row)
        }
    }

    override fun bind(holder: InsurancePremiumHolder) {
        holder.hypeRow.title = coverage.title
        holder.hypeRow.subtitle = coverage.subTitle
        holder.hypeRow.setOnClickListener {
            action(coverage)
        }
        holder.hypeRow.left(drawable = null, resImg = getImageFromCode(coverage.iconId), background = R.drawable.circle_spyro_alpha_20)
    }
}
