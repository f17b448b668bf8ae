/*
 * Stand-in for Fotoapparat (io.fotoapparat:fotoapparat), which no registry here serves. Written
 * from the app's calls; only the members the app uses. The camera is a device and is not
 * rebuilt: the camera view shows a plain preview and a picture is what that view shows.
 */
package io.fotoapparat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.view.CameraView

/** The camera shown in a CameraView: start() and stop() run the preview; takePicture() shoots it. */
class Fotoapparat(context: Context, private val view: CameraView) {

    private val main = Handler(Looper.getMainLooper())

    /** May be called from any thread, as the camera would allow. */
    fun start() {
        main.post { view.showPreview(true) }
    }

    fun stop() {
        main.post { view.showPreview(false) }
    }

    /** Takes what the view shows now, as a bitmap of the view's size. */
    fun takePicture(): PhotoResult {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return PhotoResult(bitmap)
    }
}
