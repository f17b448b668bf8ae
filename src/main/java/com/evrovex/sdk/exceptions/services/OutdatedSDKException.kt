/*
 * A fixed-message exception under OUTDATED_SDK, whose message says the protocol is no longer
 * compatible.
 */
package com.evrovex.sdk.exceptions.services

import com.evrovex.sdk.EvrovexConstants
import com.evrovex.sdk.exceptions.ServiceException
import com.evrovex.sdk.models.shared.ServiceError

class OutdatedSDKException : ServiceException(
    serviceError = ServiceError.OUTDATED_SDK,
    message = EvrovexConstants.Exceptions.OutdatedSDKMessage
)
