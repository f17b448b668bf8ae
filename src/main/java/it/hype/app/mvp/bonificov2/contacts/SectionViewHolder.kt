package it.hype.app.mvp.bonificov2.contacts

import androidx.recyclerview.widget.RecyclerView
import it.hype.app.databinding.SectionLayout2Binding

/**
 * A section header of the contact list (FundContactAdapter): its title.
 */
class SectionViewHolder(private val binding: SectionLayout2Binding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(title: String) {
        binding.titleSection.text = title
    }
}
