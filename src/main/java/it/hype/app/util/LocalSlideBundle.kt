package it.hype.app.util

import androidx.annotation.DrawableRes

/**
 * Holds the data needed to display a local slide
 *
 * [title] the title of the slide.
 *
 * [description] the description of the slide.
 *
 * [image] the drawable resource image to show in the slide.
 *
 * [mainAction] the main button in the slide.
 * It's optional.
 *
 * [secondaryAction] the secondary button in the slide.
 * It's optional.
 *
 * [footerImage] the drawable resource image to show in the footer of the slide.
 * It's optional.
 *
 */
data class LocalSlideBundle(
    override val title: String,
    override val description: String,
    @DrawableRes val image: Int,
    @DrawableRes val footerImage: Int? = null,
    override val mainAction: SlideAction? = null,
    override val secondaryAction: SlideAction? = null
) : SlideBundle(title, description, mainAction, secondaryAction)
