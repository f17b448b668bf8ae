package it.hype.app.util

/**
 * A utility base class that holds all the data needed to build a new slide on runtime.
 *
 * @param title The title of the slide
 * @param description The description of the slide
 * @param mainAction The main action of the slide
 * @param secondaryAction The secondary action of the slide
 */
sealed class SlideBundle(open val title: String, open val description: String, open val mainAction: SlideAction?, open val secondaryAction: SlideAction?)
