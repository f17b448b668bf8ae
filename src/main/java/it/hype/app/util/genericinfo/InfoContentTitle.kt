/*
 * Epoxy model for a section heading. bind copies title into the view with id classifica in
 * layout_hype_text_view_row. title defaults to an empty string, so a model built without one shows
 * a blank heading rather than throwing.
 */
package it.hype.app.util.genericinfo

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import it.hype.app.R
import it.hype.components.views.HypeTextView

@EpoxyModelClass
abstract class InfoContentTitle : EpoxyModelWithHolder<InfoContentTitle.TitleHolder>() {

    @EpoxyAttribute var title: String = ""

    override fun getDefaultLayout(): Int {
        return R.layout.layout_hype_text_view_row
    }

    override fun bind(holder: TitleHolder) {
        super.bind(holder)
        holder.tvTitle.text = title
    }

    inner class TitleHolder : EpoxyHolder() {
        lateinit var tvTitle: HypeTextView

        override fun bindView(itemView: View) {
            // The view is looked up once per holder, and later binds reuse tvTitle.
            tvTitle = itemView.findViewById<HypeTextView>(R.id.classifica)
        }

    }

}
