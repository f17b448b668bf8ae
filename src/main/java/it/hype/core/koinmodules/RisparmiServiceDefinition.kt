/*
 * Builds RisparmiService for Koin from the Retrofit qualified as CUSTOMER_DEFAULT_CLIENT.
 */
package it.hype.core.koinmodules

import it.hype.core.api.risparmi.RisparmiService
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

/**
 * Uses the same client as InvestSavingsServiceDefinition.
 */
internal val RisparmiServiceDefinition: Definition<RisparmiService> = {
    get<Retrofit>(named("CUSTOMER_DEFAULT_CLIENT")).create(RisparmiService::class.java)
}
