/*
 * Listener that makes a view visible when its animator starts.
 */
package it.hype.app.ui.nuovostartcard

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import it.hype.app.util.setVisible

class CardNuovoStartFragmentAnimateToVisibleListener(
    private val view: View
): AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        // Alpha is zeroed before the view becomes visible, so it never shows at its previous
        // opacity.
        view.alpha = 0f
        view.setVisible(true)
    }
}
