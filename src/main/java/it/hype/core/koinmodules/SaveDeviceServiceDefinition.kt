/*
 * Builds SaveDeviceService for Koin from the Retrofit qualified as MULTI_HYPE_CLIENT.
 */
package it.hype.core.koinmodules

import it.hype.core.api.auth.SaveDeviceService
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

/**
 * No other definition here uses that qualifier.
 */
internal val SaveDeviceServiceDefinition: Definition<SaveDeviceService> = {
    get<Retrofit>(named("MULTI_HYPE_CLIENT")).create(SaveDeviceService::class.java)
}
