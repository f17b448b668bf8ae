package it.hype.app.mvp.card

import android.view.View
import androidx.annotation.Px

/**
 * All properties are vars, so one instance can be updated in place.
 */
data class VisiblePageState(
    /** The index of this page */
    var index: Int,
    /** The view for this page */
    var view: View,
    /** The horizontal center coordinate of the view */
    @Px var viewCenterX: Int,
    /** The distance of the view's horizontal center to the settled position, in pixels */
    @Px var distanceToSettledPixels: Int,
    /** The distance of the view's horizontal center to the settled position, as a fraction */
    var distanceToSettled: Float
)
