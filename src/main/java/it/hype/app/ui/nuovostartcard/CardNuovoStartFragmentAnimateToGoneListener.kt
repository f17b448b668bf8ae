/*
 * Runs the given callback on the stored view when the animation ends, which for Android animators
 * also happens after a cancel.
 */
package it.hype.app.ui.nuovostartcard

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class CardNuovoStartFragmentAnimateToGoneListener(
    private val onEnd: (View) -> Unit,
    private val view: View
): AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        onEnd(view)
    }
}
