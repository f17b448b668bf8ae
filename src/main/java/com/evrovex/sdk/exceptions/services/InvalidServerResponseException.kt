/*
 * Reports an unexpected server status and body, formatting both into the message. For example, 503
 * and "down" give "...response 503. Description: down".
 */
package com.evrovex.sdk.exceptions.services

import com.evrovex.sdk.EvrovexConstants
import com.evrovex.sdk.exceptions.ServiceException
import com.evrovex.sdk.models.shared.ServiceError

class InvalidServerResponseException(val status: Int, val body: String) : ServiceException(
    serviceError = ServiceError.INVALID_SERVER_RESPONSE,
    message = String.format(EvrovexConstants.Exceptions.InvalidResponseMessage, status, body)
)
