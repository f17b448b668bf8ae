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
import it.hype.core.repository.bonifico.FundTransferContactRepository
import it.hype.core.repository.bonifico.FundTransferRepository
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
import it.hype.core.repository.evrovex.EvrovexRepository
import it.hype.core.repository.contideposito.ContiDepositoRepository
import it.hype.core.repository.creditboost.CreditBoostRepository
import it.hype.core.repository.crm.CrmRepository
import it.hype.core.repository.dashboard.DashboardRepository
import it.hype.core.repository.dashboard.MoneyRequestRepository
import it.hype.core.repository.device.DeviceRepository
import it.hype.core.repository.disclaimer.DisclaimerCmsRepository
import it.hype.core.repository.disclaimer.DisclaimerRepository
import it.hype.core.repository.errormanagement.ErrorManagementRepository
import it.hype.core.repository.giacenzamedia.AverageBalanceRepository
import it.hype.core.repository.help.HelpRepository
import it.hype.core.repository.info.InfoCmsRepository
import it.hype.core.repository.insurance.main.InsuranceMainRepository
import it.hype.core.repository.insurance.premium.InsurancePremiumRepository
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

import org.koin.dsl.module

/**
 * Every binding here is a single, so Koin builds one instance per started container, on first
 * request, and reuses it until the container is stopped. Any state a repository keeps therefore
 * outlives the screen that first asked for it. Each get() is resolved by the type of the
 * constructor parameter it fills. A missing definition is reported only when that binding is first
 * resolved, not when the module loads.
 */
val repositoryModule = module {
    // Bound to the interface, so callers must ask for AuthRepository. A request for
    // AuthRepositoryImpl itself finds no definition. The same holds for every binding below.
    single<AuthRepository> { AuthRepositoryImpl(authRemoteDataSource = get()) }
    single<AvailableServiceRepository> {
        AvailableServiceRepositoryImpl(availableServiceRemoteDataSource = get())
    }
    single<NotificationRepository> { NotificationRepositoryImpl(notificationRemoteDataSource = get()) }
    // This is the only repository here built from three dependencies. All three must be
    // resolvable, or creating the CardRepository fails the request that triggered it.
    single<CardRepository> {
        CardRepositoryImpl(
            cardRemoteDataSource = get(),
            cardNetworkManager = get(),
            profileRemoteDataSource = get()
        )
    }
    single<ConfirmPaymentRepository> { ConfirmPaymentRepositoryImpl(confirmPaymentRemoteDataSource = get()) }
    single<PhoneRechargeRepository> { PhoneRechargeRepositoryImpl(recaricaCellRemoteDataSource = get()) }
    single<DisclaimerRepository> { DisclaimerRepositoryImpl(disclaimerRemoteDataSource = get()) }
    // DisclaimerCmsRepository depends on CmsJsonRepository, which is declared on the next line.
    // This works because Koin resolves lazily at creation time, so declaration order within the
    // module does not matter. Moving either line is safe, as long as it is not removed.
    single<DisclaimerCmsRepository> { DisclaimerCmsRepositoryImpl(cmsJsonRepository = get()) }
    single<CmsJsonRepository> { CmsJsonRepositoryImpl(fileDownloadRemoteDataSource = get()) }
    single<SaveDeviceRepository> { SaveDeviceRepositoryImpl(saveDeviceRemoteDataSource = get()) }
    single<DeviceRepository> { DeviceRepositoryImpl(deviceRemoteDataSource = get()) }
    single<MainRepository> { MainRepositoryImpl(mainRemoteDataSource = get()) }
    single<RenewalBioMetricsRepository> { RenewalBioMetricsRepositoryImpl(renewalBioMetricsRemoteDataSource = get()) }
    single<InsuranceMainRepository> { InsuranceMainRepositoryImpl(insuranceMainRemoteDataSource = get()) }
    single<InsurancePremiumRepository> { InsurancePremiumRepositoryImpl(insurancePremiumRemoteDataSource = get()) }
    single<RecurrentFundTransferRepository> {
        RecurrentFundTransferRepositoryImpl(
            recurrentFundTransferRemoteDataSource = get()
        )
    }
    single<RecurrentFundTransferDetailRepository> {
        RecurrentFundTransferDetailRepositoryImpl(
            recurrentFundTransferDetailRemoteDataSource = get()
        )
    }
    single<OldBonificoRepository> { OldBonificoRepositoryImpl(oldBonificoRemoteDataSource = get()) }
    single<CashBackRepository> { CashBackRepositoryImpl(cashBackRemoteDataSource = get()) }
    single<DetailRepository> {
        DetailRepositoryImpl(
            remoteDataSource = get()
        )
    }
    single<AddSalaryRepository> { AddSalaryRepositoryImpl(addSalaryRemoteDataSource = get()) }
    single<PdfDownloadRepository> { PdfDownloadRepositoryImpl(pdfDownloadRemoteDataSource = get()) }
    single<P2BRepository> { P2BRepositoryImpl(p2BRemoteDataSource = get()) }
    single<P2pRepository> { P2pRepositoryImpl(p2pRemoteDataSource = get()) }
    single<LoanRepository> { LoanRepositoryImpl(loanRemoteDataSource = get()) }
    single<AverageBalanceRepository> { AverageBalanceRepositoryImpl(averageBalanceRemoteDataSource = get()) }
    single<MgmRepository> { MgmRepositoryImpl(mgmRemoteDataDataSource = get()) }
    single<MmhRepository> { MmhRepositoryImpl(mmhRemoteDataDataSource = get()) }
    single<WalkThroughRepository> { WalkThroughRepositoryImpl(walkThroughDataSource = get()) }
    single<BEDRepo> { BEDRepoImpl(bedDataSource = get()) }
    single<ListMovementsRepository> { ListMovementsRepositoryImpl(listMovementsRemoteDataSource = get()) }
    single<StatisticsRepository>{StatisticsRepositoryImpl(statisticsRemoteDataSource = get())}
    single<RechargeWithCardRepository>{RechargeWithCardRepositoryImpl(rechargeWithCardRemoteDataSource = get())}
    // Passed positionally, so the resolved type is whatever RisparmiRepositoryImpl's first
    // parameter declares. Changing that parameter's type changes which definition is looked up,
    // without any edit here.
    single<RisparmiRepository> { RisparmiRepositoryImpl(get()) }
    single<MutuiRepository> { MutuiRepositoryImpl(mutuiRemoteDataSource = get()) }
    single<InvestmentsRepository>{InvestmentsRepositoryImpl(investmentsRemoteDataSource = get())}
    single<PersonalInfoRepository> { PersonalInfoRepositoryImpl(personalInfoRemoteDataSource = get()) }
    single<ProfileRepository> { ProfileRepositoryImpl(profileRemoteDataSource = get()) }
    single<AliasRepository> { AliasRepositoryImpl(aliasRemoteDataSource = get()) }
    single<ContiDepositoRepository> { ContiDepositoRepositoryImpl(contoDepositoRemoteDataSource = get()) }
    single<FundTransferRepository> {
        FundTransferRepositoryImpl(
            fundTransferRemoteDataSource = get()
        )
    }
    single<OnPremiseFundTransferRepository> {
        OnPremiseFundTransferRepositoryImpl(
            onPremiseFundTransferDataSource = get()
        )
    }
    single<FundTransferContactRepository> {
        FundTransferContactRepositoryImpl(
            contactsRemoteDataSource = get()
        )
    }
    single<PisRechargeRepository> {
        PisRechargeRepositoryImpl(
            pisRechargeDataSource = get()
        )
    }
    single<CrmRepository> { CrmRepositoryImpl(crmRemoteDataSource = get()) }
    // Both the interface and implementation names are used exactly as declared in their own files.
    // Renaming either one must be matched here and in every get<SystemCategoryReposioty>() call.
    single<SystemCategoryReposioty> { SystemCategoryReposioryImpl(systemCategoryDataSource = get()) }
    single<TriggerRepository> { TriggerRepositoryImpl(triggerRemote = get()) }
    single<CardNuovoStartRepository> { CardNuovoStartRepositoryImpl(cardNuovoStartRemoteDataSource = get()) }
    single<HelpRepository> { HelpRepositoryImpl(helpRemoteDataSource = get()) }
    single<FirebaseKeysRepository> { FirebaseKeysRepositoryImpl(firebaseKeysRemoteDataSource = get()) }
    single<AddressRepository> { AddressRepositoryImpl(profileDataSource = get()) }
    single<UtilityBillsRepository> { UtilityBillsRepositoryImpl(utilityBillsRemoteDataSource = get()) }
    single<MastercardRepository> { MastercardRepositoryImpl(mastercardDataSource = get()) }
    single<MoneyRequestRepository> { MoneyRequestRepositoryImpl(moneyRequestRemoteDataSource = get()) }
    single<DashboardRepository> { DashboardRepositoryImpl(dashboardRemoteDataSource = get()) }
    single<AdvantageRepository> { AdvantageRepositoryImpl(advantageDataSource = get()) }
    // The argument is named infoCmsRepository, but Koin matches on the parameter's type, not its
    // name. Whatever type InfoCmsRepositoryImpl declares for it must have its own definition in a
    // loaded module.
    single<InfoCmsRepository> { InfoCmsRepositoryImpl(infoCmsRepository = get()) }
    // These three constructors share the parameter name localDataSource. Each one is resolved by
    // its own declared type. They share one instance only if those types point to the same single
    // definition.
    single<UserRepository> { UserRepositoryImpl(localDataSource = get()) }
    single<UrlsStaticRepository> { UrlsStaticRepositoryImpl(localDataSource = get()) }
    single<MenuRepository> { MenuRepositoryImpl(localDataSource = get()) }
    // The parameter is named paymentDataSource. As elsewhere, only its declared type decides which
    // definition is injected.
    single<ChiusuraContoRepository> { ChiusuraContoRepositoryImpl(paymentDataSource = get()) }
    single<EvrovexRepository> { EvrovexRepositoryImpl(evrovexDataSource = get()) }
    single<SessionRepository> { SessionRepositoryImpl(sessionDataSource = get() ) }
    // Positional like RisparmiRepositoryImpl. The injected type follows the constructor's first
    // parameter.
    single<ErrorManagementRepository> { ErrorManagementRepositoryImpl(get()) }
    single<BollettinoRepository> { BollettinoRepositoryImpl(bollettinoRemoteDataSource = get()) }
    single<PaymentResourceRepository> { PaymentResourceRepositoryImpl(paymentResourceDataSource = get()) }
    single<WolfRepository> { WolfRepositoryImpl(wolfRemoteDataSource = get()) }
    single<ConditionsRepository> { ConditionsRepositoryImpl(conditionsRemoteDataSource = get()) }
    single<CreditBoostRepository> { CreditBoostRepositoryImpl(creditBoostRemoteDataSource = get()) }
    single<NewWalkthroughRepository> { NewWalkthroughRepositoryImpl(newWalkthroughDataSource = get()) }
    single<PrivacyConsentsRepository> { PrivacyConsentsRepositoryImpl(privacyConsentsDataSource = get()) }
    single<WoptaRepository> { WoptaRepositoryImpl(woptaDataSource = get()) }
}
