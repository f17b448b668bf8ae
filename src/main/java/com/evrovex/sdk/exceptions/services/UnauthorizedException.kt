/*
 * Reports that sign-up or login is required. Both message and cause are optional, so a lower-level
 * error can be wrapped while keeping the default text.
 */
package com.evrovex.sdk.exceptions.services

import com.evrovex.sdk.EvrovexConstants
import com.evrovex.sdk.exceptions.ServiceException
import com.evrovex.sdk.models.shared.ServiceError

class UnauthorizedException(
        message: String = EvrovexConstants.Exceptions.UnauthorizedMessage,
        cause: Throwable? = null
) : ServiceException(
        serviceError = ServiceError.UNAUTHORIZED,
        message = message,
        cause = cause
)
