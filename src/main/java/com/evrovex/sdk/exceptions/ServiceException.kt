/*
 * Base class for service errors, pairing a ServiceError category with a message and an optional
 * cause.
 */
package com.evrovex.sdk.exceptions

import com.evrovex.sdk.models.shared.ServiceError

open class ServiceException(val serviceError: ServiceError, message: String, cause: Throwable? = null) : Exception(message, cause)
