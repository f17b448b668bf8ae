/*
 * Checked exception with an optional OTPRequestID and an internal error string that defaults to
 * empty.
 */
package it.hype.core.model.vo.exceptions

import it.hype.core.model.vo.bonifico.OTPRequestID

class PinRequestException(
    val otpRequestID: OTPRequestID? = null,
    val internalError: String = ""
) : Exception()
