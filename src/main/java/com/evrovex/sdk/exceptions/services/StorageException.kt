/*
 * A storage failure whose message depends on whether a read or a write failed. The internal
 * constructor means only this module creates it.
 */
package com.evrovex.sdk.exceptions.services

import com.evrovex.sdk.EvrovexConstants
import com.evrovex.sdk.exceptions.ServiceException
import com.evrovex.sdk.models.shared.ServiceError

class StorageException internal constructor(type: StorageExceptionType) : ServiceException(
    serviceError = ServiceError.STORAGE,
    message = when (type) {
        StorageExceptionType.READING -> EvrovexConstants.Exceptions.StoreExceptionReadingMessage
        StorageExceptionType.WRITING -> EvrovexConstants.Exceptions.StoreExceptionWritingMessage
    }
) {
    enum class StorageExceptionType {
        READING,
        WRITING
    }
}
