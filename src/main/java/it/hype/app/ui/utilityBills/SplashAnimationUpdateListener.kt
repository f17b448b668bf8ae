package it.hype.app.ui.utilityBills

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Gives the splash container each animated height; reassigning layoutParams applies it on the next
 * layout.
 */
internal class SplashAnimationUpdateListener(private val layout: ConstraintLayout) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val layoutParams = layout.layoutParams
        layoutParams.height = animation.animatedValue as Int
        layout.layoutParams = layoutParams
    }
}
