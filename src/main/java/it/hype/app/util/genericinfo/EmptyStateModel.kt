/*
 * Epoxy model for an empty-state screen. The title and body go into two text views, and the url is
 * handed to the load extension on the image view. Its holder keeps only the root view, so bind
 * looks up all three children again on every bind.
 */
package it.hype.app.util.genericinfo

import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import it.hype.app.R
import it.hype.app.util.load
import it.hype.components.views.HypeTextView

@EpoxyModelClass
abstract class EmptyStateModel : EpoxyModelWithHolder<EmptyStateModel.EmptyStateHolder>() {

    /**
     * The body, title and url lateinit attributes must all be assigned before binding, or bind
     * throws on the first one it reads.
     */
    @EpoxyAttribute
    lateinit var body: String

    @EpoxyAttribute
    lateinit var title:String

    @EpoxyAttribute
    lateinit var url: String

    override fun getDefaultLayout(): Int {
        return R.layout.layout_supercashback_empty
    }

    override fun bind(holder: EmptyStateHolder) {
        super.bind(holder)
        // The holder stores only the root view, so each lookup below runs findViewById again on
        // every bind.
        val itemView = holder.itemView
        itemView.findViewById<HypeTextView>(R.id.empty_titlePage).text = title
        itemView.findViewById<HypeTextView>(R.id.empty_subtitle).text = body

        val ivIcon = itemView.findViewById<ImageView>(R.id.empty_image)
        // The image is fetched from url through the project's load extension on ImageView.
        ivIcon.load(url)
    }

    inner class EmptyStateHolder : EpoxyHolder() {
        lateinit var itemView: View

        override fun bindView(itemView: View) {
            this.itemView = itemView
        }
    }

}
