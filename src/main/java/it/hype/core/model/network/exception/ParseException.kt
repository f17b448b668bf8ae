/*
 * Maps the error code and request id of a NewErrorWrapper to a typed exception, or to null when
 * the code is not recognised. handleException gets Gson from Koin and hands the values to
 * parseException. That function resolves the string through ExceptionCode.getExceptionCode and
 * then picks the exception for the resulting entry.
 */
package it.hype.core.model.network.exception

import com.google.gson.Gson

import it.hype.core.generics.OTPStorage
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.network.wrapper.NewErrorWrapper
import it.hype.core.model.util.exception.BollettinoCodIdException
import it.hype.core.model.util.exception.HypeException
import it.hype.core.model.util.exception.NewAlreadyPaidException
import it.hype.core.model.util.exception.NoHypeResourceException
import it.hype.core.model.util.exception.PinRequestException
import it.hype.core.model.util.exception.WrongAmountException
import it.hype.core.model.util.exception.WrongPinException
import it.hype.core.model.vo.bonifico.OTPRequestID

private fun parseException(gson: Gson, errorCode: String?, requestId: String?): Exception? {
    // Any exception thrown while building the result, including one from the logout call, is
    // swallowed and gives null, the same as an unknown code.
    return runCatching {
        when(ExceptionCode.getExceptionCode(errorCode)) {
            ExceptionCode.SESSION_EXPIRED -> {
                AuthHelper.sessionExpiredLogout()
                HypeException.HypeSessionException()
            }
            ExceptionCode.TOKEN_EXPIRED -> {
                AuthHelper.sessionExpiredLogout()
                HypeException.HypeTokenException()
            }
            // The wrapper's request id, which may be null, is carried into the
            // PinRequestException.
            ExceptionCode.OTP -> PinRequestException(OTPRequestID(requestId))
            ExceptionCode.WRONG_OTP -> WrongPinException(errorCode)
            ExceptionCode.MERCHANT_NOT_FOUND -> NoHypeResourceException()
            ExceptionCode.NO_RESOURCE -> NoHypeResourceException()
            ExceptionCode.MAVRAV_ALREADY_PAID -> NewAlreadyPaidException(errorCode)
            ExceptionCode.MAVRAV_COD_ID -> BollettinoCodIdException(errorCode)
            ExceptionCode.MAVRAV_AMOUNT -> WrongAmountException(errorCode)
            ExceptionCode.NONE -> null
        }
    }.getOrNull()
}

/**
 * A null wrapper passes a null code, which resolves to NONE and so returns null.
 */
fun handleException(wrapper: NewErrorWrapper?): Exception? {
    return parseException(OTPStorage.getKoin().get<Gson>(), wrapper?.errorCode, wrapper?.requestId)
}
