package com.evrovex.sdk.operations

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.foundation.operations.CompletionOperation
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.providers.networking.NetworkRequest
import com.google.protobuf.nano.MessageNano

/**
 * Operation to perform data preparation by mapping an input data object to
 * a protocol buffer message and setting that message as the request's body.
 *
 * @param I the data type to be mapped.
 * @param O the protocol buffer message type.
 * @property data data to be mapped.
 * @property mapper mapper for the corresponding map operation.
 */
class PrepareMessageOperation<I, O : MessageNano>(
    container: Container,
    private val data: I,
    private val mapper: BaseMapper<I, O>
) : CompletionOperation<NetworkRequest, NetworkRequest>(container) {

    override fun perform(input: NetworkRequest): NetworkRequest {
        // The mapped message is serialized into the body, replacing any previous one; the same
        // request instance is returned.
        input.body = MessageNano.toByteArray(mapper.map(data))

        return input
    }
}
