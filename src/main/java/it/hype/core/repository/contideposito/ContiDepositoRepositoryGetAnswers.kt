/*
 * Fetches the answers for one question by building a full URL from the cloud base URL and the
 * question id. Failures come back as error Responses rather than thrown exceptions.
 */
package it.hype.core.repository.contideposito

import it.hype.core.generics.environment.UrlEnvironment
import it.hype.core.model.vo.contideposito.Answer
import java.net.UnknownHostException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

internal suspend fun contiDepositoGetAnswers(questionId: String, repository: ContiDepositoRepository): Response<List<Answer>> {
    try {

        // For example, a base URL of host/api and id 42 give host/api/42.
        val fullPath = "${UrlEnvironment.hypeCloudUrl()}/$questionId"
        return repository.service.getAnswers(fullPath)
    } catch (e: UnknownHostException) {
        // An unreachable host becomes code 800 with an empty JSON body.
        return Response.error(800, "{}".toResponseBody("text/json".toMediaTypeOrNull()))

    } catch (e: Throwable) {
        // Any other failure becomes code 801.
        return Response.error(801, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
    }
}
