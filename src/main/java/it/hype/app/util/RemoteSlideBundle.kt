package it.hype.app.util

/**
 * A utility data class that holds all the data needed to build a new remote slide on runtime.
 *
 * @param title The title of the slide
 * @param description The description of the slide
 */
data class RemoteSlideBundle(
    override val title: String,
    override val description: String,
    val imageUrl: String,
    val footerImageUrl: String? = null,
    override val mainAction: SlideAction? = null,
    override val secondaryAction: SlideAction? = null
) : SlideBundle(title, description, mainAction, secondaryAction)
