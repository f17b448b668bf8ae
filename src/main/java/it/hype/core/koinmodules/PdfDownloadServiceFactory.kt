/*
 * Supplies Koin with a PdfDownloadService that Retrofit builds from the named shared client.
 */
package it.hype.core.koinmodules

import it.hype.core.api.pdf.PdfDownloadService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object PdfDownloadServiceFactory : Function2<Scope, ParametersHolder, PdfDownloadService> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): PdfDownloadService {
        // The PdfDownloadService uses the MULTI_HYPE_CLIENT Retrofit, so its downloads share that
        // client's converters and interceptors.
        val retrofit: Retrofit = scope.get<Retrofit>(qualifier = named("MULTI_HYPE_CLIENT"))
        return retrofit.create(PdfDownloadService::class.java)
    }

}
