/*
 * Declares where files live and supplies default ways to write them. Implementations provide only
 * getStorageDir. Every default method resolves that directory, tries to create it and builds a
 * File from the given name, so writes replace any existing file of that name. The Bitmap overload
 * compresses the image to bytes and routes through the byte overload.
 */
package it.hype.core.oldcore.storage

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import okio.BufferedSource
import okio.buffer
import okio.sink
import timber.log.Timber

interface HypeStorageManager {

    fun getStorageDir(subDir: String?): File

    fun getFile(filename: String, subDir: String? = null): File{
        val fileDir = getStorageDir(subDir)
        // mkdirs also returns false when the directory already exists, so this is logged on repeat
        // calls; the method carries on either way.
        if (!fileDir.mkdirs()) {
            Timber.e("Directory not created")
        }
        return File(fileDir, filename)
    }

    fun writeFile(
        filename: String,
        bytes: ByteArray,
        subDir:String? = null
    ): File {
        val fileDir = getStorageDir(subDir)
        if (!fileDir.mkdirs()) {
            Timber.e("Directory not created")
        }
        val file = File(fileDir, filename)
        file.writeBytes(bytes)
        return file
    }
    fun writeFile(
        fileName: String,
        inputStream: InputStream,
        subDir:String? = null
    ): File {
        val fileDir = getStorageDir(subDir)
        if (!fileDir.mkdirs()) {
            Timber.e("Directory not created")
        }
        val file = File(fileDir, fileName)
        // The whole stream is read into memory before anything is written.
        file.writeBytes(inputStream.readBytes())
        return file
    }

    fun writeFile(
        filename: String,
        imageData: Bitmap,
        subDir:String? = null
    ): File {
        // The suffix check ignores case: photo.JPG gives JPEG, while photo.webp or photo.png give
        // PNG.
        val fileFormat = if (filename.endsWith("jpg", true) || filename.endsWith("jpeg", true)) Bitmap.CompressFormat.JPEG else
                                                                                                    Bitmap.CompressFormat.PNG
        val bosA = ByteArrayOutputStream()
        imageData.compress(fileFormat, 100, bosA)
        val bitmapData = bosA.toByteArray()
        return writeFile(filename, bitmapData, subDir)
    }

    @Throws(IOException::class)
    fun writeFile(
        fileName: String,
        source: BufferedSource,
        subDir:String? = null
    ): File {
        val fileDir = getStorageDir(subDir)
        if (!fileDir.mkdirs()) {
            Timber.e("Directory not created")
        }
        val file = File(fileDir, fileName)
        // use closes the file sink even if copying fails, and the source is read until exhausted.
        file.sink().buffer().use { sink ->
            sink.writeAll(source)
        }
        return file
    }

}
