package com.evrovex.sdk.operations

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.foundation.operations.CompletionOperation
import com.evrovex.sdk.foundation.operations.OperationChain
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.shared.MessageOutputResult
import com.evrovex.sdk.providers.networking.NetworkRequest
import com.evrovex.sdk.providers.networking.NetworkResponse
import com.google.protobuf.nano.MessageNano

/**
 * Operation to perform send protocol buffer message object via network provider.
 * @param I the protobuf message object type to be sent.
 * @param O the output data type.
 * @property message the protobuf message object as a request body.
 * @property mapper the mapper used for the output.
 */
class SendMessageOperation<I : MessageNano, O>(
    container: Container,
    val message: I,
    val mapper: BaseMapper<I, O>
) : CompletionOperation<NetworkRequest, MessageOutputResult<O>>(container) {

    override fun perform(input: NetworkRequest): MessageOutputResult<O> {
        // Status handling runs before parsing, so the mapper only sees bodies of 200 to 399
        // responses, possibly after one token refresh and retry.
        val chain = OperationChain.begin(RequestOperation(container), input)
            .then(HttpStatusCodeOperation(container))
            .then { it: NetworkResponse ->
                @Suppress("UNCHECKED_CAST")
                val outputMessage = MessageNano.mergeFrom(
                    message, it.response.peekBody(Long.MAX_VALUE).bytes()
                ) as I
                // mergeFrom merges into the given message instance itself, so fields absent from
                // the response keep their earlier values.
                val data = mapper.map(outputMessage)

                MessageOutputResult(it, data)
            }

        return chain.result()
    }
}
