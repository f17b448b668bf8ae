package it.hype.core.koinmodules

import it.hype.core.api.auth.AuthService
import it.hype.core.api.auth.LogoutService
import it.hype.core.api.auth.OtpService
import it.hype.core.api.cashback.CashBackService
import it.hype.core.api.cmsjson.CmsJsonService
import it.hype.core.api.cmsjson.CmsStaticJsonService
import it.hype.core.api.disclaimer.DisclaimerService
import it.hype.core.api.insurance.main.InsuranceMainService
import it.hype.core.api.insurance.premium.InsurancePremiumService
import it.hype.core.api.notification.NotificationService
import it.hype.core.api.wallet.AddCardService
import it.hype.core.api.wallet.CardListService
import it.hype.core.api.wallet.RechargeWithCardService
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Each single is built lazily once per Koin container. The qualifier picks which Retrofit instance
 * backs the service, and resolution fails on first injection if none is registered under that
 * name.
 */
val apiServiceModule = module {
    single {
        get<Retrofit>(named("AUTH_CLIENT")).createService<AuthService>()
    }
    single {
        get<Retrofit>(named("CMS_CLIENT")).createService<CmsStaticJsonService>()
    }

    single {
        get<Retrofit>(named("FCM_CLIENT")).createService<NotificationService>()
    }

    // These services share one Retrofit instance and so its configuration.
    single {
        get<Retrofit>(named("MULTI_HYPE_CLIENT")).createService<CmsJsonService>()
    }
    single {
        get<Retrofit>(named("MULTI_HYPE_CLIENT")).createService<LogoutService>()
    }
    single {
        get<Retrofit>(named("MULTI_HYPE_CLIENT")).createService<DisclaimerService>()
    }
    single {
        get<Retrofit>(named("MULTI_HYPE_CLIENT")).createService<OtpService>()
    }

    single {
        get<Retrofit>(named("MULTI_HYPE_CLIENT")).createService<InsuranceMainService>()
    }

    single {
        get<Retrofit>(named("MULTI_HYPE_CLIENT")).createService<InsurancePremiumService>()
    }

    single {
        get<Retrofit>(named("MULTI_HYPE_CLIENT")).createService<CardListService>()
    }

    single {
        get<Retrofit>(named("MULTI_HYPE_CLIENT")).createService<AddCardService>()
    }

    single {
        get<Retrofit>(named("MULTI_HYPE_CLIENT")).createService<RechargeWithCardService>()
    }
    
    single {
        get<Retrofit>(named("MULTI_HYPE_CLIENT")).createService<CashBackService>()
    }
}

/**
 * Retrofit builds a proxy for T, so T must be an interface, or create throws
 * IllegalArgumentException. Reified T removes the need to pass a Class at each call site.
 */
private inline fun <reified T: Any> Retrofit.createService(): T = create(T::class.java)
