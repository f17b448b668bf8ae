/*
 * Read-only, covariant holder for an optional single result and an optional result list, both null
 * by default.
 */
package it.hype.core.oldcore.data

open class Bundle<out T>(result: T? = null, resultList: List<T>? = null) {
    val result: T?
    val resultList: List<T>?

    init {
        this.result = result
        this.resultList = resultList
    }
}
