package it.hype.core.model.util

import android.content.Context

/**
 * The screen's size in pixels.
 */
fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels
