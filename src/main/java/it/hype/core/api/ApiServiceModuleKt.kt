/*
 * Koin module that binds each API service interface as a singleton. Most services are Retrofit
 * proxies built from the Retrofit instance qualified "DEFAULT_CLIENT". The Gestpay tokenization
 * service uses the one qualified "GESTPAY". ServiceBlockService is constructed directly. Both
 * named Retrofit instances must be bound in a loaded module before any of these services is first
 * resolved.
 */
package it.hype.core.api

import it.hype.core.api.auth.SaveDeviceService
import it.hype.core.api.bonifico.BonificoPeriodicoService
import it.hype.core.api.bonifico.DettaglioBonificoService
import it.hype.core.api.cashback.CashBackService
import it.hype.core.api.insurance.main.InsuranceMainService
import it.hype.core.api.insurance.premium.InsurancePremiumService
import it.hype.core.api.insurance.smartphone.InsuranceSmartphoneServices
import it.hype.core.api.serviceblock.ServiceBlockService
import it.hype.core.api.wallet.AddCardService
import it.hype.core.api.wallet.CardListService
import it.hype.core.api.wallet.GestpayTokenizationCardService
import it.hype.core.api.wallet.RechargeWithCardService
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val apiServiceModule = module {

    // Each single body runs lazily, on the first request for its type. The resulting proxy is then
    // reused for every later injection.
    single<AvailableServiceService>{
        // Koin's get throws if no Retrofit is bound under this qualifier, so the failure appears
        // when the service is first injected.
        get<Retrofit>(named("DEFAULT_CLIENT")).create(AvailableServiceService::class.java)
    }
    single<SaveDeviceService>{
        get<Retrofit>(named("DEFAULT_CLIENT")).create(SaveDeviceService::class.java)
    }
    single<InsuranceSmartphoneServices>{
        get<Retrofit>(named("DEFAULT_CLIENT")).create(InsuranceSmartphoneServices::class.java)
    }
    single<InsuranceMainService>{
        get<Retrofit>(named("DEFAULT_CLIENT")).create(InsuranceMainService::class.java)
    }
    single<InsurancePremiumService>{
        get<Retrofit>(named("DEFAULT_CLIENT")).create(InsurancePremiumService::class.java)
    }
    // Plain constructor call with no Retrofit dependency.
    single<ServiceBlockService>{
        ServiceBlockService()
    }
    single<BonificoPeriodicoService>{
        get<Retrofit>(named("DEFAULT_CLIENT")).create(BonificoPeriodicoService::class.java)
    }
    single<DettaglioBonificoService>{
        get<Retrofit>(named("DEFAULT_CLIENT")).create(DettaglioBonificoService::class.java)
    }
    single<CardListService>{
        get<Retrofit>(named("DEFAULT_CLIENT")).create(CardListService::class.java)
    }
    single<AddCardService>{
        get<Retrofit>(named("DEFAULT_CLIENT")).create(AddCardService::class.java)
    }
    single<RechargeWithCardService>{
        get<Retrofit>(named("DEFAULT_CLIENT")).create(RechargeWithCardService::class.java)
    }
    single<GestpayTokenizationCardService>{
        // Uses the "GESTPAY" Retrofit instead of the default one, so this service picks up that
        // client's own configuration.
        get<Retrofit>(named("GESTPAY")).create(GestpayTokenizationCardService::class.java)
    }
    single<CashBackService>{
        get<Retrofit>(named("DEFAULT_CLIENT")).create(CashBackService::class.java)
    }
}

/*single: sta per singleton: definisce un servizio singleton*/
// Creates the Retrofit implementation of the reified service interface
private inline fun <reified T> createService(retrofit: Retrofit): T {
    // The function must be inline for T to be reified, which is what lets T::class.java resolve at
    // runtime.
    return retrofit.create(T::class.java)
}
