/*
 * Holds an optional failure and an optional result value.
 */
package it.hype.app.mvp.model

open class WrapperResultObservable<T>(val exception: Throwable? = null, val result: T? = null)
