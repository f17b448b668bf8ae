/*
 * Checks whether the service is blocked with a GET to the service-block URL. The request goes
 * through the authenticated OkHttp client from Koin's root scope, and the result is true only for
 * a 2xx response.
 */
package it.hype.core.api.serviceblock

import it.hype.core.generics.environment.UrlEnvironment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.named

class ServiceBlockService : KoinComponent {

    suspend fun checkServiceBlock(): Boolean = withContext(Dispatchers.IO){
        val okHttpClient =
            getKoin().scopeRegistry.rootScope.get<OkHttpClient>(qualifier = named("AUTH_HTTP_CLIENT"))
        // execute() blocks, so this runs on the IO dispatcher. use closes the response, and
        // network failures propagate as exceptions rather than false.
        val result: Boolean = okHttpClient.newCall(
                Request.Builder().url(UrlEnvironment.getServiceBlockUrl()).build()
            ).execute().use { response->
                response.isSuccessful
            }

        return@withContext result
    }

}
