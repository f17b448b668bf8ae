/*
 * Registers the app's HTTP service interfaces in one Koin module so other code can resolve them by
 * type. Most entries fetch a Retrofit instance by its qualifier and turn it into an implementation
 * of the declared interface through createService, which takes its type from the single's type
 * argument. The other entries pass the Koin scope and definition parameters to a builder function
 * and return whatever that function produces. Loading the module creates nothing, but every
 * Retrofit qualifier used here must be registered in the same Koin application before a service
 * that needs it is first requested. PdfDownloadService is bound twice, once under "CORE" and once
 * under "CLOUD", so lookups of that type must name a qualifier.
 */
package it.hype.core.koinmodules

import it.hype.core.api.AvailableServiceService
import it.hype.core.api.BalanceService
import it.hype.core.api.CreditBoostService
import it.hype.core.api.PublicUrlsService
import it.hype.core.api.SystemCategoryService
import it.hype.core.api.UserService
import it.hype.core.api.accreditastipendio.AddSalaryService
import it.hype.core.api.advantage.AdvantageService
import it.hype.core.api.auth.AssociateDeviceService
import it.hype.core.api.auth.AuthService
import it.hype.core.api.auth.LogoutService
import it.hype.core.api.auth.OtpService
import it.hype.core.api.auth.RenewalBioService
import it.hype.core.api.auth.SaveDeviceService
import it.hype.core.api.bed.BEDServices
import it.hype.core.api.bollettino.BollettinoService
import it.hype.core.api.bonifico.FundTransferContactService
import it.hype.core.api.bonifico.FundTransferService
import it.hype.core.api.bonifico.OnPremiseFundTransferService
import it.hype.core.api.bonifico.RecurrentFundTransferDetailService
import it.hype.core.api.bonifico.RecurrentFundTransferService
import it.hype.core.api.cashback.CashBackService
import it.hype.core.api.chiusuraconto.ChiusuraContoService
import it.hype.core.api.chiusuraconto.ChiusuraContoServiceCms
import it.hype.core.api.cmsjson.CmsJsonService
import it.hype.core.api.cmsjson.CmsStaticJsonService
import it.hype.core.api.evrovex.EvrovexService
import it.hype.core.api.contideposito.ContiDepositoService
import it.hype.core.api.crm.CrmService
import it.hype.core.api.dashboard.DashbboardBadgeService
import it.hype.core.api.dashboard.NotificationCenterService
import it.hype.core.api.detail.DetailCloudService
import it.hype.core.api.detail.DetailService
import it.hype.core.api.disclaimer.DisclaimerService
import it.hype.core.api.disclaimer.DisclaimerServiceCms
import it.hype.core.api.errormanagement.ErrorManagementService
import it.hype.core.api.firebasekeys.FirebaseKeysService
import it.hype.core.api.giacenzamedia.AverageBalanceService
import it.hype.core.api.help.HelpService
import it.hype.core.api.help.HelpServiceNew
import it.hype.core.api.info.InfoCmsService
import it.hype.core.api.insurance.main.InsuranceMainService
import it.hype.core.api.insurance.premium.InsurancePremiumService
import it.hype.core.api.insurance.wopta.WoptaService
import it.hype.core.api.investments.InvestSavingsService
import it.hype.core.api.investments.InvestmentsService
import it.hype.core.api.loan.LoanService
import it.hype.core.api.mastercard.MastercardService
import it.hype.core.api.menu.MenuService
import it.hype.core.api.mgm.MgmService
import it.hype.core.api.mmh.MmhService
import it.hype.core.api.movement.ListMovementService
import it.hype.core.api.mutui.MutuiService
import it.hype.core.api.notification.NotificationService
import it.hype.core.api.nuovostartcard.CardService
import it.hype.core.api.p2b.P2BService
import it.hype.core.api.p2p.P2pCloudService
import it.hype.core.api.p2p.P2pService
import it.hype.core.api.payment.ConfirmPaymentServices
import it.hype.core.api.payment_resource.PaymentResourceService
import it.hype.core.api.pdf.PdfDownloadService
import it.hype.core.api.phonerecharge.PhoneRechargeService
import it.hype.core.api.pisrecharge.PisRechargeService
import it.hype.core.api.privacyconsents.PrivacyConsentsService
import it.hype.core.api.privacyconsents.PrivacyConsentsServiceCms
import it.hype.core.api.profile.AddressService
import it.hype.core.api.profile.AliasService
import it.hype.core.api.profile.PersonalInfoService
import it.hype.core.api.profile.ProfileService
import it.hype.core.api.risparmi.RisparmiBoService
import it.hype.core.api.risparmi.RisparmiService
import it.hype.core.api.servicedetails.ServiceDetailsService
import it.hype.core.api.statistiche.StatisticsService
import it.hype.core.api.trigger.TriggerService
import it.hype.core.api.utilityBills.UtilityBillsService
import it.hype.core.api.walkthrough.WalkThroughService
import it.hype.core.api.walkthrough.cms.NewWalkthroughCmsService
import it.hype.core.api.wallet.AddCardService
import it.hype.core.api.wallet.CardListService
import it.hype.core.api.wallet.GestpayTokenizationCardService
import it.hype.core.api.wallet.RechargeWithCardService
import it.hype.core.api.wolf.ConditionsService
import it.hype.core.api.wolf.WolfCmsService
import org.koin.core.qualifier.named
import it.hype.core.api.bonifico.BonificoPeriodicoService
import it.hype.core.api.bonifico.DettaglioBonificoService
import it.hype.core.api.insurance.smartphone.InsuranceSmartphoneServices
import it.hype.core.api.serviceblock.ServiceBlockService
import it.hype.core.api.movement.ListMovementServiceRX
import it.hype.core.api.mmh.MmhServiceRX
import it.hype.core.api.statistiche.StatisticheServiceRx
import retrofit2.Retrofit
import org.koin.dsl.module

/**
 * Every service here is a Koin single, built on first lookup and then reused for the life of the
 * Koin container. Each is a Retrofit proxy created on the named client of ApiModule that serves its
 * answers (HypeResponse, NetworkResult or plain Response), so the order of lines does not matter.
 */
val apiServiceModule = module {

    // Koin keys each definition by type plus qualifier, and the single's type argument also fixes
    // T in createService. This line therefore becomes create(NotificationService::class.java) on
    // the Retrofit registered under FCM_CLIENT. If no Retrofit carries that qualifier, the
    // missing-definition error appears only when NotificationService is first resolved, not when
    // the module loads.
    single<NotificationService> { get<Retrofit>(named(FCM_CLIENT)).createService() }
    single<AuthService> { get<Retrofit>(named(AUTH_CLIENT)).createService() }
    // The lambda passes the resolving Scope (this) and the ParametersHolder (it) to
    // RenewalBioServiceFactory. Because the definition is a single, only the parameters given on
    // the first lookup ever reach the factory. Later lookups get the cached instance, and any
    // parameters they pass are ignored.
    single<RenewalBioService> { RenewalBioServiceFactory(this, it) }
    single<ConfirmPaymentServices> { get<Retrofit>(named(MULTI_HYPE_CLIENT)).createService() }
    single<GestpayTokenizationCardService> { get<Retrofit>(named(GESTPAY)).createService() }
    single<PublicUrlsService> { get<Retrofit>(named(MULTI_HYPE_CLIENT)).createService() }
    single<AvailableServiceService> { get<Retrofit>(named(MULTI_HYPE_CLIENT)).createService() }
    single<BalanceService> { get<Retrofit>(named(MULTI_HYPE_CLIENT)).createService() }
    single<SaveDeviceService> { SaveDeviceServiceDefinition(this, it) }
    single<DisclaimerService> { get<Retrofit>(named(MULTI_HYPE_CLIENT)).createService() }
    single<CmsJsonService> { get<Retrofit>(named(MULTI_HYPE_CLIENT)).createService() }
    // CmsStaticJsonService resolves CMS_CLIENT, while CmsJsonService just above resolves
    // MULTI_HYPE_CLIENT. Base URL and client setup belong to the Retrofit instance. Moving a
    // service to another qualifier therefore changes where and how all of its calls are sent, even
    // though the interface stays the same.
    single<CmsStaticJsonService> { get<Retrofit>(named(CMS_CLIENT)).createService() }
    single<OtpService> { get<Retrofit>(named(MULTI_HYPE_CLIENT)).createService() }
    single<LogoutService> { get<Retrofit>(named(MULTI_HYPE_CLIENT)).createService() }
    single<InsuranceMainService> { get<Retrofit>(named(MULTI_HYPE_CLIENT)).createService() }
    single<InsurancePremiumService> { get<Retrofit>(named(MULTI_HYPE_CLIENT)).createService() }
    single<CardListService> { get<Retrofit>(named(MULTI_HYPE_CLIENT)).createService() }
    single<AddCardService> { get<Retrofit>(named(MULTI_HYPE_CLIENT)).createService() }
    single<RechargeWithCardService> { get<Retrofit>(named(MULTI_HYPE_CLIENT)).createService() }
    single<CashBackService> { get<Retrofit>(named(MULTI_HYPE_CLIENT)).createService() }
    // Factory-built singles such as this one leave the choice of Retrofit to the called function.
    // The module itself does not show which client DetailService talks to.
    single<DetailService> { DetailServiceFactory(this, it) }
    single<AddSalaryService> { AddSalaryServiceFactory(this, it) }
    // This binding is qualified, so consumers must ask for get<PdfDownloadService>(named("CORE")).
    // An unqualified lookup of PdfDownloadService matches neither this binding nor the "CLOUD" one
    // and fails at resolution time. The string has to match exactly, including case.
    single<PdfDownloadService>(named("CORE")) { PdfDownloadServiceFactory(this, it) }
    single<LoanService> { LoanServiceFactory(this, it) }
    single<P2pService> { P2pServiceFactory(this, it) }
    single<AverageBalanceService> { AverageBalanceServiceFactory(this, it) }
    single<MgmService> { MgmServiceFactory(this, it) }
    single<WalkThroughService> { WalkThroughServiceFactory(this, it) }
    single<BEDServices> { BEDServicesFactory(this, it) }
    single<RisparmiBoService> { RisparmiBoServiceFactory(this, it) }
    single<MutuiService> { MutuiServiceFactory(this, it) }
    single<InvestmentsService> { InvestmentsServiceFactory(this, it) }
    single<PersonalInfoService> { get<Retrofit>(named(CLOUD_CLIENT)).createService() }
    single<ProfileService> { get<Retrofit>(named(MULTI_HYPE_CLIENT)).createService() }
    single<AliasService> { get<Retrofit>(named(MULTI_HYPE_CLIENT)).createService() }
    single<SystemCategoryService> { get<Retrofit>(named(MULTI_HYPE_CLIENT)).createService() }
    single<TriggerService> { get<Retrofit>(named(MULTI_HYPE_CLIENT)).createService() }
    single<HelpService> { get<Retrofit>(named(MULTI_HYPE_CLIENT)).createService() }
    single<DashbboardBadgeService> { get<Retrofit>(named(MULTI_HYPE_CLIENT)).createService() }
    single<UserService> { get<Retrofit>(named(MULTI_HYPE_CLIENT)).createService() }
    single<EvrovexService> { get<Retrofit>(named(MULTI_HYPE_CLIENT)).createService() }
    single<OnPremiseFundTransferService> { get<Retrofit>(named(MULTI_HYPE_CLIENT)).createService() }
    // This is the second PdfDownloadService, built directly on CLOUD_CLIENT rather than through a
    // factory. The two coexist only because their keys differ by qualifier. If both were
    // unqualified they would share one key, and one would replace the other, or loading would fail
    // where overriding is disabled.
    single<PdfDownloadService>(named("CLOUD")) { get<Retrofit>(named(CLOUD_CLIENT)).createService() }
    single<MastercardService> { get<Retrofit>(named(CLOUD_CLIENT)).createService() }
    single<MmhService> { get<Retrofit>(named(CLOUD_CLIENT)).createService() }
    single<ListMovementService> { get<Retrofit>(named(CLOUD_CLIENT)).createService() }
    single<StatisticsService> { get<Retrofit>(named(CLOUD_CLIENT)).createService() }
    single<DetailCloudService> { get<Retrofit>(named(CLOUD_CLIENT)).createService() }
    single<ContiDepositoService> { get<Retrofit>(named(CLOUD_CLIENT)).createService() }
    single<PisRechargeService> { get<Retrofit>(named(CLOUD_CLIENT)).createService() }
    single<CrmService> { get<Retrofit>(named(CLOUD_CLIENT)).createService() }
    single<AddressService> { get<Retrofit>(named(CLOUD_CLIENT)).createService() }
    single<FirebaseKeysService> { get<Retrofit>(named(CLOUD_CLIENT)).createService() }
    single<CardService> { get<Retrofit>(named(CLOUD_CLIENT)).createService() }
    single<AssociateDeviceService> { get<Retrofit>(named(CLOUD_CLIENT)).createService() }
    single<UtilityBillsService> { get<Retrofit>(named(CLOUD_CLIENT)).createService() }
    single<NotificationCenterService> { get<Retrofit>(named(CLOUD_CLIENT)).createService() }
    single<ChiusuraContoService> { get<Retrofit>(named(CLOUD_CLIENT)).createService() }
    single<ServiceDetailsService> { get<Retrofit>(named(CLOUD_CLIENT)).createService() }
    single<ConditionsService> { get<Retrofit>(named(CLOUD_CLIENT)).createService() }
    single<WoptaService> { get<Retrofit>(named(CLOUD_CLIENT)).createService() }
    // The services from here through PrivacyConsentsService use NEW_CLOUD_CLIENT, a qualifier
    // separate from CLOUD_CLIENT. Each qualifier resolves its own Retrofit singleton, so the two
    // groups can differ in base URL and interceptors. Switching a line between them is not a
    // neutral change.
    single<P2BService> { get<Retrofit>(named(NEW_CLOUD_CLIENT)).createService() }
    single<BollettinoService> { get<Retrofit>(named(NEW_CLOUD_CLIENT)).createService() }
    single<RecurrentFundTransferService> { get<Retrofit>(named(NEW_CLOUD_CLIENT)).createService() }
    single<RecurrentFundTransferDetailService> { get<Retrofit>(named(NEW_CLOUD_CLIENT)).createService() }
    single<FundTransferService> { get<Retrofit>(named(NEW_CLOUD_CLIENT)).createService() }
    single<FundTransferContactService> { get<Retrofit>(named(NEW_CLOUD_CLIENT)).createService() }
    single<PhoneRechargeService> { get<Retrofit>(named(NEW_CLOUD_CLIENT)).createService() }
    single<P2pCloudService> { get<Retrofit>(named(NEW_CLOUD_CLIENT)).createService() }
    single<CreditBoostService> { get<Retrofit>(named(NEW_CLOUD_CLIENT)).createService() }
    single<PrivacyConsentsService> { get<Retrofit>(named(NEW_CLOUD_CLIENT)).createService() }
    // The services from here through ChiusuraContoServiceCms share the CMS_CLIENT Retrofit with
    // CmsStaticJsonService. Each of them gets its own proxy object, but all of them share that one
    // Retrofit's configuration.
    single<ErrorManagementService> { get<Retrofit>(named(CMS_CLIENT)).createService() }
    single<HelpServiceNew> { get<Retrofit>(named(CMS_CLIENT)).createService() }
    single<AdvantageService> { get<Retrofit>(named(CMS_CLIENT)).createService() }
    single<InfoCmsService> { get<Retrofit>(named(CMS_CLIENT)).createService() }
    single<MenuService> { get<Retrofit>(named(CMS_CLIENT)).createService() }
    single<WolfCmsService> { get<Retrofit>(named(CMS_CLIENT)).createService() }
    single<DisclaimerServiceCms> { get<Retrofit>(named(CMS_CLIENT)).createService() }
    single<ChiusuraContoServiceCms> { get<Retrofit>(named(CMS_CLIENT)).createService() }
    // These definition functions receive the same scope and first-lookup parameters as the
    // factories above. The shown code does not tell which client they build on.
    single<PaymentResourceService> { PaymentResourceServiceDefinition(this, it) }
    single<NewWalkthroughCmsService> { NewWalkthroughCmsServiceDefinition(this, it) }
    single<PrivacyConsentsServiceCms> { PrivacyConsentsServiceCmsDefinition(this, it) }
    single<RisparmiService> { RisparmiServiceDefinition(this, it) }
    single<InvestSavingsService> { InvestSavingsServiceDefinition(this, it) }
    // The services of the older api module (core/api/ApiServiceModuleKt.kt) that screens still use
    single<BonificoPeriodicoService> { get<Retrofit>(named(MULTI_HYPE_CLIENT)).createService() }
    // Like the other entries on MULTI_HYPE_CLIENT, this resolves the same cached Retrofit
    // instance. Adding more services to a qualifier never creates another Retrofit.
    single<DettaglioBonificoService> { get<Retrofit>(named(MULTI_HYPE_CLIENT)).createService() }
    single<InsuranceSmartphoneServices> { get<Retrofit>(named(MULTI_HYPE_CLIENT)).createService() }
    // Built with its constructor instead of Retrofit.create: it calls the service-block page itself.
    single<ServiceBlockService> { ServiceBlockService() }
    // The Rx services the older dashboard reads
    single<ListMovementServiceRX> { get<Retrofit>(named(CLOUD_CLIENT)).createService() }
    // Koin keys by type, so the Rx variants never collide with the MmhService, ListMovementService
    // and StatisticsService bindings above. Each variant still gets its own proxy from the same
    // CLOUD_CLIENT Retrofit, so a type asks only for the variant it names.
    single<MmhServiceRX> { get<Retrofit>(named(CLOUD_CLIENT)).createService() }
    // For example, get<StatisticheServiceRx>() and get<StatisticsService>() return two different
    // objects. Both send their requests through the one CLOUD_CLIENT Retrofit.
    single<StatisticheServiceRx> { get<Retrofit>(named(CLOUD_CLIENT)).createService() }
}

/**
 * The function is inline with a reified T so that T::class.java can be read at runtime. The caller
 * never passes a Class, because T is inferred from the expected type, e.g. BalanceService in
 * single<BalanceService>. Retrofit.create throws IllegalArgumentException when T is not an
 * interface. Each call builds a new proxy, and the surrounding single definitions keep that to one
 * per binding. The function is private, so only the definitions in this file use it.
 */
private inline fun <reified T: Any> Retrofit.createService(): T = create(T::class.java)
