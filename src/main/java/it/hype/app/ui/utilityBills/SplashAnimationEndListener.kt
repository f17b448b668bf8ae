/*
 * Animator listener that makes the fragment's button and scroll view visible when the animation
 * ends; the other callbacks do nothing.
 */
package it.hype.app.ui.utilityBills

import android.animation.Animator
import it.hype.app.util.setVisible

internal class SplashAnimationEndListener(private val fragment: SwitchoFragment) : Animator.AnimatorListener {
    /**
     * Also runs after a cancel, because Animator reports the end after the cancellation.
     */
    override fun onAnimationEnd(animation: Animator) {
        // A null binding or view skips that update.
        fragment.binding?.button?.apply { setVisible(true) }
        fragment.binding?.scroll?.apply { setVisible(true) }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
