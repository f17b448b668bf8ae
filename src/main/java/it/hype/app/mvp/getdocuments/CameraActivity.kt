/*
 * Bitmap helpers that crop a centered card-shaped region, rotate by the negative of a given angle,
 * and scale so the long side fits 1024 and the short side fits 768.
 */
package it.hype.app.mvp.getdocuments

import android.graphics.Bitmap
import android.graphics.Matrix
import kotlin.math.max
import kotlin.math.min

fun Bitmap.cropCenter(): Bitmap {
    val bmSize = max(width, height)
    // 1.586 is the card aspect ratio
    val bmSide = min(width, height) / 1.586
    // Example: a 4000×3000 bitmap gives bmSide 1891.55 and dx 1054, so the crop starts at x 1054
    // and is 1891 wide and 3000 high.
    val dx = ((bmSize - bmSide) / 2).toInt()
    val dy = ((bmSize - bmSide) / 2).toInt()
    return Bitmap.createBitmap(
        this,
        if (width < height) 0 else dx,
        if (width < height) dy else 0,
        if (width < height) width else bmSide.toInt(),
        if (width < height) bmSide.toInt() else height
    )
}

fun Bitmap.rotate(degrees: Int): Bitmap {
    val w = width
    val h = height
    val mtx = Matrix()
    mtx.postRotate(if (degrees != 0) 360f - degrees else 0f)
    return Bitmap.createBitmap(this, 0, 0, w, h, mtx, true)
}

fun Bitmap.scaleBitmap(): Bitmap {
    // Taking the smaller ratio respects both limits; 4000×3000 gives 0.256 and an output of
    // 1024×768.
    val ratio = (1024.0 / max(width, height)).coerceAtMost(768.0 / min(width, height))
    return Bitmap.createScaledBitmap(
        this, (width * ratio).toInt(), (height * ratio).toInt(), true
    )
}
