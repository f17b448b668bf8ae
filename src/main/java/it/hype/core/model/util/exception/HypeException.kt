/*
 * The private constructor limits subclasses to the two nested ones, and each construction logs a
 * Timber debug line with a null message.
 */
package it.hype.core.model.util.exception

import timber.log.Timber

sealed class HypeException private constructor() : RuntimeException() {
    class HypeTokenException : HypeException()
    class HypeSessionException : HypeException()

    init {
        Timber.d("Session expired: %s", message)
    }
}
