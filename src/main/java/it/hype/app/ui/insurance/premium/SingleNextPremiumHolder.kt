/*
 * Binds one CoverageBean to a coverage row view: title and subtitle text, a left icon chosen from
 * the bean's iconId over a circular background, and a click listener that passes the bean to the
 * adapter's callback.
 */
package it.hype.app.ui.insurance.premium

import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.databinding.CoverageLayoutBinding
import it.hype.app.util.getImageFromCode
import it.hype.core.model.vo.insurance.premium.CoverageBean

class SingleNextPremiumHolder(
    private val binding: CoverageLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(coverage: CoverageBean, action: (CoverageBean) -> Unit) {
        val riga = binding.row
        riga.subtitleHasMultipleLines()
        riga.title =  coverage.title 
        riga.subtitle =  coverage.subTitle 
        // Each bind replaces the listener, so a recycled row calls back with its current coverage,
        // not a previous one.
        riga.setOnClickListener { action( coverage ) }
        riga.left(
            resImg = getImageFromCode(coverage.iconId),
            background = R.drawable.circle_spyro_alpha_20
        )
    }

}
