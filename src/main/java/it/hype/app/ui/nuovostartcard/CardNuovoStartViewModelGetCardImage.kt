/*
 * Returns a local PNG file for one face of a card image. The file name is built from the last path
 * segment of the image url plus a front or back suffix. An existing file in HypeInternalStorage is
 * returned as it is; otherwise the image is downloaded with Picasso and written under that name.
 */
package it.hype.app.ui.nuovostartcard

import com.squareup.picasso.Picasso
import it.hype.core.model.vo.nuovostartcard.CardImage
import it.hype.core.oldcore.storage.HypeInternalStorage
import java.io.File

class CardNuovoStartViewModelGetCardImage(private val image: CardImage) {
    suspend operator fun invoke(): File? {
        val hypeInternalStorage = HypeInternalStorage
        // A null isfront counts as the back face.
        val isFront = image.isfront == true
        val filePath = StringBuilder()
        // For example, a url ending in "/abc.jpg" gives "abc.jpg_front.png" for the front; a url
        // without a slash is used whole.
        filePath.append(image.url.substringAfterLast("/"))
        filePath.append(if (isFront) "_front" else "_back")
        filePath.append(".png")
        return if (hypeInternalStorage.getFile(filePath.toString()).exists()) {
            hypeInternalStorage.getFile(filePath.toString())
        } else {
            // Download the image and cache it in internal storage; null on failure
            val result = runCatching {
                // Picasso's get() is blocking and refuses to run on the main thread; that error
                // and any download failure end in runCatching.
                val bitmapResult = Picasso.get().load(image.url).get()
                hypeInternalStorage.writeFile(filePath.toString(), bitmapResult)
            }
            result.getOrNull()
        }
    }
}
