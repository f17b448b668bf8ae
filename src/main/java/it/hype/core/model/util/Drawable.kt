/*
 * Renders a Drawable into a new ARGB_8888 bitmap sized to its intrinsic width and height.
 */
package it.hype.core.model.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable

fun Drawable.toBitmap(): Bitmap {
    val bmp = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bmp)
    // Drawing follows the bounds, so they must cover the whole canvas.
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bmp
}
