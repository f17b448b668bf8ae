/*
 * Relays string maps passed to propagateData to every callback registered through initListening,
 * on the Android main thread; as a PublishSubject, it delivers only maps sent after a callback
 * subscribes.
 */
package it.hype.app.ui.wallet

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

object WalletPushListener {
    private val publish = PublishSubject.create<Map<String, String>>()

    fun initListening(action: (Map<String, String>) -> Unit): Disposable =
        publish.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                action(it)
            }

    fun propagateData(map: Map<String, String>) {
        publish.onNext(map)
    }
}
