/*
 * Swaps an ImageView's eye icon between its closed and open states.
 */
package it.hype.app.ui.dashboard.utilities

import android.widget.ImageView
import it.hype.app.R

fun <I : ImageView> I.blur(eyeClosed: Boolean) =
    setImageResource(if (eyeClosed) R.drawable.ic_occhiochiuso else R.drawable.ic_occhioaperto)
