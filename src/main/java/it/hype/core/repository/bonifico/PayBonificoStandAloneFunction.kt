/*
 * Submits a CheckOrdinarioBean transfer through HypeDataManager as a top-level function, using the
 * same endpoint and OTP rule as makeBonifico in the old repository.
 */
package it.hype.core.repository.bonifico

import it.hype.core.generics.OTPStorage
import it.hype.core.model.vo.bonifico.BonificoResultBean
import it.hype.core.model.vo.bonifico.CheckOrdinarioBean
import it.hype.core.oldcore.data.Bundle
import it.hype.core.oldcore.data.Result
import it.hype.core.oldcore.data.core.HypeDataManager

/**
 * The OTP query is added only when otpcode is non-null and OTPStorage holds a request ID;
 * otherwise the plain path is posted.
 */
fun makeBonificoV2StandAloneFunction(b: CheckOrdinarioBean, otpcode: String?): Result<BonificoResultBean> = HypeDataManager.post(
    if (otpcode != null && OTPStorage.hasRequestID())
        "/payments/sct-transfers?requestId=${OTPStorage.requestID}&otp=${otpcode}"
    else
        "/payments/sct-transfers",
    Bundle(b),
    BonificoResultBean::class.java
)
