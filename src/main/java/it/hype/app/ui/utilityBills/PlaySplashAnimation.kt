/*
 * After an optional delay, animates an integer from the layout's measured height to a target size.
 * Each value goes to an update listener, and an end listener reveals the fragment's button and
 * scroll view.
 */
package it.hype.app.ui.utilityBills

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import it.hype.app.util.toDp
import it.hype.core.model.vo.bed.SplashAnimation
import kotlinx.coroutines.delay

internal suspend fun playSplashAnimation(
    animationData: SplashAnimation?,
    layout: ConstraintLayout?,
    fragment: SwitchoFragment
) {
    // Null data or dispatchTimer means zero delay, so the animation starts at once.
    delay(animationData?.dispatchTimer ?: 0L)
    // With a null layout nothing animates, and the end listener never runs to reveal the views.
    layout?.apply {
        val animationSteps = listOf(
            measuredHeight,
            (animationData?.heightEnd ?: 0L).toInt().toDp().toInt()
        )
        ValueAnimator.ofInt(*animationSteps.toIntArray()).apply {
            addUpdateListener(SplashAnimationUpdateListener(layout))
            // A null timer gives a zero-length animation.
            duration = animationData?.timer ?: 0L
            addListener(SplashAnimationEndListener(fragment))
            start()
        }
    }
}
