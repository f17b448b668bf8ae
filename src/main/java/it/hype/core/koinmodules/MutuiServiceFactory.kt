/*
 * Provides Koin with a MutuiService, implemented by Retrofit from a named client.
 */
package it.hype.core.koinmodules

import it.hype.core.api.mutui.MutuiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object MutuiServiceFactory : Function2<Scope, ParametersHolder, MutuiService> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): MutuiService {
        // The Retrofit comes from the MULTI_HYPE_CLIENT definition and must be registered before
        // this factory runs.
        val retrofit: Retrofit = scope.get<Retrofit>(qualifier = named("MULTI_HYPE_CLIENT"))
        return retrofit.create(MutuiService::class.java)
    }

}
