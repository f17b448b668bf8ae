/*
 * Koin definition that resolves the Retrofit instance named AUTH_LOGGED_CLIENT and creates a
 * RenewalBioService proxy from it.
 */
package it.hype.core.api

import it.hype.core.api.auth.RenewalBioService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object RenewalBioServiceDefinition: (Scope, DefinitionParameters) -> RenewalBioService {
    override fun invoke(s: Scope, args: DefinitionParameters): RenewalBioService {
        // Definition parameters are ignored, and Koin throws if no Retrofit is bound under that
        // qualifier.
        return s.get<Retrofit>(named("AUTH_LOGGED_CLIENT")).create(RenewalBioService::class.java)
    }
}
