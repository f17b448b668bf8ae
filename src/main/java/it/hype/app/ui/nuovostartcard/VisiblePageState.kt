/*
 * Mutable snapshot of a visible page's index, view, pixel center and distance to settled.
 */
package it.hype.app.ui.nuovostartcard

import android.view.View
import androidx.annotation.Px

data class VisiblePageState(
  var index: Int,
  var view: View,
  @Px var viewCenterX: Int,
  @Px var distanceToSettledPixels: Int,
  var distanceToSettled: Float
)
