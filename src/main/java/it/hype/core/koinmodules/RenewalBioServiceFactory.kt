/*
 * Builds RenewalBioService for Koin from the AUTH_LOGGED_CLIENT Retrofit rather than the
 * MULTI_HYPE_CLIENT used by the other factories here.
 */
package it.hype.core.koinmodules

import it.hype.core.api.auth.RenewalBioService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object RenewalBioServiceFactory : Function2<Scope, ParametersHolder, RenewalBioService> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): RenewalBioService {
        // The lookup fails unless a Retrofit is registered under AUTH_LOGGED_CLIENT in this scope.
        val retrofit: Retrofit = scope.get<Retrofit>(qualifier = named("AUTH_LOGGED_CLIENT"))
        return retrofit.create(RenewalBioService::class.java)
    }

}
