/*
 * Resets the GPay loader state: hides the button and loader, stops the loader animation and
 * reveals the text view through the fragment's animateToVisible extension.
 */
package it.hype.app.ui.nuovostartcard

import android.widget.ImageButton
import com.github.rahatarmanahmed.cpv.CircularProgressView
import it.hype.app.util.setVisible
import it.hype.components.views.HypeTextView

internal class CardNuovoStartFragmentGPayTokenizedLoaderAction(
    private val imageButton: ImageButton,
    private val fragment: CardNuovoStartFragment,
    private val textView: HypeTextView
): (CircularProgressView) -> Unit {

    override fun invoke(gLoader: CircularProgressView) {
        imageButton.setVisible(false)
        gLoader.setVisible(false)
        gLoader.stopAnimation()
        // Alphas go back to 1 after hiding, so the button and loader are fully opaque if they are
        // shown again.
        imageButton.alpha = 1f
        gLoader.alpha = 1f
        with(fragment) { textView.animateToVisible() }
    }
}
