package it.hype.app.util

import io.reactivex.Observable
import it.hype.app.mvp.model.WrapperResultObservable

/**
 * Extension function that allows you to wrap the object into a WrapperResultObservable object to wrap it.
 */
fun <T : Any> Observable<T>.wrap(): Observable<WrapperResultObservable<T>> {
    return wrapperException(this)
}

/**
 * Wraps a source Observable into another Observable that emits a [WrapperResultObservable]
 * holding the Throwable on error and the emitted object on next
 *
 * @param source Source Observable
 * @return Observable
 */
fun <T : Any> wrapperException(source: Observable<T>): Observable<WrapperResultObservable<T>> {
    return source
        .map<WrapperResultObservable<T>> { WrapperResultObservable(null, it) }
        .onErrorReturn { WrapperResultObservable(it, null) }
}
