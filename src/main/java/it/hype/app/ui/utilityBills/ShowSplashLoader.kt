/*
 * Shows a splash loader inside a layout for a set time, then reveals the fragment's button and
 * scroll view. It paints the background grey, swaps the layout's content for the inflated loader,
 * loads the logo, and suspends for the duration.
 */
package it.hype.app.ui.utilityBills

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import it.hype.app.R
import it.hype.app.databinding.SplashLoaderBinding
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.load
import it.hype.app.util.setVisible
import it.hype.core.model.vo.investments.SplashLoader
import kotlinx.coroutines.delay

internal suspend fun showSplashLoader(
    layout: ConstraintLayout,
    splashLoader: SplashLoader?,
    fragment: SwitchoFragment
) {
    layout.setBackgroundColor(
        getColorFromAttr(R.attr.greyLightBackground, layout.context)
    )
    SplashLoaderBinding.inflate(LayoutInflater.from(layout.context), layout, true).apply {
        // Inflating with attachToRoot true already added root, so clearing drops it along with
        // earlier children and root is re-added below as the sole child.
        layout.removeAllViews()
        with(splashLoader?.imageUrl) {
            logo.load(this)
        }
        layout.addView(root)
    }
    // A null loader or duration waits 1000 ms.
    delay((splashLoader?.duration ?: 1_000).toLong())
    fragment.binding?.button?.apply { setVisible(true) }
    fragment.binding?.scroll?.apply { setVisible(true) }
}
