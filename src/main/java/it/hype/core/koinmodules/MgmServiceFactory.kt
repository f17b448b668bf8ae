/*
 * Koin factory that turns a named Retrofit instance into an MgmService implementation.
 */
package it.hype.core.koinmodules

import it.hype.core.api.mgm.MgmService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object MgmServiceFactory : Function2<Scope, ParametersHolder, MgmService> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): MgmService {
        // The MgmService reuses the MULTI_HYPE_CLIENT Retrofit, sharing its client setup with the
        // other services.
        val retrofit: Retrofit = scope.get<Retrofit>(qualifier = named("MULTI_HYPE_CLIENT"))
        return retrofit.create(MgmService::class.java)
    }
}
