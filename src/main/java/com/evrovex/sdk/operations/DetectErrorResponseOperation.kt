package com.evrovex.sdk.operations

import com.evrovex.sdk.exceptions.ServiceException
import com.evrovex.sdk.exceptions.internal.NeedRefreshTokenException
import com.evrovex.sdk.exceptions.services.EvrovexException
import com.evrovex.sdk.exceptions.services.InvalidServerResponseException
import com.evrovex.sdk.exceptions.services.MfaRequiredException
import com.evrovex.sdk.exceptions.services.NetworkException
import com.evrovex.sdk.exceptions.services.OutdatedSDKException
import com.evrovex.sdk.exceptions.services.UnauthorizedException
import com.evrovex.sdk.exceptions.services.UnderMaintenanceException
import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.foundation.operations.CompletionOperation
import com.evrovex.sdk.models.shared.EvrovexError
import com.evrovex.sdk.providers.networking.NetworkResponse
import org.json.JSONException
import org.json.JSONObject

private const val HTTP_STATUS_CODE_BAD_REQUEST = 400
private const val HTTP_STATUS_CODE_UNAUTHORIZED = 401
private const val HTTP_STATUS_CODE_FORBIDDEN = 403
private const val HTTP_STATUS_CODE_GONE = 410
private const val HTTP_STATUS_CODE_PRECONDITION_FAILED = 412
private const val HTTP_STATUS_CODE_INVALID_DATA = 422
private const val HTTP_CODE_MAINTENANCE_MODE = 503

/**
 * DetectErrorResponseOperation parses the error response from the read service
 * and throws the appropriate exception.
 */
class DetectErrorResponseOperation(
    container: Container,

    /**
     * Accept or not the access token refresh operation.
     */
    private val needRefresh: Boolean
) : CompletionOperation<NetworkResponse, Nothing>(container) {

    /**
     * peekBody reads a copy, so the body stays readable; the status code and raw text go into the
     * exception.
     */
    private fun getInvalidServerResponseException(
        errorResponse: NetworkResponse
    ) = InvalidServerResponseException(
        errorResponse.response.code,
        errorResponse.response.peekBody(Long.MAX_VALUE).string()
    )

    /**
     * Parses the given response data into a EvrovexException.
     * We assume that the response data is in JSON format.
     * In other words if given data cannot be parsed to a JSON object, an exception is thrown.
     * @param errorResponse the error response from the server.
     */
    private fun parseEvrovexException(
        errorResponse: NetworkResponse
    ): EvrovexException {
        return try {
            val responseBody = errorResponse.response.peekBody(Long.MAX_VALUE).string()
            // A blank body is read as an empty object, so a required field is then missing and
            // ends as InvalidServerResponseException.
            val data = if (responseBody.isNullOrBlank()) "{}" else responseBody
            val jsonObject = JSONObject(data)
            val argument =
                if (jsonObject.has("arg")) jsonObject["arg"].toString() else null
            // A missing "error_code" makes get throw JSONException; "arg" is optional and stays
            // null when absent.
            val errorCode = EvrovexError.valueOfCaseInsensitive(jsonObject["error_code"].toString())

            EvrovexException(errorCode, argument)
        } catch (ex: JSONException) {
            // Both malformed JSON and a missing required key end here, carrying the raw body for
            // diagnosis.
            throw getInvalidServerResponseException(errorResponse)
        }
    }

    /**
     * Parses the given response data into a MfaRequiredException.
     *
     * @param errorResponse the error response from the server.
     */
    private fun parseMfaRequiredException(
        errorResponse: NetworkResponse
    ): MfaRequiredException {
        return try {
            val responseBody = errorResponse.response.peekBody(Long.MAX_VALUE).string()
            val data = if (responseBody.isNullOrBlank()) "{}" else responseBody
            val jsonObject = JSONObject(data)
            // "mfa_token" is required; without it the 403 is reported as an invalid server
            // response.
            MfaRequiredException(jsonObject["mfa_token"].toString())
        } catch (ex: JSONException) {
            throw getInvalidServerResponseException(errorResponse)
        }
    }

    /**
     * Parses the given response data into a UnauthorizedException.
     *
     * @param errorResponse the error response from the server.
     */
    private fun parseUnauthorizedException(
        errorResponse: NetworkResponse
    ): UnauthorizedException {
        return try {
            val responseBody = errorResponse.response.peekBody(Long.MAX_VALUE).string()
            val data = if (responseBody.isNullOrBlank()) "{}" else responseBody
            val jsonObject = JSONObject(data)
            // "error_description" is optional; without it a plain UnauthorizedException is
            // returned.
            if (jsonObject.has("error_description")) {
                return UnauthorizedException(jsonObject["error_description"].toString())
            }

            UnauthorizedException()
        } catch (ex: JSONException) {
            throw getInvalidServerResponseException(errorResponse)
        }
    }

    /**
     * Performs the given action on the JSON body of an error response. If the body
     * cannot be parsed, an InvalidServerResponseException is thrown.
     * @param errorResponse the error response from the server.
     * @param action block to be executed.
     *
     * @return the result of the given action.
     */
    private fun <O> tryToParseError(
        errorResponse: NetworkResponse,
        action: (JSONObject) -> O
    ): O {
        return try {
            val responseBody = errorResponse.response.peekBody(Long.MAX_VALUE).string()
            val data = if (responseBody.isNullOrBlank()) "{}" else responseBody
            val jsonObject = JSONObject(data)
            action(jsonObject)
        } catch (ex: JSONException) {
            throw getInvalidServerResponseException(errorResponse)
        }
    }

    @Throws(ServiceException::class)
    override fun perform(input: NetworkResponse): Nothing {
        // Every branch yields an exception to throw, but the parse helpers may throw
        // InvalidServerResponseException themselves first.
        throw when (input.response.code) {
            HTTP_STATUS_CODE_BAD_REQUEST -> {
                parseEvrovexException(input)
            }
            HTTP_STATUS_CODE_UNAUTHORIZED -> {
                // With refresh allowed, a 401 body is not parsed; the caller catches
                // NeedRefreshTokenException to refresh the token and retry.
                if (needRefresh) {
                    NeedRefreshTokenException()
                } else {
                    parseUnauthorizedException(input)
                }
            }
            HTTP_STATUS_CODE_FORBIDDEN -> {
                parseMfaRequiredException(input)
            }
            HTTP_STATUS_CODE_GONE -> {
                OutdatedSDKException()
            }
            // 412 and 422 carry the same error body as 400.
            HTTP_STATUS_CODE_PRECONDITION_FAILED,
            HTTP_STATUS_CODE_INVALID_DATA -> {
                parseEvrovexException(input)
            }
            HTTP_CODE_MAINTENANCE_MODE -> {
                UnderMaintenanceException()
            }
            else -> {
                // Any other status, e.g. 404 or 500, becomes a generic NetworkException with no
                // body details.
                NetworkException()
            }
        }
    }
}
