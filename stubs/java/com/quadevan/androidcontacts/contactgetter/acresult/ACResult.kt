/*
 * Stand-in for the contacts library (com.quadevan.androidcontacts, a renamed library whose classes
 * are missing but for ContactsDeleterImpl), which no registry here serves. Written from the
 * calls of the app and of ContactsDeleterImpl; only the members they use.
 */
package com.quadevan.androidcontacts.contactgetter.acresult

/** The outcome of a contacts operation: completed, a result, or a failure. */
sealed class ACResult<R, E> {
    class Completed<R, E> : ACResult<R, E>()
    class Result<R, E>(val value: R) : ACResult<R, E>()
    class Failure<R, E>(val error: E) : ACResult<R, E>()

    fun onCompleted(block: () -> Unit) {
        if (this is Completed) block()
    }

    fun onResult(block: (R) -> Unit) {
        if (this is Result) block(value)
    }

    fun onFailure(block: (E) -> Unit) {
        if (this is Failure) block(error)
    }

    companion object {
        fun <R, E> ((ACResult<R, E>) -> Unit).completed() = this(Completed())

        fun <R, E> ((ACResult<R, E>) -> Unit).result(value: R) = this(Result(value))

        fun <R, E> ((ACResult<R, E>) -> Unit).failure(error: E) = this(Failure(error))
    }
}
