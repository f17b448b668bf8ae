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
import org.koin.dsl.module

/**
 * Every service here is a Koin single, built on first lookup and then reused for the life of the
 * Koin container. Each factory takes no arguments and calls no get(), so the order of lines does
 * not matter. A service can be added anywhere in the list without affecting the others.
 */
val apiServiceModule = module {

    // The type argument of single<T> sets the only key the instance is stored under. A lookup by a
    // supertype or an interface does not find these beans unless that type is bound as well. When
    // a service's declared type changes, the type here must change with it.
    single<NotificationService> { NotificationService() }
    single<AuthService> { AuthService() }
    single<RenewalBioService> { RenewalBioService() }
    single<ConfirmPaymentServices> { ConfirmPaymentServices() }
    single<GestpayTokenizationCardService> { GestpayTokenizationCardService() }
    single<PublicUrlsService> { PublicUrlsService() }
    single<AvailableServiceService> { AvailableServiceService() }
    single<BalanceService> { BalanceService() }
    single<SaveDeviceService> { SaveDeviceService() }
    single<DisclaimerService> { DisclaimerService() }
    single<CmsJsonService> { CmsJsonService() }
    single<CmsStaticJsonService> { CmsStaticJsonService() }
    single<OtpService> { OtpService() }
    single<LogoutService> { LogoutService() }
    single<InsuranceMainService> { InsuranceMainService() }
    single<InsurancePremiumService> { InsurancePremiumService() }
    single<CardListService> { CardListService() }
    single<AddCardService> { AddCardService() }
    single<RechargeWithCardService> { RechargeWithCardService() }
    single<CashBackService> { CashBackService() }
    single<DetailService> { DetailService() }
    single<AddSalaryService> { AddSalaryService() }
    // This is one of two PdfDownloadService singletons, told apart only by the names "CORE" and
    // "CLOUD". Both are built the same way, yet they remain separate instances. Callers must ask
    // for one by name, as with get(named("CORE")). A plain get<PdfDownloadService>() matches
    // neither definition and fails. If the qualifier is removed here or on the CLOUD line, the two
    // entries clash over the same key. The outcome of that clash then depends on the container's
    // override setting.
    single<PdfDownloadService>(named("CORE")) { PdfDownloadService() }
    single<LoanService> { LoanService() }
    single<P2pService> { P2pService() }
    single<AverageBalanceService> { AverageBalanceService() }
    single<MgmService> { MgmService() }
    single<WalkThroughService> { WalkThroughService() }
    single<BEDServices> { BEDServices() }
    single<RisparmiBoService> { RisparmiBoService() }
    single<MutuiService> { MutuiService() }
    single<InvestmentsService> { InvestmentsService() }
    single<PersonalInfoService> { PersonalInfoService() }
    single<ProfileService> { ProfileService() }
    single<AliasService> { AliasService() }
    single<SystemCategoryService> { SystemCategoryService() }
    single<TriggerService> { TriggerService() }
    single<HelpService> { HelpService() }
    single<DashbboardBadgeService> { DashbboardBadgeService() }
    single<UserService> { UserService() }
    single<EvrovexService> { EvrovexService() }
    single<OnPremiseFundTransferService> { OnPremiseFundTransferService() }
    // This is the second PdfDownloadService, kept apart from the CORE one by its qualifier. A
    // rename must be made in step with every named("CLOUD") lookup. Koin matches qualifiers by
    // exact string, so a stale caller fails only at runtime.
    single<PdfDownloadService>(named("CLOUD")) { PdfDownloadService() }
    single<MastercardService> { MastercardService() }
    single<MmhService> { MmhService() }
    single<ListMovementService> { ListMovementService() }
    single<StatisticsService> { StatisticsService() }
    single<DetailCloudService> { DetailCloudService() }
    single<ContiDepositoService> { ContiDepositoService() }
    single<PisRechargeService> { PisRechargeService() }
    single<CrmService> { CrmService() }
    single<AddressService> { AddressService() }
    single<FirebaseKeysService> { FirebaseKeysService() }
    single<CardService> { CardService() }
    single<AssociateDeviceService> { AssociateDeviceService() }
    single<UtilityBillsService> { UtilityBillsService() }
    single<NotificationCenterService> { NotificationCenterService() }
    single<ChiusuraContoService> { ChiusuraContoService() }
    single<ServiceDetailsService> { ServiceDetailsService() }
    single<ConditionsService> { ConditionsService() }
    single<WoptaService> { WoptaService() }
    single<P2BService> { P2BService() }
    single<BollettinoService> { BollettinoService() }
    single<RecurrentFundTransferService> { RecurrentFundTransferService() }
    single<RecurrentFundTransferDetailService> { RecurrentFundTransferDetailService() }
    single<FundTransferService> { FundTransferService() }
    single<FundTransferContactService> { FundTransferContactService() }
    single<PhoneRechargeService> { PhoneRechargeService() }
    single<P2pCloudService> { P2pCloudService() }
    single<CreditBoostService> { CreditBoostService() }
    single<PrivacyConsentsService> { PrivacyConsentsService() }
    single<ErrorManagementService> { ErrorManagementService() }
    // HelpServiceNew is registered beside HelpService rather than in its place, so both stay
    // available as separate types.
    single<HelpServiceNew> { HelpServiceNew() }
    single<AdvantageService> { AdvantageService() }
    single<InfoCmsService> { InfoCmsService() }
    single<MenuService> { MenuService() }
    single<WolfCmsService> { WolfCmsService() }
    // The Cms variants of the disclaimer, account-closure and privacy-consent services are
    // distinct types. They coexist with the plain ones and do not replace them.
    single<DisclaimerServiceCms> { DisclaimerServiceCms() }
    single<ChiusuraContoServiceCms> { ChiusuraContoServiceCms() }
    single<PaymentResourceService> { PaymentResourceService() }
    single<NewWalkthroughCmsService> { NewWalkthroughCmsService() }
    single<PrivacyConsentsServiceCms> { PrivacyConsentsServiceCms() }
    single<RisparmiService> { RisparmiService() }
    single<InvestSavingsService> { InvestSavingsService() }
}
