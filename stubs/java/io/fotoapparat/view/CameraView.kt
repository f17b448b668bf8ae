/*
 * Stand-in for Fotoapparat (io.fotoapparat:fotoapparat), which no registry here serves. Written
 * from the app's calls; only the members the app uses. The camera is a device and is not
 * rebuilt: the camera view shows a plain preview and a picture is what that view shows.
 */
package io.fotoapparat.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout

/** Where the camera preview is shown: dark while the camera is stopped, grey while it runs. */
class CameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        setBackgroundColor(Color.BLACK)
    }

    internal fun showPreview(running: Boolean) {
        setBackgroundColor(if (running) Color.DKGRAY else Color.BLACK)
    }
}
