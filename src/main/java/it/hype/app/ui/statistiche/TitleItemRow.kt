package it.hype.app.ui.statistiche

import android.annotation.SuppressLint
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import it.hype.app.R
import it.hype.components.views.HypeTextView

@SuppressLint("NonConstantResourceId")
@EpoxyModelClass(layout = R.layout.data_layout)
abstract class TitleItemRow : EpoxyModelWithHolder<TitleItemRow.TitleItemViewHolder>() {

    override fun getDefaultLayout() = R.layout.data_layout_16

    @EpoxyAttribute
    lateinit var titleRow: String

    /**
     * Inner class, so binding reads titleRow from the model. It must be set first, or the lateinit
     * access throws.
     */
    inner class TitleItemViewHolder : EpoxyHolder() {
        override fun bindView(itemView: View) {
            itemView.findViewById<HypeTextView>(R.id.data).text = titleRow
        }
    }
}
