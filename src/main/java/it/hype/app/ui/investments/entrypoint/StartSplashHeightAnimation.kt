/*
 * Waits the splash dispatch delay, then animates the layout height from its measured value to the
 * configured end height. SplashHeightUpdateListener applies each frame, and SplashAnimatorListener
 * receives the rating, navigate flag and view model.
 */
package it.hype.app.ui.investments.entrypoint

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import it.hype.app.util.toDp
import it.hype.core.model.vo.bed.SplashAnimation
import it.hype.core.model.vo.investments.Rating
import kotlinx.coroutines.delay

suspend fun startSplashHeightAnimation(
    animation: SplashAnimation?,
    layout: ConstraintLayout?,
    rating: Rating,
    navigate: Boolean,
    model: EntryPointViewModel
) {
    // A null animation or dispatchTimer means there is no wait.
    delay(animation?.dispatchTimer ?: 0L)
    layout?.let {
        // With no animation data, the target height falls to 0 and the duration to 0 ms.
        val heightAnimation = ValueAnimator.ofInt(it.measuredHeight, (animation?.heightEnd ?: 0L).toInt().toDp().toInt())
        heightAnimation.addUpdateListener(SplashHeightUpdateListener(it))
        heightAnimation.duration = animation?.timer ?: 0L
        heightAnimation.addListener(SplashAnimatorListener(rating, navigate, model))
        heightAnimation.start()
    }
}
