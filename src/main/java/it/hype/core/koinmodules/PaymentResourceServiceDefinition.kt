/*
 * Builds PaymentResourceService for Koin from the Retrofit qualified as CMS_CLIENT, not the
 * customer client.
 */
package it.hype.core.koinmodules

import it.hype.core.api.payment_resource.PaymentResourceService
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

internal val PaymentResourceServiceDefinition: Definition<PaymentResourceService> =
    {
        get<Retrofit>(named("CMS_CLIENT")).create(PaymentResourceService::class.java)
    }
