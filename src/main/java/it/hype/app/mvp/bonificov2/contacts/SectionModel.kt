/*
 * Defines an Epoxy list row that shows a section title. The holder looks up the title view once in
 * bindView, and bind then copies title into it.
 */
package it.hype.app.mvp.bonificov2.contacts

import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import it.hype.app.R
import it.hype.components.views.HypeTextView

@EpoxyModelClass
abstract class SectionModel : EpoxyModelWithHolder<SectionModel.SectionViewHolder>() {
    /**
     * If title is never set, bind throws, because a lateinit property has no default value.
     */
    @EpoxyAttribute
    lateinit var title:String

    override fun bind(holder: SectionViewHolder) {
        holder.titleView.text = title
    }

    override fun getDefaultLayout(): Int {
        return R.layout.section_layout2
    }

    class SectionViewHolder:EpoxyHolder(){
        lateinit var titleView: HypeTextView
        override fun bindView(itemView: View) {
            titleView  = itemView.findViewById(R.id.title_section)
        }

    }
}
