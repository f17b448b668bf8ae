/*
 * Stand-in for Fotoapparat (io.fotoapparat:fotoapparat), which no registry here serves. Written
 * from the app's calls; only the members the app uses. The camera is a device and is not
 * rebuilt: the camera view shows a plain preview and a picture is what that view shows.
 */
package io.fotoapparat.result

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/**
 * A result worked out off the main thread: transform adds a step, whenAvailable receives the
 * outcome on the main thread (null when a step failed).
 */
class PendingResult<T> internal constructor(private val compute: () -> T) {

    fun <R> transform(transformer: (T) -> R): PendingResult<R> = PendingResult { transformer(compute()) }

    fun whenAvailable(callback: (T?) -> Unit) {
        executor.execute {
            val value = runCatching(compute).getOrNull()
            main.post { callback(value) }
        }
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
        val main = Handler(Looper.getMainLooper())
    }
}
