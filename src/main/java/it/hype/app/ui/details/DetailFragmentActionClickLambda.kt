/*
 * Dispatches a click on a detail Element to the fragment, trying its UI action first, then its
 * plain action, then each list entry.
 */
package it.hype.app.ui.details

import it.hype.core.model.vo.movement.Element

class DetailFragmentActionClickLambda(private val element: Element, private val fragment: DetailFragment) {
    operator fun invoke() {
        val uiAction = element.action?.ui
        if (uiAction != null) {
            with(fragment) { uiAction.setUiAction() }
        } else if (element.action != null) {
            fragment.setAction(element.action)
        } else {
            // Each entry gets setAction even when its action is null, then its UI action if
            // present; a null list does nothing.
            element.list?.forEach {
                fragment.setAction(it?.action)
                val newUiAction = it?.action?.ui
                if (newUiAction != null) {
                    with(fragment) { newUiAction.setUiAction() }
                }
            }
        }
    }
}
