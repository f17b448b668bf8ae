/*
 * Loads an image from a content Uri as a bitmap that is sampled down for a 1024 by 1024 target and
 * turned upright by its EXIF orientation tag. getBitmapFromUri reads the stream into a byte array
 * once and decodes it twice: first for bounds only, to get a sample size from
 * ImageUtil.calculateInSampleSize, then for pixels. It then hands those bytes to
 * modifyOrientation. That function maps the tag to rotate or flip, and each of those builds a new
 * bitmap through a Matrix.
 */
package it.hype.app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

fun flip(bitmap: Bitmap, horizontal: Boolean, vertical: Boolean): Bitmap {
    val matrix = Matrix()
    // A scale of -1 on an axis mirrors across it, so horizontal alone gives (-1, 1) and swaps left
    // and right.
    matrix.preScale(if (horizontal) -1f else 1f, if (vertical) -1f else 1f)
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

fun rotate(bitmap: Bitmap, degrees: Float): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(degrees)
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

fun modifyOrientation(bitmap: Bitmap, inputStream: InputStream?): Bitmap {
    val ei = ExifInterface(inputStream!!)
    // A missing tag reads as ORIENTATION_NORMAL, and it returns the same bitmap instance, as does
    // any other value not listed.
    return when (ei.getAttributeInt(
        ExifInterface.TAG_ORIENTATION,
        ExifInterface.ORIENTATION_NORMAL
    )) {
        ExifInterface.ORIENTATION_ROTATE_90 -> rotate(bitmap, 90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> rotate(bitmap, 180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> rotate(bitmap, 270f)
        ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> flip(bitmap, true, false)
        ExifInterface.ORIENTATION_FLIP_VERTICAL -> flip(bitmap, false, true)
        else -> bitmap
    }
}

fun getBitmapFromUri(context: Context, uri: Uri): Bitmap {
    val inputStream = context.contentResolver.openInputStream(uri)
    val bytes = inputStream?.use { it.readBytes() }
    val opts = BitmapFactory.Options()
    // With only bounds decoded, the call fills outWidth and outHeight for the sample-size step
    // without allocating pixels.
    opts.inJustDecodeBounds = true
    BitmapFactory.decodeByteArray(bytes, 0, bytes?.count() ?: 0, opts)
    opts.inSampleSize =
        ImageUtil.calculateInSampleSize(opts, 1024, 1024)
    // This must be reset, or the second decode would also return no pixels.
    opts.inJustDecodeBounds = false
    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes?.count() ?: 0, opts)
    // The original stream is fully consumed, so EXIF data is read from the buffered bytes
    return modifyOrientation(bitmap, bytes?.inputStream())
}
