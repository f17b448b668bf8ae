package it.hype.core.koinmodules

import it.hype.core.repository.SessionRepository
import it.hype.core.repository.UrlsStaticRepository
import it.hype.core.repository.UserRepository
import it.hype.core.repository.advantage.AdvantageRepository
import it.hype.core.repository.bollettino.BollettinoRepository
import it.hype.core.repository.chiusuraconto.ChiusuraContoRepository
import it.hype.core.repository.evrovex.EvrovexRepository
import it.hype.core.repository.dashboard.DashboardRepository
import it.hype.core.repository.dashboard.DashboardRepositoryImpl
import it.hype.core.repository.dashboard.MoneyRequestRepository
import it.hype.core.repository.dashboard.MoneyRequestRepositoryImpl
import it.hype.core.repository.errormanagement.ErrorManagementRepository
import it.hype.core.repository.info.InfoCmsRepository
import it.hype.core.repository.menu.MenuRepository
import it.hype.core.repository.payment_resource.PaymentResourceRepository
import it.hype.core.repository.phonerecharge.PhoneRechargeRepository

import org.koin.dsl.module

/**
 * Each single is built lazily on first request and then shared for the life of the Koin container,
 * so the order of definitions here does not matter.
 */
val repositoryModule =
    module {
        // Bound only to the interface type, so callers must ask for MoneyRequestRepository; asking
        // for the Impl class will not resolve.
        single<MoneyRequestRepository> { MoneyRequestRepositoryImpl(get(), get()) }

        // Each get() resolves one constructor argument by type; a missing definition fails when
        // this instance is first built.
        single<DashboardRepository> { DashboardRepositoryImpl(get(), get(), get(), get(), get(), get(), get()) }

        single { AdvantageRepository(get()) }

        single { InfoCmsRepository(get()) }

        single { UserRepository(get(), get()) }

        single { UrlsStaticRepository(get(), get()) }

        single { PhoneRechargeRepository(get(), get()) }

        // repositories
        single { MenuRepository(get()) }

        single { ChiusuraContoRepository(get(), get()) }

        single { EvrovexRepository(get(), get()) }

        single { SessionRepository(get()) }

        single { ErrorManagementRepository(get(), get()) }

        // repositories
        single { BollettinoRepository(get()) }

        single { PaymentResourceRepository(get()) }
    }
