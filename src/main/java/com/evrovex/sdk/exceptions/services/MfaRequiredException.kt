/*
 * Signals that multi-factor authentication is required and exposes mfaToken to callers. The
 * message stays fixed under MFA_REQUIRED.
 */
package com.evrovex.sdk.exceptions.services

import com.evrovex.sdk.EvrovexConstants
import com.evrovex.sdk.exceptions.ServiceException
import com.evrovex.sdk.models.shared.ServiceError

class MfaRequiredException(val mfaToken: String) : ServiceException(
    serviceError = ServiceError.MFA_REQUIRED,
    message = EvrovexConstants.Exceptions.MfaRequiredMessage
)
