/*
 * Shrinks, crops, compresses and saves bitmaps for upload, decodes images from content URIs, and
 * builds letter avatars and a circular Picasso transformation. In fileToUpload, a bitmap whose
 * pixel memory is over MAX_IMAGE_SIZE is first reduced by scaleBitmap. It is then re-encoded
 * through compress and written by saveImage. The object holds no mutable state. The avatar helpers
 * take their Context as an argument or from Koin.
 */
package it.hype.app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ImageDecoder
import android.graphics.Paint
import android.graphics.Shader
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.core.content.FileProvider

import com.squareup.picasso.Transformation

import it.hype.app.R
import it.hype.core.generics.hypeLocale
import it.hype.core.oldcore.storage.HypeInternalStorage

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import org.koin.java.KoinJavaComponent

import timber.log.Timber

object ImageUtil {
    private const val IMAGE_ROOT = "images"
    /**
     * Limit in bytes of pixel memory (height × rowBytes), not of the saved JPEG's size.
     */
    private const val MAX_IMAGE_SIZE = 2200000

    /**
     * Round-trips through quality-70 JPEG bytes, so the result keeps its dimensions but carries
     * JPEG loss and no alpha.
     */
    private fun compress(bitmap: Bitmap): Bitmap {
        val byteArray = ByteArrayInputStream(compressToByteArray(bitmap))
        return BitmapFactory.decodeStream(byteArray)
    }

    /**
     * Any exception from the storage write gives null, so fileToUpload returns null when the file
     * can't be written.
     */
    private fun saveImage(bitmap: Bitmap, fileName: String): File? = try {
        HypeInternalStorage.writeFile(
            filename = "$fileName.jpg",
            imageData = bitmap,
            subDir = IMAGE_ROOT
        )
    } catch (ignore: Exception) {
        null
    }

    fun centerCropBitmap(bitmap: Bitmap): Bitmap {
        //This calculates the center square of the bitmap
        val width = bitmap.width
        val height = bitmap.height
        Timber.v("Cropping -- Width and height are $width--$height")

        var croppedImage = bitmap
        // A 400x300 bitmap gives x = 200 - 150 = 50 and a 300x300 crop; a square bitmap comes back
        // as the same instance.
        if (width > height) {
            croppedImage = Bitmap.createBitmap(bitmap, width / 2 - height / 2, 0, height, height)
        } else if (height > width) {
            croppedImage = Bitmap.createBitmap(bitmap, 0, height / 2 - width / 2, width, width)
        }
        Timber.v(
            "Width and height after cropping are ${croppedImage.width}--${croppedImage.height}"
        )
        return croppedImage
    }

    fun compressToByteArray(original: Bitmap): ByteArray {
        val baos = ByteArrayOutputStream()
        original.compress(Bitmap.CompressFormat.JPEG, 70, baos)
        return baos.toByteArray()
    }

    /**
     * Returns null when create is false. A failed mkdirs is only logged before createTempFile
     * runs. The timestamp prefix plus createTempFile's own suffix keeps names distinct.
     */
    fun createTempFile(create: Boolean, context: Context): File? {
        return if (create) {
            val storageDir =
                File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMAGE")

            if (!storageDir.exists() && !storageDir.mkdirs()) {
                Timber.d("failed to create directory")
            }

            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", hypeLocale).format(Date())
            File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
        } else null
    }

    fun fileToUpload(bitmap: Bitmap, fileName: String, shouldScale: Boolean = true): File? {
        // With shouldScale false only the size check is skipped; the JPEG round trip always
        // happens.
        val bitmapToUpload = if (shouldScale) {
            var finalBitmap = bitmap
            val byteCount = bitmap.height * bitmap.rowBytes

            if (byteCount > MAX_IMAGE_SIZE) {
                // The bitmap's size is divided by the byte ratio doubled. For example, 4000x3000
                // in ARGB_8888 is 48,000,000 bytes, a ratio of about 21.8. This gives 7000 / 43.6
                // ≈ 160, so scaleBitmap makes it 160x120.
                val finalDimension =
                    (bitmap.width + bitmap.height).div(2 * byteCount.toDouble().div(MAX_IMAGE_SIZE))
                finalBitmap = scaleBitmap(bitmap, finalDimension.toInt())
            }
            compress(finalBitmap)
        } else compress(bitmap)

        return saveImage(bitmapToUpload, fileName)
    }

    fun generateBitmap(context: Context, uri: Uri?): Bitmap? =
        try {
            // Uses ImageDecoder from API 28 with a non-null URI, otherwise MediaStore; any
            // exception from either path gives null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && uri != null) {
                ImageDecoder.decodeBitmap(
                    ImageDecoder.createSource(context.contentResolver, uri)
                )
            } else {
                MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    fun getPhotoFileUri(file: File?, context: Context): Uri {
        // Wrap File object into a content provider. NOTE: authority here should match authority in manifest declaration
        val authority = "${context.applicationContext.packageName}.provider"

        return FileProvider.getUriForFile(context, authority, file!!)
    }

    fun scaleBitmap(bm: Bitmap, maxSize: Int = 850): Bitmap {
        // A negative limit returns the input untouched. Images already within the limit also come
        // back as the same instance.
        if (maxSize < 0) return bm

        var newWidth: Int
        var newHeight: Int

        val width: Int = bm.width
        val height: Int = bm.height

        Timber.v("Width and height are $width--$height")

        val finalBitmap = when {
            width > maxSize || height > maxSize -> {
                // The longer side becomes maxSize and the other keeps the ratio, so 1700x1000 with
                // 850 gives ratio 2 and 850x500; a square over the limit becomes maxSize on both
                // sides.
                if (width > height) {
                    newWidth = maxSize
                    val ratio = width.toFloat() / newWidth
                    newHeight = (height / ratio).toInt()
                } else if (height > width) {
                    newHeight = maxSize
                    val ratio = height.toFloat() / newHeight
                    newWidth = (width / ratio).toInt()
                } else {
                    newHeight = maxSize
                    newWidth = newHeight
                }

                Timber.v("after scaling Width and height are $newWidth--$newHeight")
                Bitmap.createScaledBitmap(bm, newWidth, newHeight, true)
            }

            else -> {
                Timber.v("not scaling: $width--$height")
                bm
            }
        }
        return finalBitmap
    }

    /** The letter avatar of a shop: the initials of [name], [size] pixels wide. */
    fun setImageToShop(imageView: ImageView, name: String?, context: Context, size: Int) {
        // Calls the package-level getTextDrawable with only context, name and size, so its default
        // colours apply.
        imageView.setImageDrawable(it.hype.app.util.getTextDrawable(context, name, size))
    }

    /** A letter avatar of [text] on [backgroundColor], [size] pixels wide, in spyro blue. */
    fun getTextDrawable(text: String?, @ColorInt backgroundColor: Int, size: Int): TextDrawable {
        // Context comes from the global Koin container, so Koin must be started with a Context
        // binding before this runs.
        val context: Context = KoinJavaComponent.getKoin().get()
        return it.hype.app.util.getTextDrawable(context, text, size, backgroundColor = backgroundColor)
    }

    /** As above, with the letters in [textColor]. */
    fun getTextDrawable(text: String?, @ColorInt backgroundColor: Int, @ColorInt textColor: Int, size: Int): TextDrawable {
        val context: Context = KoinJavaComponent.getKoin().get()
        return it.hype.app.util.getTextDrawable(context, text, size, textColor = textColor, backgroundColor = backgroundColor)
    }

    /**
     * The largest power of two that keeps the decoded image at least [reqWidth] x [reqHeight]:
     * a 4000x3000 image for 1024x1024 gives 2.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        var inSampleSize = 1
        // Reads outWidth and outHeight, so options must already hold the image's size. An image
        // not larger than the request in either dimension returns 1.
        val height = options.outHeight
        val width = options.outWidth
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    fun setImage(imageView: ImageView, text: String?, context: Context?) {
        // A null context throws here, before the try. The colours come from the spyroIcon and
        // spyroAlpha20Background theme attributes.
        val foreGround = getColorFromAttr(R.attr.spyroIcon, context!!)
        val backGround = getColorFromAttr(R.attr.spyroAlpha20Background, context)

        // Any failure while building the avatar is only printed, and the view keeps its previous
        // drawable.
        try {
            val hypeDefaultAvatar = imageView.context.getTextDrawable(
                text,
                foreGroundColor = foreGround,
                backGroundColor = backGround
            )

            imageView.setImageDrawable(hypeDefaultAvatar)
        } catch (ignore: Throwable) {
            ignore.printStackTrace()
        }
    }

    /**
     * Crops the centre square and paints it into a circle of that diameter, for use with Picasso.
     */
    class CircleTransformation : Transformation {
        override fun transform(source: Bitmap): Bitmap {
            val size = source.width.coerceAtMost(source.height)
            val squareSource = Bitmap.createBitmap(
                source,
                (source.width - size) / 2,
                (source.height - size) / 2,
                size,
                size
            )
            // Picasso needs the input recycled whenever a different bitmap is returned;
            // createBitmap can hand back the source itself when the region covers it all.
            if (squareSource != source) source.recycle()

            val canvas = Bitmap.createBitmap(size, size, source.config).apply {
                Canvas(this).drawCircle(size / 2f, size / 2f, size / 2f, Paint().apply {
                    shader = BitmapShader(squareSource, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                    isAntiAlias = true
                })
            }

            // The circle has already been painted into canvas's bitmap, so the square copy is
            // freed.
            squareSource.recycle()
            return canvas
        }

        /**
         * Picasso uses this key to tell results of this transformation apart in its cache.
         */
        override fun key(): String = "circle"
    }
}
