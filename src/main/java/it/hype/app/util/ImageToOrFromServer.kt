/*
 * Moves images to and from the backend through ApiHypeV2: one helper downloads a URL and decodes
 * it into a Bitmap, the other writes a bitmap to a file and posts it as multipart form data,
 * parsing the reply into an ImageBean.
 */
package it.hype.app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.squareup.okhttp.Headers
import com.squareup.okhttp.MediaType
import com.squareup.okhttp.MultipartBuilder
import com.squareup.okhttp.RequestBody
import it.hype.core.oldcore.data.ApiHypeV2
import it.hype.core.oldcore.data.HandleResponseUtil

fun fetchImageDirect(imageUrl: String): Bitmap? {
    val request = ApiHypeV2().executeGet(imageUrl)

    // The body is closed by use either way; a failed response yields null instead of a decoded
    // image.
    return request.body().use { if (request.isSuccessful) BitmapFactory.decodeStream(it.byteStream()) else null }
}

@Throws(Exception::class)
fun uploadImage(bitmap: Bitmap, fileName: String, resize: Boolean = false): ImageBean {

    val file = ImageUtil.fileToUpload(bitmap, fileName, resize);

    val request = MultipartBuilder().type(MultipartBuilder.FORM)
        .addPart(
            Headers.of("Content-Disposition", "form-data; name=\"content\""),
            RequestBody.create(MediaType.parse("image/jpg"), file)
        ).build()

    val resp = ApiHypeV2().executePost("/system/images", request)
    return HandleResponseUtil.getResponse(resp, ImageBean::class.java)
}
