/*
 * Checked exception carrying an optional OTPRequestID, while its standard message stays null.
 */
package it.hype.core.model.util.exception

import it.hype.core.model.vo.bonifico.OTPRequestID

class PinRequestException(val otpRequestID: OTPRequestID? = null) : Exception()
