/*
 * Fetches simulator data, either as defaults or for a chosen month and amount. Network failures
 * come back as error Responses with codes 800 or 801.
 */
package it.hype.core.repository.contideposito

import it.hype.core.model.vo.contideposito.ContiSimulatorData
import java.net.UnknownHostException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

internal suspend fun contiDepositoGetPreventivatore(selectedMonth: Int?, selectedAmount: Int?, repository: ContiDepositoRepository): Response<ContiSimulatorData> {
    try {
        return when {


            // The defaults request is used only when both values are null.
            selectedMonth == null && selectedAmount == null -> {
                repository.service.getPreventivator()
            }
            else -> {
                // For example, month 12 and amount 5000 are sent as "12" and "5000". If only one
                // value is null, the !! throws, and the Throwable catch below returns 801.
                repository.service.getPreventivatorWithValues(selectedMonth!!.toString(), selectedAmount!!.toString())
            }
        }
    } catch (e: UnknownHostException) {
        return Response.error(800, "{}".toResponseBody("text/json".toMediaTypeOrNull()))

    } catch (e: Throwable) {
        return Response.error(801, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
    }
}
