/*
 * Declares the Koin module that registers the app's repositories as single instances, so every
 * consumer that injects one gets the same object for as long as the Koin application runs. Nothing
 * is built when the module is declared. Each instance is created on the first request, and its
 * constructor arguments are resolved by type, or by qualifier, from whatever modules are loaded
 * with it. Some repositories are bound to an interface and built by a separate function that
 * receives the resolving scope and the call's parameters. Others are concrete classes built
 * directly, several with no arguments at all.
 */
package it.hype.core.koinmodules

import it.hype.core.repository.AvailableServiceRepository
import it.hype.core.repository.SessionRepository
import it.hype.core.repository.SystemCategoryReposioty
import it.hype.core.repository.UrlsStaticRepository
import it.hype.core.repository.UserRepository
import it.hype.core.repository.accreditastipendio.AddSalaryRepository
import it.hype.core.repository.advantage.AdvantageRepository
import it.hype.core.repository.alertfirebasekeys.FirebaseKeysRepository
import it.hype.core.repository.auth.AuthRepository
import it.hype.core.repository.auth.RenewalBioMetricsRepository
import it.hype.core.repository.auth.SaveDeviceRepository
import it.hype.core.repository.bed.BEDRepo
import it.hype.core.repository.bollettino.BollettinoRepository
import it.hype.core.repository.bonifico.BonificoPeriodicoRepository
import it.hype.core.repository.bonifico.DettaglioBonificoRepository
import it.hype.core.repository.bonifico.FundTransferContactRepository
import it.hype.core.repository.bonifico.FundTransferRepository
import it.hype.core.repository.bonifico.ListPeriodicRepository
import it.hype.core.repository.bonifico.OldBonificoRepository
import it.hype.core.repository.bonifico.OnPremiseFundTransferRepository
import it.hype.core.repository.bonifico.RecurrentFundTransferDetailRepository
import it.hype.core.repository.bonifico.RecurrentFundTransferRepository
import it.hype.core.repository.card.CardRepository
import it.hype.core.repository.cardnuovostart.CardNuovoStartRepository
import it.hype.core.repository.cashback.CashBackRepository
import it.hype.core.repository.chiusuraconto.ChiusuraContoRepository
import it.hype.core.repository.cmsjson.CmsJsonRepository
import it.hype.core.repository.conditions.ConditionsRepository
import it.hype.core.repository.contideposito.ContiDepositoRepository
import it.hype.core.repository.creditboost.CreditBoostRepository
import it.hype.core.repository.crm.CrmRepository
import it.hype.core.repository.dashboard.DashboardRepository
import it.hype.core.repository.dashboard.DashboardRepositoryImpl
import it.hype.core.repository.dashboard.MoneyRequestRepository
import it.hype.core.repository.dashboard.MoneyRequestRepositoryImpl
import it.hype.core.repository.device.DeviceRepository
import it.hype.core.repository.disclaimer.DisclaimerCmsRepository
import it.hype.core.repository.disclaimer.DisclaimerRepository
import it.hype.core.repository.errormanagement.ErrorManagementRepository
import it.hype.core.repository.evrovex.EvrovexRepository
import it.hype.core.repository.giacenzamedia.AverageBalanceRepository
import it.hype.core.repository.help.HelpRepository
import it.hype.core.repository.info.InfoCmsRepository
import it.hype.core.repository.insurance.main.InsuranceMainRepository
import it.hype.core.repository.insurance.premium.InsurancePremiumRepository
import it.hype.core.repository.insurance.smartphone.InsuranceSmartphoneRepository
import it.hype.core.repository.insurance.wopta.WoptaRepository
import it.hype.core.repository.investments.InvestmentsRepository
import it.hype.core.repository.loan.LoanRepository
import it.hype.core.repository.main.MainRepository
import it.hype.core.repository.mastercard.MastercardRepository
import it.hype.core.repository.menu.MenuRepository
import it.hype.core.repository.mgm.MgmRepository
import it.hype.core.repository.mmh.MmhRepository
import it.hype.core.repository.movement.DetailRepository
import it.hype.core.repository.movement.ListMovementsRepository
import it.hype.core.repository.mutui.MutuiRepository
import it.hype.core.repository.newwalkthrough.NewWalkthroughRepository
import it.hype.core.repository.notification.NotificationRepository
import it.hype.core.repository.p2b.P2BRepository
import it.hype.core.repository.p2p.P2pRepository
import it.hype.core.repository.payment.ConfirmPaymentRepository
import it.hype.core.repository.payment_resource.PaymentResourceRepository
import it.hype.core.repository.pdf.PdfDownloadRepository
import it.hype.core.repository.phonerecharge.PhoneRechargeRepository
import it.hype.core.repository.pisrecharge.PisRechargeRepository
import it.hype.core.repository.privacyconsents.PrivacyConsentsRepository
import it.hype.core.repository.profile.AddressRepository
import it.hype.core.repository.profile.AliasRepository
import it.hype.core.repository.profile.PersonalInfoRepository
import it.hype.core.repository.profile.ProfileRepository
import it.hype.core.repository.risparmi.RisparmiRepository
import it.hype.core.repository.statistiche.StatisticsRepository
import it.hype.core.repository.trigger.TriggerRepository
import it.hype.core.repository.utilityBills.UtilityBillsRepository
import it.hype.core.repository.walkthrough.WalkThroughRepository
import it.hype.core.repository.wallet.RechargeWithCardRepository
import it.hype.core.repository.wolf.WolfRepository
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The module has no effect until it is passed to the Koin start-up together with the modules that
 * define the services these constructors ask for. A missing dependency only surfaces at the first
 * request for the repository that needs it, as a resolution error.
 */
val repositoryModule =
    module {
        // Binding under the interface type means consumers must ask for MoneyRequestRepository.
        // Asking for MoneyRequestRepositoryImpl directly finds no definition, because only the
        // declared type is registered here.
        single<MoneyRequestRepository> { MoneyRequestRepositoryImpl(get(), get()) }

        // Each of the seven get() calls is resolved from the type of the matching constructor
        // parameter. Reordering or adding parameters in DashboardRepositoryImpl needs no change
        // here, as long as every parameter type has a definition somewhere in the loaded modules.
        single<DashboardRepository> { DashboardRepositoryImpl(get(), get(), get(), get(), get(), get(), get()) }

        single { AdvantageRepository(get()) }

        single { InfoCmsRepository(get()) }

        // Two dependencies are resolved by the types UserRepository's constructor declares. As a
        // single, the one instance is shared by every class that injects UserRepository.
        single { UserRepository(get(), get()) }

        single { UrlsStaticRepository(get(), get()) }

        single { PhoneRechargeRepository(get(), get()) }

        // repositories
        single { MenuRepository(get()) }

        single { ChiusuraContoRepository(get(), get()) }

        single { EvrovexRepository(get(), get()) }

        // SessionRepository is a single like the others, so any session state it keeps is seen by
        // every consumer until the Koin application is stopped.
        single { SessionRepository(get()) }

        single { ErrorManagementRepository(get(), get()) }

        // repositories
        single { BollettinoRepository(get()) }

        single { PaymentResourceRepository(get()) }

        // Wrapping the constructor in a multi-line block behaves the same as the one-line
        // definitions above. The lambda still runs only once, on the first request.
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

        // These constructors take no arguments, so the container supplies nothing when building
        // them. The instance is still cached and shared.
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

        // DetailRepository takes two container-resolved dependencies, and both must be resolvable
        // when the first consumer injects it.
        single {
            DetailRepository(get(), get())
        }

        single {
            AddSalaryRepository()
        }

        single {
            // The named("CORE") qualifier makes Koin look only for a definition registered under
            // that qualifier. An unqualified definition of the same type will not satisfy this
            // call.
            PdfDownloadRepository(get(named("CORE")))
        }

        single {
            P2BRepository(get())
        }

        // The repositories built by the definitions in this package (the *Factory and *Definition objects)
        single<NotificationRepository> { NotificationRepositoryFactory(this, it) }
        // Here this is the Koin scope doing the resolution and it holds the parameters passed with
        // the request, so the called function can resolve its own dependencies and read those
        // parameters. Because single caches the first result, parameters given on later requests
        // never reach this function.
        single<CardRepository> { CardRepositoryDefinition(this, it) }
        single<ConfirmPaymentRepository> { ConfirmPaymentRepositoryDefinition(this, it) }
        single<DisclaimerRepository> { DisclaimerRepositoryFactory(this, it) }
        single<DisclaimerCmsRepository> { DisclaimerCmsRepositoryFactory(this, it) }
        single<CmsJsonRepository> { CmsJsonRepositoryFactory(this, it) }
        single<P2pRepository> { P2pRepositoryFactory(this, it) }
        single<LoanRepository> { LoanRepositoryFactory(this, it) }
        single<AverageBalanceRepository> { AverageBalanceRepositoryFactory(this, it) }
        single<MgmRepository> { MgmRepositoryFactory(this, it) }
        single<MmhRepository> { MmhRepositoryFactory(this, it) }
        single<WalkThroughRepository> { WalkThroughRepositoryFactory(this, it) }
        // The binding type is BEDRepo, so consumers must inject BEDRepo rather than whatever
        // concrete type BedRepositoryFactory returns.
        single<BEDRepo> { BedRepositoryFactory(this, it) }
        single<ListMovementsRepository> { ListMovementsRepositoryFactory(this, it) }
        single<StatisticsRepository> { StatisticsRepositoryFactory(this, it) }
        single<RechargeWithCardRepository> { RechargeWithCardRepositoryFactory(this, it) }
        single<RisparmiRepository> { RisparmiRepositoryFactory(this, it) }
        single<MutuiRepository> { MutuiRepositoryFactory(this, it) }
        single<InvestmentsRepository> { InvestmentsRepositoryFactory(this, it) }
        single<PersonalInfoRepository> { PersonalInfoRepositoryFactory(this, it) }
        single<ProfileRepository> { ProfileRepositoryFactory(this, it) }
        single<AliasRepository> { AliasRepositoryFactory(this, it) }
        single<ContiDepositoRepository> { ContiDepositoRepositoryDefinition(this, it) }
        single<FundTransferRepository> { FundTransferRepositoryDefinition(this, it) }
        single<OnPremiseFundTransferRepository> { OnPremiseFundTransferRepositoryDefinition(this, it) }
        single<FundTransferContactRepository> { FundTransferContactRepositoryDefinition(this, it) }
        single<PisRechargeRepository> { PisRechargeRepositoryDefinition(this, it) }
        single<CrmRepository> { CrmRepositoryDefinition(this, it) }
        // Consumers must request the interface by the name SystemCategoryReposioty, exactly as
        // declared, for this definition to match.
        single<SystemCategoryReposioty> { SystemCategoryRepositoryDefinition(this, it) }
        single<TriggerRepository> { TriggerRepositoryDefinition(this, it) }
        single<CardNuovoStartRepository> { CardNuovoStartRepositoryDefinition(this, it) }
        single<HelpRepository> { HelpRepositoryDefinition(this, it) }
        single<FirebaseKeysRepository> { FirebaseKeysRepositoryDefinition(this, it) }
        single<AddressRepository> { AddressRepositoryDefinition(this, it) }
        single<UtilityBillsRepository> { UtilityBillsRepositoryDefinition(this, it) }
        single<MastercardRepository> { MastercardRepositoryDefinition(this, it) }
        // Same pattern as above: each function receives the scope and the first request's
        // parameters, and its result is registered only under the interface named in the angle
        // brackets.
        single<WolfRepository> { WolfRepositoryFactory(this, it) }
        single<ConditionsRepository> { ConditionsRepositoryFactory(this, it) }
        single<CreditBoostRepository> { CreditBoostRepositoryFactory(this, it) }
        single<NewWalkthroughRepository> { NewWalkthroughRepositoryFactory(this, it) }
        single<PrivacyConsentsRepository> { PrivacyConsentsRepositoryFactory(this, it) }
        single<WoptaRepository> { WoptaRepositoryFactory(this, it) }

        // Repositories the screens inject that take their services from Koin themselves
        single { BonificoPeriodicoRepository() }
        // No constructor arguments are passed, so whatever these classes need is not wired by this
        // module. Each single instance is reused by every screen that injects it, so any state it
        // holds carries over between screens.
        single { DettaglioBonificoRepository() }
        single { InsuranceSmartphoneRepository() }
        // ListPeriodicRepository is registered under its concrete class, which is the type
        // consumers must request.
        single { ListPeriodicRepository() }
    }
