/*
 * A fixed exception under UNDER_MAINTENANCE whose message is the single word underMaintenance, not
 * a readable sentence.
 */
package com.evrovex.sdk.exceptions.services

import com.evrovex.sdk.EvrovexConstants
import com.evrovex.sdk.exceptions.ServiceException
import com.evrovex.sdk.models.shared.ServiceError

class UnderMaintenanceException : ServiceException(
    serviceError = ServiceError.UNDER_MAINTENANCE,
    message = EvrovexConstants.Exceptions.UnderMaintenanceMessage
)
