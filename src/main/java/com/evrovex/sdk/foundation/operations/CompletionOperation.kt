/*
 * Base step mapping Input to Output; OperationChain.begin runs perform and captures any Exception.
 */
package com.evrovex.sdk.foundation.operations

import com.evrovex.sdk.exceptions.ServiceException
import com.evrovex.sdk.foundation.container.Container

abstract class CompletionOperation<Input, Output>(val container: Container) {
    @Throws(ServiceException::class)
    abstract fun perform(input: Input): Output
}
