/*
 * A service exception tagged EVROVEX_ERROR that carries an EvrovexError. Its optional arg doubles
 * as the message, and a null arg becomes "".
 */
package com.evrovex.sdk.exceptions.services

import com.evrovex.sdk.exceptions.ServiceException
import com.evrovex.sdk.models.shared.EvrovexError
import com.evrovex.sdk.models.shared.ServiceError

class EvrovexException(val evrovexError: EvrovexError, val arg: String?) : ServiceException(
    serviceError = ServiceError.EVROVEX_ERROR,
    message = arg ?: ""
)
