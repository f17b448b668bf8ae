/*
 * Wraps one carousel model in a centered container layout for an Epoxy list. The holder finds the
 * carousel view once, and each bind hands it a one-element list holding carouselModel.
 */
package it.hype.app.ui.details

import android.view.View
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import it.hype.app.R

@EpoxyModelClass
abstract class CenteredContainer : EpoxyModelWithHolder<CenteredContainer.CenteredContainerViewHolder>() {

    override fun getDefaultLayout(): Int = R.layout.centered_layout_container

    @EpoxyAttribute
    lateinit var carouselModel: CarouselModel_

    override fun bind(holder: CenteredContainerViewHolder) {
        super.bind(holder)
        // If the layout has no carousel view, the safe call skips this step and the container
        // stays empty.
        holder.carousel?.setModels(listOf(carouselModel))
    }

    inner class CenteredContainerViewHolder : EpoxyHolder() {
        var carousel: Carousel? = null

        override fun bindView(itemView: View) {
            carousel = itemView.findViewById<Carousel>(R.id.carousel)
        }
    }
}
