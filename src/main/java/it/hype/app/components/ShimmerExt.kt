/*
 * Shows the layout with its shimmer started, or sets it GONE with the shimmer stopped.
 */
package it.hype.app.components

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout

fun <S : ShimmerFrameLayout> S.show(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
    if (visible) {
        showShimmer(true)
    } else {
        hideShimmer()
    }
}
