/*
 * Converts SDK service failures into an app exception whose message is the error enum's name. The
 * SDK message is kept in arg and, for MFA failures, so is the token.
 */
package it.hype.evrovex

import com.evrovex.sdk.exceptions.services.MfaRequiredException
import com.evrovex.sdk.exceptions.services.OutdatedSDKException
import com.evrovex.sdk.exceptions.services.UnauthorizedException
import com.evrovex.sdk.exceptions.services.UnderMaintenanceException

data class EvrovexException(val enumError: EnumEvrovexError = EnumEvrovexError.NOT_DETERMINED, val arg: String, val mfaToken: String = ""): Exception(enumError.name) {

    companion object {
        /**
         * Returns null for any Throwable that is not one of these SDK exceptions. The specific
         * ones are tested before the generic SDK EvrovexException.
         */
        fun castEvrovexException(sdkException: Throwable): EvrovexException? {
            return if (sdkException is OutdatedSDKException) {
                // A null SDK message becomes an empty arg, so arg itself is never null.
                EvrovexException(EnumEvrovexError.SDK_TOO_OLD, sdkException.message ?: "")
            } else if (sdkException is UnderMaintenanceException) {
                EvrovexException(EnumEvrovexError.UNDER_MAINTENANCE, sdkException.message ?: "")
            } else if (sdkException is MfaRequiredException) {
                // Only this branch passes the token. Every other case keeps the default.
                EvrovexException(EnumEvrovexError.MFA_REQUIRED, sdkException.message ?: "", sdkException.mfaToken)
            } else if (sdkException is UnauthorizedException) {
                EvrovexException(EnumEvrovexError.UNAUTHORIZED, sdkException.message ?: "")
            } else if(sdkException is com.evrovex.sdk.exceptions.services.EvrovexException){
                EvrovexException(EnumEvrovexError.castEvrovexException(sdkException.evrovexError), sdkException.message ?: "")
            } else null
        }
    }
}
