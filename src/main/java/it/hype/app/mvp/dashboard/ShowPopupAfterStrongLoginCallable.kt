/*
 * Wraps the LoginSharedPrefs.showInfoLoginAfterStrongLogin value, read when call runs, in a
 * single-item Observable.
 */
package it.hype.app.mvp.dashboard

import io.reactivex.Observable
import io.reactivex.ObservableSource
import it.hype.core.oldcore.LoginSharedPrefs
import java.util.concurrent.Callable

object ShowPopupAfterStrongLoginCallable : Callable<ObservableSource<out Boolean>> {

    override fun call(): ObservableSource<Boolean> {
        return Observable.just(LoginSharedPrefs.showInfoLoginAfterStrongLogin)
    }

}
