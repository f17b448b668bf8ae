/*
 * Holds a manager, phone number and amount, with optional otp and requestId.
 */
package it.hype.core.model.vo.rechargephone

data class RechargePhoneBundle(val manager: String, val phoneNumber: String, val amount: Double, val otp: String? = null, val requestId: String? = null)
