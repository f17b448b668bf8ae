package it.hype.app.util

/**
 * A data class used to encapsulate the action the user takes when they press a slide button.
 *
 * @param buttonText The text to be displayed for the Button
 * @param action The action to perform when the button is pressed. This is a lambda that provides a [GenericWalkThroughFragment]
 * as this is the object that triggered the button.
 */
data class SlideAction(val buttonText: String, val action: (GenericWalkThroughFragment) -> Unit)
