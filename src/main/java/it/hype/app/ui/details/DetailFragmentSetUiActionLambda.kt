/*
 * Gives the fragment the action of the first button whose type is ACTION, or null when none
 * matches.
 */
package it.hype.app.ui.details

import it.hype.core.model.vo.movement.UiAction

class DetailFragmentSetUiActionLambda(private val fragment: DetailFragment, private val uiAction: UiAction) {
    operator fun invoke() {
        fragment.setAction(uiAction.buttons?.find { it.type == "ACTION" }?.action)
    }
}
