/*
 * Keeps the captured bitmap in the shared GetDocumentsStorage.imageTemp and uploads it from there.
 * Both steps run on the io scheduler and deliver on the main thread.
 */
package it.hype.app.mvp.getdocuments

import android.graphics.Bitmap
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.util.uploadImage

class CameraLogic {
    fun setImage(bitmap: Bitmap?): Observable<Boolean> {
        return Observable.defer {
            GetDocumentsStorage.imageTemp = bitmap
            Observable.just(true)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
    }

    fun uploadImage():Observable<String> =
        Observable.defer {
            // With no stored image the !! throws inside defer, so subscribers get an error rather
            // than a crash.
            Observable.just(it.hype.app.util.uploadImage(GetDocumentsStorage.imageTemp!!, "img_1", true).txt)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
