/*
 * Gives services a mutable container and a helper that runs a CompletionOperation asynchronously.
 */
package com.evrovex.sdk.services

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.foundation.operations.CompletionOperation
import com.evrovex.sdk.foundation.operations.ServiceCompletion
import com.evrovex.sdk.models.shared.Result
import kotlinx.coroutines.Deferred

open class BaseService(var container: Container) {

    protected fun <I, O> executeOperation(
        operation: CompletionOperation<I, O>,
        input: I,
        completion: ServiceCompletion<O>
    ): Deferred<Result<O, Throwable>> {
        // A new executor is made for each call, and the completion and the returned Deferred
        // receive the same Result.
        return OperationExecutor(operation, input, completion).runAsync()
    }

}
