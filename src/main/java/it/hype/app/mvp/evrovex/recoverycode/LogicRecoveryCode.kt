/*
 * Streams the recovery words from the wrapper's readMnemonic callback, emitting each word with a
 * 1-based number. A failure in the wrapper is passed on as a stream error.
 */
package it.hype.app.mvp.evrovex.recoverycode

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject
import it.hype.evrovex.EvrovexWrapper
import it.hype.core.model.vo.evrovex.EvrovexWord

class LogicRecoveryCode(private val cw: EvrovexWrapper) {

    fun getWords(): Observable<EvrovexWord> {

        // A ReplaySubject keeps every word emitted before subscription, so words delivered by the
        // callback before the returned stream is subscribed still reach the subscriber.
        val subject: ReplaySubject<EvrovexWord> = ReplaySubject.create()

        cw.readMnemonic({ wrapper ->
            wrapper.words.forEachIndexed { index, s ->
                subject.onNext(EvrovexWord(index + 1, s))
            }
        }, { t ->
            subject.onError(t)
        })

        return subject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
