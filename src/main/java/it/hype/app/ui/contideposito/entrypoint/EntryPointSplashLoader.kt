/*
 * Replaces a layout's contents with a splash view showing the served logo on a light grey
 * background. It then waits for the loader's duration, reveals the fragment's button and scroll
 * content, and reports the account state as new. Because it suspends, it must be called from a
 * coroutine.
 */
package it.hype.app.ui.contideposito.entrypoint

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import it.hype.app.R
import it.hype.app.databinding.SplashLoaderBinding
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.load
import it.hype.core.model.vo.investments.SplashLoader
import kotlinx.coroutines.delay

internal suspend fun EntryPointFragment.startSplashLoader(
    layout: ConstraintLayout,
    loader: SplashLoader?,
    fragment: EntryPointFragment
) {
    layout.setBackgroundColor(getColorFromAttr(R.attr.greyLightBackground, layout.context))
    val splashLoaderBinding = SplashLoaderBinding.inflate(
        LayoutInflater.from(layout.context),
        layout,
        true
    )
    // Inflating with attach set to true already adds the splash root, so clearing all children and
    // adding the root back leaves the splash view as the only child.
    layout.removeAllViews()
    splashLoaderBinding.apply {
        logo.load(loader?.imageUrl)
        layout.addView(root)
    }

    // With no loader or no duration, the wait defaults to 1000 ms.
    delay(
        loader?.duration?.toLong() ?: 1000.toLong()
    )
    fragment.binding?.button?.isVisible = true
    fragment.binding?.scroll?.isVisible = true

    HypeMixPanel.setStatoContoDepositoProperty("nuovo")
}
