/*
 * Turns an error code string and its JSON payload from a server response into a typed exception
 * for the caller to throw or report. Both public handleException overloads get the Gson instance
 * from Koin and pass the code and data to parserError, which picks the exception by matching the
 * code. Session and token codes also log the user out through AuthHelper before the exception is
 * returned.
 */
package it.hype.core.model.network.exception

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException

import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.network.Wrapper
import it.hype.core.model.util.exception.DeprecatedVersionException
import it.hype.core.model.util.exception.GeneralException
import it.hype.core.model.util.exception.HttpHeaderBodyException
import it.hype.core.model.util.exception.HypeException
import it.hype.core.model.util.exception.InternalServerException
import it.hype.core.model.util.exception.NoCardToActivateException
import it.hype.core.model.util.exception.NoHypeResourceException
import it.hype.core.model.util.exception.NotAvailableException
import it.hype.core.model.util.exception.PinRequestException
import it.hype.core.model.util.exception.RechargeNotAllowedException
import it.hype.core.model.util.exception.SpendableNotSufficientException
import it.hype.core.model.util.exception.SuperatedPlafonException
import it.hype.core.model.util.exception.UserRechargeLimitOverException
import it.hype.core.model.vo.GeneralError
import it.hype.core.model.vo.bonifico.OTPRequestID
import it.hype.core.oldcore.deviceinfo.getVersionApp

import org.koin.java.KoinJavaComponent

/**
 * Any throw inside the block is replaced by a RuntimeException that carries the code and the raw
 * data. This covers the deliberate throw for unmatched codes and any Gson parse failure. For
 * example, "999" yields a message that starts with "Error: 999;".
 */
private fun parserError(gson: Gson, internalErrror: String, data: JsonElement): Exception {
    // Unknown codes and any failure while building the exception end up as a generic error
    return runCatching {
        when(internalErrror) {
            "004", "005", "008" -> {
                // The logout runs while the error is being parsed, so it has already happened when
                // the caller receives the exception.
                AuthHelper.sessionExpiredLogout()
                HypeException.HypeSessionException()
            }
            "006", "007" -> {
                AuthHelper.sessionExpiredLogout()
                HypeException.HypeTokenException()
            }
            "009", "010" -> PinRequestException(gson.fromJson(data, OTPRequestID::class.java))
            "011" -> GeneralException(gson.fromJson(data, GeneralError::class.java))
            "012" -> NoHypeResourceException()
            "014" -> SpendableNotSufficientException()
            "018" -> NoCardToActivateException()
            "021" -> RechargeNotAllowedException()
            "023" -> UserRechargeLimitOverException()
            "026" -> SuperatedPlafonException()
            "037", "038" -> DeprecatedVersionException(getVersionApp())
            "043" -> HttpHeaderBodyException()
            "403" -> NotAvailableException()
            "499" -> try {
                // If data does not fit GeneralError, the JsonSyntaxException branch reads it again
                // as a plain string message. A failure there falls through to the generic
                // RuntimeException.
                GeneralException(gson.fromJson(data, GeneralError::class.java))
            } catch (e: JsonSyntaxException) {
                Exception(gson.fromJson(data, String::class.java))
            }
            "500" -> InternalServerException()
            else -> {
                throw Exception("Go to default")
            }
        }
    }.getOrDefault(RuntimeException("Error: $internalErrror;\ndata: $data"))
}

fun handleException(wrapper: Wrapper): Exception {
    return parserError(KoinJavaComponent.getKoin().get<Gson>(), wrapper.internalErrror, wrapper.data)
}

fun handleException(wrapper: HypeResponse<out JsonElement>): Exception {
    val gson = KoinJavaComponent.getKoin().get<Gson>()
    // A missing code becomes an empty string, which matches no branch and so yields the generic
    // RuntimeException. Missing data is replaced by an empty JsonArray so that parserError always
    // gets a non-null element.
    return parserError(gson, wrapper.internalErrror ?: "", wrapper.data ?: JsonArray())
}
