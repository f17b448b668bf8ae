/*
 * Runs one operation in a GlobalScope coroutine on Dispatchers.Default. Its value or exception
 * becomes a Result, which is passed to the completion first and then returned through the
 * Deferred.
 */
package com.evrovex.sdk.services

import com.evrovex.sdk.foundation.operations.CompletionOperation
import com.evrovex.sdk.foundation.operations.ServiceCompletion
import com.evrovex.sdk.models.shared.Result
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

public class OperationExecutor<Input, Output>(
    private val operation: CompletionOperation<Input, Output>,
    private val params: Input,
    private val completion: ServiceCompletion<Output>
) {

    fun runAsync(): Deferred<Result<Output, Throwable>> {
        return GlobalScope.async {
            var result: Result<Output, Throwable>

            try {
                result = Result(operation.perform(params))
            } catch (throwable: Throwable) {
                // Every Throwable is caught here, cancellation included, so the Deferred itself
                // fails only if the completion throws.
                result = Result(throwable)
            }

            completion.result(result)

            return@async result
        }
    }

}
