/*
 * Turns a failed server response into an Exception for the caller to throw or report, by switching
 * on its internal error code string. The Wrapper overload and the HypeResponse overload share most
 * codes, but their tables differ slightly. Both return the exception rather than throwing it.
 * Codes that carry details have wrapper.data parsed by a Gson instance fetched from Koin, and
 * unknown codes become a plain RuntimeException.
 */
package it.hype.core.model.network

import com.google.gson.Gson
import com.google.gson.JsonElement
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.vo.GeneralError
import it.hype.core.model.vo.HypeResponse
import it.hype.core.model.vo.Wrapper
import it.hype.core.model.vo.bonifico.OTPRequestID
import it.hype.core.model.vo.exceptions.DeprecatedVersionException
import it.hype.core.model.vo.exceptions.GeneralException
import it.hype.core.model.vo.exceptions.HttpHeaderBodyException
import it.hype.core.model.vo.exceptions.HypeException
import it.hype.core.model.vo.exceptions.InternalServerException
import it.hype.core.model.vo.exceptions.NoCardToActivateException
import it.hype.core.model.vo.exceptions.NoHypeResourceException
import it.hype.core.model.vo.exceptions.NotAvailableException
import it.hype.core.model.vo.exceptions.PinRequestException
import it.hype.core.model.vo.exceptions.RechargeNotAllowedException
import it.hype.core.model.vo.exceptions.SpendableNotSufficientException
import it.hype.core.model.vo.exceptions.SuperatedPlafonException
import it.hype.core.model.vo.exceptions.UndefinedException
import it.hype.core.model.vo.exceptions.UserRechargeLimitOverException
import it.hype.core.oldcore.deviceinfo.getVersionApp
import org.koin.java.KoinJavaComponent

// Maps the server's internal error code to the matching exception; session errors also log the user out.
fun handleException(wrapper: Wrapper): Exception {
    // Resolved from Koin on every call, so Koin must be started first; only the branches that
    // parse wrapper.data use it.
    val gson : Gson = KoinJavaComponent.getKoin().get()
    return when (wrapper.internalErrror) {
        "004", "005", "008" -> {
            // The logout runs as a side effect of building the exception, before it is returned,
            // so every call with these codes logs out again.
            AuthHelper.sessionExpiredLogout()
            HypeException.HypeSessionException()
        }
        "006", "007" -> {
            AuthHelper.sessionExpiredLogout()
            HypeException.HypeTokenException()
        }
        "009", "010" -> {
            // The code is passed along so a caller can tell "009" from "010", since both parse the
            // same OTPRequestID payload.
            PinRequestException(gson.fromJson(wrapper.data,  OTPRequestID::class.java), wrapper.internalErrror)
        }

        "011" -> {
            GeneralException (gson.fromJson(wrapper.data,  GeneralError::class.java))
        }

        "012" -> {
            NoHypeResourceException()
        }

        "014" -> {
            SpendableNotSufficientException()
        }

        "018" -> {
            NoCardToActivateException()
        }

        "021" -> {
            RechargeNotAllowedException()
        }

        "023" -> {
            UserRechargeLimitOverException()
        }

        "026" -> {
            SuperatedPlafonException()
        }

        "037", "038" -> {
            // Carries the installed app version from getVersionApp, not any value from the
            // response.
            DeprecatedVersionException(getVersionApp())
        }

        "403" -> {
            NotAvailableException()
        }

        "499" -> {
            UndefinedException(gson.fromJson(wrapper.data,  GeneralError::class.java))
        }

        "500" -> {
            InternalServerException()
        }

        else -> RuntimeException("Error: ${wrapper.internalErrror}; status code: ${wrapper.responseCode}")
    }
}

fun handleException(wrapper: HypeResponse<out JsonElement>): Exception {
    val gson : Gson = KoinJavaComponent.getKoin().get()
    return when (wrapper.internalErrror) {
        "005" -> {
            // Only "005" triggers a session logout here; "004" and "008", which log out in the
            // Wrapper overload, fall through to the generic RuntimeException.
            AuthHelper.sessionExpiredLogout()
            HypeException.HypeSessionException()
        }
        "006", "007" -> {
            AuthHelper.sessionExpiredLogout()
            HypeException.HypeTokenException()
        }
        "009", "010" -> {
            PinRequestException(gson.fromJson(wrapper.data, OTPRequestID::class.java), wrapper.internalErrror)
        }

        "011" -> {
            GeneralException(gson.fromJson(wrapper.data, GeneralError::class.java))
        }

        "012" -> {
            NoHypeResourceException()
        }

        "014" -> {
            SpendableNotSufficientException()
        }

        "018" -> {
            NoCardToActivateException()
        }

        "021" -> {
            RechargeNotAllowedException()
        }

        "023" -> {
            UserRechargeLimitOverException()
        }

        "026" -> {
            SuperatedPlafonException()
        }

        "037", "038" -> {
            DeprecatedVersionException(getVersionApp())
        }

        "403" -> {
            NotAvailableException()
        }

        "500" -> {
            InternalServerException()
        }

        "499" -> {
            // Parses the same GeneralError body as "011" but wraps it in UndefinedException, so
            // callers can tell the two cases apart.
            UndefinedException(gson.fromJson(wrapper.data,  GeneralError::class.java))
        }

        "043" -> {
            // Only this overload recognises "043"; the Wrapper overload sends it to its else
            // branch.
            HttpHeaderBodyException()
        }

        else -> {
            // Any unlisted code, including a null one, ends here; for example, code "042" yields
            // the message "Error: 042; status code: " followed by responseCode.
            RuntimeException("Error: ${wrapper.internalErrror}; status code: ${wrapper.responseCode}")
        }
    }
}
