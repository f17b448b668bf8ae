/*
 * Converts the KYC form map into a request body and sends it for the given process. Network
 * failures come back as error Responses with codes 800 or 801.
 */
package it.hype.core.repository.contideposito

import it.hype.core.model.vo.contideposito.Contract
import java.net.UnknownHostException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

internal suspend fun contiDepositoSendKyc(body: Map<String, Any>, repository: ContiDepositoRepository, processId: String): Response<Contract> {
    try {

        // The strings "true" and "false" become Booleans, and every other value passes through
        // unchanged.
        val _kyc = body.map {
            when (it.value) {
                "true" -> it.key to true
                "false" -> it.key to false
                else -> it.key to it.value
            }
        }.toMap().filterValues {
            // Entries whose value is the empty string are dropped. For example, {a="true", b="",
            // c=3} becomes {a=true, c=3}.
            it != ""
        }

        return repository.service.sendKyc(
            body = _kyc,
            processId = processId
        )
    } catch (e: UnknownHostException) {
        return Response.error(800, "{}".toResponseBody("text/json".toMediaTypeOrNull()))

    } catch (e: Throwable) {
        return Response.error(801, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
    }
}
