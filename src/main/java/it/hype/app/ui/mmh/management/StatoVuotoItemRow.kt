/*
 * Epoxy model that draws one empty-state row in the money-management list. Epoxy calls bindView
 * once per holder to attach the generated view binding. Each bind then copies the title, subtitle
 * and image URL from statoVuotoRow into that binding, so statoVuotoRow must be set before the
 * model is bound.
 */
package it.hype.app.ui.mmh.management

import android.annotation.SuppressLint
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import it.hype.app.R
import it.hype.app.databinding.EmptystateMmhBinding
import it.hype.app.util.load
import it.hype.core.model.vo.bed.StatoVuoto

@SuppressLint("NonConstantResourceId")
@EpoxyModelClass(layout = R.layout.emptystate_mmh)
abstract class StatoVuotoItemRow : EpoxyModelWithHolder<StatoVuotoItemRow.StatoVuotoItemViewHolder>() {

    /**
     * The holder keeps the view binding; bind fills it from statoVuotoRow on every bind.
     */
    inner class StatoVuotoItemViewHolder : EpoxyHolder() {
        /**
         * Assigned in bindView, so reading it before Epoxy has bound the holder's view throws.
         */
        lateinit var binding: EmptystateMmhBinding

        override fun bindView(itemView: View) {
            binding = EmptystateMmhBinding.bind(itemView)
        }
    }

    override fun bind(holder: StatoVuotoItemViewHolder) {
        super.bind(holder)
        holder.binding.apply {
            title.text = statoVuotoRow.title
            subtitle.text = statoVuotoRow.subtitle
            // The image comes from a URL held in StatoVuoto through the project's load extension,
            // not from a local resource.
            image.load(statoVuotoRow.imageUrl)
        }
    }

    /**
     * Being an Epoxy attribute, it is set when the model is built, and bind reads it without a
     * null check.
     */
    @EpoxyAttribute
    lateinit var statoVuotoRow: StatoVuoto
}
