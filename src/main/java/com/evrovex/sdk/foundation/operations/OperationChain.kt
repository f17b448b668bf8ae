/*
 * Chains operations so that each one receives the previous output, keeping either a value or the
 * first Exception thrown. Once a step fails, later then calls skip their operation and carry that
 * error forward. onSuccess and onError fire on whichever one is held, and result rethrows the
 * error.
 */
package com.evrovex.sdk.foundation.operations

class OperationChain<In> private constructor(
    private val input: In?,
    private val error: Exception?
) {
    companion object {

        /**
         * Only Exception is caught here; other Throwables escape to the caller.
         */
        fun <In, Out> begin(operation: CompletionOperation<In, Out>, request: In): OperationChain<Out> {
            return try {
                OperationChain<Out>(operation.perform(request), null)
            } catch (e: Exception) {
                OperationChain<Out>(null, e)
            }
        }
    }

    fun <Out> then(operation: CompletionOperation<In, Out>): OperationChain<Out> {
        return input?.let {
            begin(operation, it)
        } ?: OperationChain<Out>(null, error)
    }

    fun <Out> then(operation: (In) -> Out): OperationChain<Out> {
        return input?.let {
            try {
                OperationChain<Out>(operation(it), null)
            } catch (e: Exception) {
                OperationChain<Out>(null, e)
            }
        } ?: OperationChain<Out>(null, error)
    }

    fun onError(callback: (Exception) -> Unit): OperationChain<In> {
        error?.let {
            callback(it)
        }

        return this
    }

    fun onSuccess(callback: (In) -> Unit): OperationChain<In> {
        input?.let {
            callback(it)
        }

        return this
    }

    fun isSuccess(): Boolean = input != null

    /**
     * A stored error is thrown before the value is ever touched.
     */
    fun result(): In {
        onError {
            throw it
        }

        return input!!
    }
}
