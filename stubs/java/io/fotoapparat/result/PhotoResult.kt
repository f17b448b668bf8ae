/*
 * Stand-in for Fotoapparat (io.fotoapparat:fotoapparat), which no registry here serves. Written
 * from the app's calls; only the members the app uses. The camera is a device and is not
 * rebuilt: the camera view shows a plain preview and a picture is what that view shows.
 */
package io.fotoapparat.result

import android.graphics.Bitmap

/** A picture just taken. */
class PhotoResult internal constructor(private val bitmap: Bitmap) {
    fun toBitmap(): PendingResult<BitmapPhoto> = PendingResult { BitmapPhoto(bitmap, 0) }
}

/** A picture as a bitmap, with the rotation that would turn it upright. */
data class BitmapPhoto(val bitmap: Bitmap, val rotationDegrees: Int)
