/*
 * Connects the activity to CameraLogic by subscribing to each operation and collecting its
 * Disposable, so that unsubscribe can dispose all of them.
 */
package it.hype.app.mvp.getdocuments

import android.graphics.Bitmap
import io.reactivex.disposables.Disposable
import it.hype.app.util.HypeCrashlytics

class CameraPresenter {

    private val cameraLogic = CameraLogic()

    val subscriptions = mutableListOf<Disposable>()

    fun setProImage(bitmap: Bitmap?) {
        subscriptions.add(
            cameraLogic.setImage(bitmap).subscribe { }
        )
    }

    fun unsubscribe() {
        subscriptions.forEach {
            // A failing dispose is logged, not rethrown, so the remaining subscriptions are still
            // disposed.
            try { it?.dispose() } catch (e: Exception){
                HypeCrashlytics.logException(e)
            }
        }
    }

    /**
     * Both callbacks run on the main thread, because CameraLogic observes there.
     */
    fun uploadImage(action: (String) -> Unit, errorAction: (Throwable) -> Unit) {
        subscriptions.add(
            cameraLogic.uploadImage().subscribe({
                action(it)
            }, {
                errorAction(it)
            })
        )
    }
}
