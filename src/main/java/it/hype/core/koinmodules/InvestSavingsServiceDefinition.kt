/*
 * Gives Koin a recipe that builds InvestSavingsService from a named Retrofit instance.
 */
package it.hype.core.koinmodules

import it.hype.core.api.investments.InvestSavingsService
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

/**
 * Koin must hold a Retrofit under CUSTOMER_DEFAULT_CLIENT when this is resolved.
 */
internal val InvestSavingsServiceDefinition: Definition<InvestSavingsService> = {
    get<Retrofit>(named("CUSTOMER_DEFAULT_CLIENT"))
        .create(InvestSavingsService::class.java)
}
