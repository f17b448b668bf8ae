@file:JvmName("RepositoryModuleKt")

package it.hype.core.koinmodules

import it.hype.core.repository.AvailableServiceRepository
import it.hype.core.repository.accreditastipendio.AddSalaryRepository
import it.hype.core.repository.auth.AuthRepository
import it.hype.core.repository.auth.RenewalBioMetricsRepository
import it.hype.core.repository.auth.SaveDeviceRepository
import it.hype.core.repository.bonifico.OldBonificoRepository
import it.hype.core.repository.bonifico.RecurrentFundTransferDetailRepository
import it.hype.core.repository.bonifico.RecurrentFundTransferRepository
import it.hype.core.repository.cashback.CashBackRepository
import it.hype.core.repository.device.DeviceRepository
import it.hype.core.repository.insurance.main.InsuranceMainRepository
import it.hype.core.repository.insurance.premium.InsurancePremiumRepository
import it.hype.core.repository.main.MainRepository
import it.hype.core.repository.movement.DetailRepository
import it.hype.core.repository.p2b.P2BRepository
import it.hype.core.repository.pdf.PdfDownloadRepository
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Each single is built on first request and then shared by every caller in the Koin context. Every
 * bare get() resolves a constructor argument by type, so each such type must be bound in some
 * loaded module.
 */
val repositoryModule: Module = module {
    single {
        AuthRepository(get(), get())
    }

    single {
        SaveDeviceRepository(get(), get())
    }

    single {
        DeviceRepository(get())
    }

    single {
        MainRepository(get())
    }

    single {
        RenewalBioMetricsRepository()
    }

    single {
        InsuranceMainRepository()
    }

    single {
        InsurancePremiumRepository()
    }

    single {
        RecurrentFundTransferRepository(get())
    }

    single {
        RecurrentFundTransferDetailRepository(get())
    }

    single {
        OldBonificoRepository()
    }

    single {
        CashBackRepository()
    }

    single {
        AvailableServiceRepository(get())
    }

    single {
        DetailRepository(get(), get())
    }

    single {
        AddSalaryRepository()
    }

    single {
        // The qualifier selects the definition registered under the name "CORE". If no such
        // definition is loaded, resolution fails when this repository is first created.
        PdfDownloadRepository(get(named("CORE")))
    }

    single {
        P2BRepository(get())
    }
}
