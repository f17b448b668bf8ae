/*
 * Binds one transfer-type row into the row's element. It sets the title, a subtitle that may wrap,
 * and a themed icon on a tinted circle, and makes a tap pass the bound model to the caller's
 * callback.
 */
package it.hype.app.mvp.bonificov2.selector

import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.databinding.BonificoTypeRowBinding
import it.hype.app.util.getHypeDrawable
import it.hype.core.model.vo.bonifico.BonificoRowModel

class SelectorHolder(private val binding: BonificoTypeRowBinding) : RecyclerView.ViewHolder(binding.root) {


    fun bind(bonificoModel: BonificoRowModel, onCLick: (model: BonificoRowModel) -> Unit) {
        binding.element.apply {
            title = bonificoModel.title
            subtitle = bonificoModel.subtitle
            subtitleHasMultipleLines()

            left(
                drawable = getHypeDrawable(
                    bonificoModel.icon,
                    R.attr.spyroIcon,
                    context
                ),
                background = R.drawable.circle_spyro_alpha_20
            )

            // The lambda captures the model from this bind call, so a recycled holder reports its
            // current row after rebinding.
            action = {
                onCLick(bonificoModel)
            }
        }

    }
}
