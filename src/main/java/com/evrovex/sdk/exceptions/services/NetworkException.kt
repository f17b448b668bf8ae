/*
 * A network failure under ServiceError.NETWORK. The message defaults to NetworkMessage, but
 * callers may pass a more specific one.
 */
package com.evrovex.sdk.exceptions.services

import com.evrovex.sdk.EvrovexConstants
import com.evrovex.sdk.exceptions.ServiceException
import com.evrovex.sdk.models.shared.ServiceError

class NetworkException(message: String = EvrovexConstants.Exceptions.NetworkMessage) : ServiceException(
    serviceError = ServiceError.NETWORK,
    message = message
)
