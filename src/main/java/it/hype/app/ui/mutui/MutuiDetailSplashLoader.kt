/*
 * Replaces a container's content with a splash logo, waits, then shows the fragment's footer
 * button; the view updates after the delay rely on the coroutine resuming on the main thread.
 */
package it.hype.app.ui.mutui

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import it.hype.app.R
import it.hype.app.databinding.SplashLoaderBinding
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.load
import it.hype.core.model.vo.investments.SplashLoader
import kotlinx.coroutines.delay

/**
 * Shows the splash loader inside the container, waits for its duration and then reveals the footer button.
 */
internal suspend fun MutuiDetailFragment.showSplashLoader(
    splashLoaderContainer: ConstraintLayout,
    splashLoader: SplashLoader?
) {
    splashLoaderContainer.setBackgroundColor(
        getColorFromAttr(R.attr.greyLightBackground, splashLoaderContainer.context)
    )
    // Inflating with attachToParent true already adds the root, so the removal and re-add below
    // leave it as the container's only child.
    SplashLoaderBinding.inflate(
        LayoutInflater.from(splashLoaderContainer.context), splashLoaderContainer,
        true
    ).apply {
        splashLoaderContainer.removeAllViews()
        logo.load(splashLoader?.imageUrl)
        splashLoaderContainer.addView(root)
    }
    // A missing duration falls back to 1000 ms; a duration of 3 gives a 3 ms wait.
    delay(splashLoader?.duration?.toLong() ?: 1000L)
    binding?.button?.visibility = View.VISIBLE
}
