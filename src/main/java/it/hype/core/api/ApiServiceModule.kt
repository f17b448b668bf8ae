/*
 * Registers the app's API-facing services as Koin singletons. The module block at the top holds
 * only `single` entries. Each entry calls one of the lambda values declared below it, passing one
 * `get()` per lambda parameter, and Kotlin infers the type each `get()` resolves from that
 * parameter. Several services built here are also dependencies of others: AuthService,
 * DeviceServices, DetailService, CashBackService, BEDServices, P2pService and DetailCloudService
 * are all produced in this file and requested by later entries. Context, SharedPreferences,
 * TokenRepository, JweService and the other infrastructure types are not defined in this module,
 * so the Koin application must also load a module that provides them, or resolution fails at
 * runtime.
 */
package it.hype.core.api

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import it.hype.core.api.accreditastipendio.AddSalaryService
import it.hype.core.api.auth.AuthService
import it.hype.core.api.auth.LogoutService
import it.hype.core.api.auth.RenewalBioService
import it.hype.core.api.auth.SaveDeviceService
import it.hype.core.api.bed.BEDServices
import it.hype.core.api.bonifico.BonificoPeriodicoService
import it.hype.core.api.bonifico.DettaglioBonificoService
import it.hype.core.api.cashback.CashBackService
import it.hype.core.api.cmsjson.CmsJsonService
import it.hype.core.api.detail.DetailCloudService
import it.hype.core.api.detail.DetailService
import it.hype.core.api.disclaimer.DisclaimerService
import it.hype.core.api.giacenzamedia.AverageBalanceService
import it.hype.core.api.insurance.main.InsuranceMainService
import it.hype.core.api.insurance.premium.InsurancePremiumService
import it.hype.core.api.insurance.smartphone.InsuranceSmartphoneServices
import it.hype.core.api.loan.LoanService
import it.hype.core.api.mgm.MgmService
import it.hype.core.api.mmh.MmhService
import it.hype.core.api.mmh.MmhServiceRX
import it.hype.core.api.movement.ListMovementService
import it.hype.core.api.movement.ListMovementServiceRX
import it.hype.core.api.mutui.MutuiService
import it.hype.core.api.p2b.P2BService
import it.hype.core.api.p2p.P2pService
import it.hype.core.api.payment.ConfirmPaymentServices
import it.hype.core.api.pdf.PdfDownloadService
import it.hype.core.api.risparmi.RisparmiService
import it.hype.core.api.serviceblock.ServiceBlockService
import it.hype.core.api.statistiche.StatisticheService
import it.hype.core.api.statistiche.StatisticheServiceRx
import it.hype.core.api.walkthrough.WalkThroughService
import it.hype.core.api.wallet.AddCardService
import it.hype.core.api.wallet.CardListService
import it.hype.core.api.wallet.GestpayTokenizationCardService
import it.hype.core.api.wallet.RechargeWithCardService
import it.hype.core.repository.device.DeviceServices
import org.koin.core.qualifier.named
import org.koin.dsl.module
import java.util.Properties

/**
 * Each `single` is built at most once per Koin container, on its first request. Every later
 * request, including ones made from other definitions in this block, gets that same instance. Koin
 * resolves on demand, so the order of the entries does not matter even where one entry depends on
 * a later one.
 */
val apiServiceModule = module {
    // The number of `get()` calls has to equal the arity of the lambda, or the call does not
    // compile. Each `get()` takes its type from the lambda parameter in the same position, so
    // changing a parameter type in the definition changes what is resolved here.
    single { availableServiceDefinition(get(), get(), get(), get(), get(), get()) }
    single { saveDeviceDefinition(get(), get(), get(), get(), get(), get(), get(), get()) }
    single { disclaimerDefinition(get(), get(), get(), get(), get(), get(), get()) }
    single { cmsJsonDefinition(get(), get(), get(), get(), get()) }
    // Every entry that declares an AuthService parameter receives this single instance, so any
    // state AuthService keeps is shared across all of them.
    single { authDefinition(get(), get(), get(), get(), get()) }
    single { logoutDefinition(get(), get(), get(), get()) }

    // The Context comes last in this lambda's parameter list, so the fifth `get()` is the one that
    // resolves Context.
    single { confirmPaymentDefinition(get(), get(), get(), get(), get()) }

    // This needs AuthService plus a ClockService that comes from outside this module.
    single { deviceServicesDefinition(get(), get(), get()) }
    // This is the only entry with a single dependency; its one `get()` resolves ClockService.
    single { renewalBioDefinition(get()) }

    single { insuranceSmartphoneDefinition(get(), get(), get(), get(), get()) }
    single { insuranceMainDefinition(get(), get(), get(), get(), get()) }
    single { insurancePremiumDefinition(get(), get(), get(), get(), get()) }
    single { serviceBlockDefinition(get(), get(), get(), get(), get()) }
    // These two bonifico entries each resolve a JailSslService whose type argument differs
    // (BonificoRepository vs DettaglioBonificoRepository), plus the same TokenRepository,
    // AuthRepository and SharedPreferences.
    single { bonificoPeriodicoDefinition(get(), get(), get(), get(), get(), get(), get()) }
    single { dettaglioBonificoDefinition(get(), get(), get(), get(), get(), get(), get()) }
    single { cardListDefinition(get(), get(), get(), get(), get(), get()) }
    single { addCardDefinition(get(), get(), get(), get(), get()) }
    single { rechargeWithCardDefinition(get(), get(), get(), get(), get(), get()) }
    single { gestpayTokenizationCardDefinition(get(), get(), get(), get(), get(), get()) }
    single { cashBackDefinition(get(), get(), get(), get(), get()) }
    single { detailDefinition(get(), get(), get(), get(), get()) }
    // This needs eight `get()` calls because the definition declares three separately typed
    // JailSslService parameters (salary add, IBAN check and salary delete) besides the shared
    // infrastructure.
    single { addSalaryDefinition(get(), get(), get(), get(), get(), get(), get(), get()) }

    // Two PdfDownloadService instances, told apart by qualifier
    single(named("CORE")) { pdfDownloadCoreDefinition(get(), get(), get(), get()) }
    // The two PdfDownloadService singletons are keyed by their qualifier. A lookup must carry
    // named("CORE") or named("CLOUD") to reach one of them. CLOUD takes one `get()` fewer because
    // its lambda declares no Retrofit parameter.
    single(named("CLOUD")) { pdfDownloadCloudDefinition(get(), get(), get()) }

    single { p2bDefinition(get(), get(), get(), get(), get()) }
    // LoanService depends on P2pService, declared on the next line. Because resolution is lazy,
    // the first request for LoanService also builds P2pService and, through it, DetailService.
    single { loanDefinition(get(), get(), get(), get(), get(), get(), get(), get()) }
    // These are eleven `get()` calls for eleven lambda parameters. Two consecutive calls resolve
    // JweService by the same type with no qualifier, and three resolve TokenRepositoryRetrofit
    // with different type arguments.
    single { p2pDefinition(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }

    single { averageBalanceDefinition(get(), get(), get(), get(), get()) }
    single { mgmDefinition(get(), get(), get(), get()) }
    single { walkThroughDefinition(get(), get(), get(), get(), get()) }
    single { mmhDefinition(get(), get(), get(), get(), get()) }
    // This sits next to the plain Mmh entry, but it resolves a different Retrofit type argument
    // (MmhServiceRetrofit rather than MmhRetrofit).
    single { mmhServiceRxDefinition(get(), get(), get(), get(), get()) }

    // BEDServices is shared by ListMovementService, ListMovementServiceRX and DetailCloudService.
    // Its lambda takes Resources instead of Context, so Resources must be registered too.
    single { bedServicesDefinition(get(), get(), get()) }
    single { listMovementDefinition(get(), get(), get(), get(), get(), get(), get()) }
    // This resolves DetailService, CashBackService and BEDServices from this module, along with
    // MobileSignUtils from elsewhere.
    single { listMovementRxDefinition(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // This is the widest entry, with twelve `get()` calls. StatisticsRepository is resolved both
    // directly and as the type argument of a JailSslService and of a TicketRepository.
    single { statisticheDefinition(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single { statisticheRxDefinition(get(), get(), get(), get(), get(), get(), get(), get()) }

    single { detailCloudDefinition(get(), get(), get(), get(), get(), get(), get()) }

    single { risparmiDefinition(get(), get(), get(), get(), get(), get(), get(), get(), get()) }

    single { mutuiDefinition(get(), get(), get(), get(), get(), get(), get(), get()) }

}

/**
 * Each definition is a function-typed value rather than a declared function. Koin invokes it
 * inside `single` with the already resolved arguments. This one forwards all six in the order they
 * arrive.
 */
val availableServiceDefinition = { context: Context,
                                   availableServiceRepository: AvailableServiceRepository,
                                   conversionService: ConversionService,
                                   validationService: ValidationService,
                                   jweService: JweService,
                                   globalDialogService: GlobalDialogService ->
    AvailableServiceService(
        context,
        availableServiceRepository,
        conversionService,
        validationService,
        jweService,
        globalDialogService
    )
}

/**
 * The parameter named saveDeviceService is actually a SaveDeviceRepository. It is forwarded as the
 * fourth constructor argument, between DeviceServices and SalesSiteRepository.
 */
val saveDeviceDefinition = { context: Context,
                             authService: AuthService,
                             deviceServices: DeviceServices,
                             saveDeviceService: SaveDeviceRepository,
                             salesSiteRepository: SalesSiteRepository,
                             conversionService: ConversionService,
                             validationService: ValidationService,
                             jweService: JweService ->
    SaveDeviceService(
        context,
        authService,
        deviceServices,
        saveDeviceService,
        salesSiteRepository,
        conversionService,
        validationService,
        jweService
    )
}

/**
 * The constructor receives jweService before conversionService, matching this lambda's own order.
 * The arguments are positional, so swapping either list silently changes the wiring if the types
 * line up.
 */
val disclaimerDefinition = { context: Context,
                             detailService: DetailService,
                             saveDeviceService: SaveDeviceService,
                             authService: AuthService,
                             jweService: JweService,
                             conversionService: ConversionService,
                             validationService: ValidationService ->
    DisclaimerService(
        context,
        detailService,
        saveDeviceService,
        authService,
        jweService,
        conversionService,
        validationService
    )
}

/**
 * All five dependencies are forwarded positionally in declaration order.
 */
val cmsJsonDefinition = { cmsJsonRepository: CmsJsonRepository,
                          jweService: JweService,
                          universalApiService: UniversalApiService,
                          conversionService: ConversionService,
                          validationService: ValidationService ->
    CmsJsonService(
        cmsJsonRepository,
        jweService,
        universalApiService,
        conversionService,
        validationService
    )
}

/**
 * Named arguments bind the CryptoService parameter to the constructor parameter called jweService.
 * This keeps the call correct regardless of how AuthService orders its parameters. The trailing
 * comma after the last argument is legal Kotlin.
 */
val authDefinition = { authRepository: AuthRepository,
                       tokenRepository: TokenRepository,
                       conversionService: ConversionService,
                       validationService: ValidationService,
                       assetsCipherService: CryptoService ->
    AuthService(
        authRepository = authRepository,
        tokenRepository = tokenRepository,
        conversionService = conversionService,
        validationService = validationService,
        jweService = assetsCipherService,
    )
}

val logoutDefinition = { authRepository: AuthRepository,
                         validationService: ValidationService,
                         deviceServices: DeviceServices,
                         jweService: JweService ->
    LogoutService(
        authRepository,
        validationService,
        deviceServices,
        jweService
    )
}

/**
 * ServiceBlockService receives AuthService as its second argument. It shares that singleton with
 * every other service built in this file.
 */
val serviceBlockDefinition = { serviceBlockRepository: ServiceBlockRepository,
                               authService: AuthService,
                               conversionService: ConversionService,
                               validationService: ValidationService,
                               universalApiService: UniversalApiService ->
    ServiceBlockService(
        serviceBlockRepository,
        authService,
        conversionService,
        validationService,
        universalApiService
    )
}

/**
 * The call is on a single line and forwards the parameters in their declared order, with Context
 * last.
 */
val confirmPaymentDefinition = { jweService: JweService,
                                 conversionService: ConversionService,
                                 universalApiService: UniversalApiService,
                                 authService: AuthService,
                                 context: Context ->
    ConfirmPaymentServices(jweService, conversionService, universalApiService, authService, context)
}

/**
 * The three dependencies are passed straight through. ClockService is also the sole input of
 * RenewalBioService.
 */
val deviceServicesDefinition = { context: Context,
                                 authService: AuthService,
                                 clockService: ClockService ->
    DeviceServices(
        context,
        authService,
        clockService
    )
}

val renewalBioDefinition = { clockService: ClockService ->
    RenewalBioService(
        clockService
    )
}

/**
 * This follows the common repository, AuthService, JweService, ConversionService,
 * ValidationService order used by several entries here.
 */
val insuranceSmartphoneDefinition = { insuranceSmartphoneRepository: InsuranceSmartphoneRepository,
                                      authService: AuthService,
                                      jweService: JweService,
                                      conversionService: ConversionService,
                                      validationService: ValidationService ->
    InsuranceSmartphoneServices(
        insuranceSmartphoneRepository,
        authService,
        jweService,
        conversionService,
        validationService
    )
}

/**
 * AuthService is the second constructor argument here, while the premium variant below passes it
 * last.
 */
val insuranceMainDefinition = { insuranceRepository: InsuranceRepository,
                                authService: AuthService,
                                jweService: JweService,
                                conversionService: ConversionService,
                                validationService: ValidationService ->
    InsuranceMainService(insuranceRepository, authService, jweService, conversionService, validationService)
}

/**
 * The parameter order differs from the main insurance definition: JweService comes second and
 * AuthService fifth, and the constructor is called with that same order.
 */
val insurancePremiumDefinition = { insuranceRepository: InsuranceRepository,
                                   jweService: JweService,
                                   conversionService: ConversionService,
                                   validationService: ValidationService,
                                   authService: AuthService ->
    InsurancePremiumService(insuranceRepository, jweService, conversionService, validationService, authService)
}

/**
 * The constructor's fourth argument is the literal null, so that constructor parameter must be of
 * a nullable type for this call to compile.
 */
val bonificoPeriodicoDefinition = { context: Context,
                                    sharedPreferences: SharedPreferences,
                                    tokenRepository: TokenRepository,
                                    tPlusService: TPlusService,
                                    jailService: JailSslService<BonificoRepository>,
                                    jweService: JweService,
                                    authRepository: AuthRepository ->
    BonificoPeriodicoService(context, sharedPreferences, tokenRepository, null, jailService, jweService, authRepository)
}

/**
 * All seven resolved values are forwarded in order, including TPlusService in the fourth position.
 */
val dettaglioBonificoDefinition = { context: Context,
                                    sharedPreferences: SharedPreferences,
                                    tokenRepository: TokenRepository,
                                    tPlusService: TPlusService,
                                    jailService: JailSslService<DettaglioBonificoRepository>,
                                    jweService: JweService,
                                    authRepository: AuthRepository ->
    DettaglioBonificoService(
        context,
        sharedPreferences,
        tokenRepository,
        tPlusService,
        jailService,
        jweService,
        authRepository
    )
}

/**
 * The constructor receives SharedPreferences, TokenRepository, JweService, AuthRepository and the
 * CardListRepository jail service, in that order.
 */
val cardListDefinition = { sharedPreferences: SharedPreferences,
                           tokenRepository: TokenRepository,
                           tPlusService: TPlusService,
                           jweService: JweService,
                           authRepository: AuthRepository,
                           jailService: JailSslService<CardListRepository>
                           -> CardListService(sharedPreferences, tokenRepository,  jweService, authRepository, jailService) }

/**
 * The constructor takes TokenRepository, JweService, AuthRepository and the AddCardRepository jail
 * service, in that order.
 */
val addCardDefinition = { tokenRepository: TokenRepository,
                          tPlusService: TPlusService,
                          jweService: JweService,
                          authRepository: AuthRepository,
                          jailService: JailSslService<AddCardRepository>
                          -> AddCardService(tokenRepository, jweService, authRepository, jailService) }

/**
 * This has the same shape as the card-list definition, but the jail service is parameterised with
 * RechargeWithCardRepository.
 */
val rechargeWithCardDefinition = { sharedPreferences: SharedPreferences,
                                   tokenRepository: TokenRepository,
                                   tPlusService: TPlusService,
                                   jweService: JweService,
                                   authRepository: AuthRepository,
                                   jailService: JailSslService<RechargeWithCardRepository>
                                -> RechargeWithCardService(sharedPreferences, tokenRepository, jweService, authRepository, jailService) }

/**
 * This is the only wallet definition whose jail dependency is not a JailSslService. It is
 * forwarded as the last constructor argument.
 */
val gestpayTokenizationCardDefinition = { sharedPreferences: SharedPreferences,
                                          tokenRepository: TokenRepository,
                                          tPlusService: TPlusService,
                                          jweService: JweService,
                                          authRepository: AuthRepository,
                                          jailGestpayService: JailGestpayService<GestpayTokenizationCardRepository>
                                -> GestpayTokenizationCardService(sharedPreferences, tokenRepository, jweService, authRepository, jailGestpayService) }

/**
 * The constructor receives SharedPreferences, TokenRepository, JweService and AuthRepository. The
 * resulting singleton is also injected into ListMovementServiceRX.
 */
val cashBackDefinition = { sharedPreferences: SharedPreferences,
                                          tokenRepository: TokenRepository,
                                          tPlusService: TPlusService,
                                          jweService: JweService,
                                          authRepository: AuthRepository
                                -> CashBackService(sharedPreferences, tokenRepository, jweService, authRepository) }

/**
 * This is built the same way as CashBackService. The resulting DetailService is requested by
 * DisclaimerService, P2pService and ListMovementServiceRX.
 */
val detailDefinition = { sharedPreferences: SharedPreferences,
                                          tokenRepository: TokenRepository,
                                          tPlusService: TPlusService,
                                          jweService: JweService,
                                          authRepository: AuthRepository
                                -> DetailService(sharedPreferences, tokenRepository, jweService, authRepository) }

/**
 * The three JailSslService parameters differ only by type argument, and they are passed to the
 * constructor in the same order they are declared. The trailing comma before the arrow is allowed
 * in lambda parameter lists.
 */
val addSalaryDefinition = { context: Context,
                                          sharedPreferences: SharedPreferences,
                                          tokenRepository: TokenRepository,
                                          jailService: JailSslService<AddSalaryRepository>,
                                          jailService2: JailSslService<CheckFamousIbanRepository>,
                                          jailService3: JailSslService<DeleteSalaryRepository>,
                                          tPlusService: TPlusService,
                                          jweService: JweService,
                                          ->
    AddSalaryService(
        context,
        sharedPreferences,
        tokenRepository,
        jailService,
        jailService2,
        jailService3,
        tPlusService,
        jweService
    ) }

/**
 * The CORE variant receives a PdfServiceRetrofit token repository and true as its final argument.
 */
val pdfDownloadCoreDefinition = { sharedPreferences: SharedPreferences,
                                  tokenRepository: TokenRepository,
                                  tokenRepositoryRetrofit: TokenRepositoryRetrofit<PdfServiceRetrofit>,
                                  jweService: JweService
                                  ->
    PdfDownloadService(sharedPreferences, tokenRepository, tokenRepositoryRetrofit, jweService, true)
}

/**
 * The CLOUD variant passes null where CORE passes its Retrofit repository, and false as its final
 * argument.
 */
val pdfDownloadCloudDefinition = { sharedPreferences: SharedPreferences,
                                  tokenRepository: TokenRepository,
                                  jweService: JweService
                                  ->
    PdfDownloadService(sharedPreferences, tokenRepository, null, jweService, false)
}

/**
 * The Retrofit repository is the third argument and AuthRepository the fourth.
 */
val p2bDefinition = { sharedPreferences: SharedPreferences,
                       tokenRepository: TokenRepository,
                       tokenRepositoryRetrofit: TokenRepositoryRetrofit<P2bRetrofit>,
                       authRepository: AuthRepository,
                       jweService: JweService
                        -> P2BService(sharedPreferences, tokenRepository, tokenRepositoryRetrofit, authRepository, jweService) }

/**
 * Context, DeviceServices and P2pService come last in this definition. DeviceServices and
 * P2pService are singletons from this module, so LoanService shares them with their other
 * consumers.
 */
val loanDefinition = { sharedPreferences: SharedPreferences,
                       tokenRepository: TokenRepository,
                       tokenRepositoryRetrofit: TokenRepositoryRetrofit<LoanRetrofit>,
                       authRepository: AuthRepository,
                       jweService: JweService,
                       context: Context,
                       deviceServices: DeviceServices,
                       p2pService: P2pService
                        -> LoanService(sharedPreferences, tokenRepository, tokenRepositoryRetrofit, authRepository, jweService, context, deviceServices, p2pService) }

/**
 * The tenth constructor argument is the literal null. The three Retrofit repositories are passed
 * in the order P2p, disclaimer, worldpay, and DetailService is passed last.
 */
val p2pDefinition = { context: Context,
                      sharedPreferences: SharedPreferences,
                      tokenRepository: TokenRepository,
                      tokenRepositoryRetrofit1: TokenRepositoryRetrofit<P2pRetrofit>,
                      tokenRepositoryRetrofit2: TokenRepositoryRetrofit<P2pDisclaimerRetrofit>,
                      tokenRepositoryRetrofit3: TokenRepositoryRetrofit<P2pWorldpayRetrofit>,
                      authRepository: AuthRepository,
                      jweService: JweService,
                      jweService2: JweService,
                      jailService: JailService<P2pSogeiRepository>,
                      detailService: DetailService
                        -> P2pService(
    context,
    sharedPreferences,
    tokenRepository,
    tokenRepositoryRetrofit1,
    tokenRepositoryRetrofit2,
    tokenRepositoryRetrofit3,
    authRepository,
    jweService,
    jweService2,
    null,
    detailService
) }

/**
 * AuthRepository comes before the Retrofit repository here, whereas most neighbouring definitions
 * put the Retrofit repository third.
 */
val averageBalanceDefinition = { context: Context,
                                 tokenRepository: TokenRepository,
                                 authRepository: AuthRepository,
                                 tokenRepositoryRetrofit: TokenRepositoryRetrofit<AverageBalanceRetrofit>,
                                 jweService: JweService
                                ->
    AverageBalanceService(context, tokenRepository, authRepository, tokenRepositoryRetrofit, jweService) }

/**
 * This passes Context, TokenRepository, the MgmRetrofit repository and JweService, in declaration
 * order.
 */
val mgmDefinition = { context: Context,
                      tokenRepository: TokenRepository,
                      tokenRepositoryRetrofit: TokenRepositoryRetrofit<MgmRetrofit>,
                      jweService: JweService
                        ->
    MgmService(context, tokenRepository, tokenRepositoryRetrofit, jweService) }

/**
 * SharedPreferences is the last argument here, unlike the definitions that take it first.
 */
val walkThroughDefinition = { context: Context,
                      tokenRepository: TokenRepository,
                      tokenRepositoryRetrofit: TokenRepositoryRetrofit<WalkThroughRetrofit>,
                      jweService: JweService,
                      preferences: SharedPreferences
                        ->
    WalkThroughService(context, tokenRepository, tokenRepositoryRetrofit, jweService, preferences) }

/**
 * This is identical in shape to the RX variant below except for the Retrofit type argument and the
 * class built.
 */
val mmhDefinition = { context: Context,
                         tokenRepository: TokenRepository,
                         tokenRepositoryRetrofit: TokenRepositoryRetrofit<MmhRetrofit>,
                         jweService: JweService,
                         authService: AuthService
                        ->
    MmhService(context, tokenRepository, tokenRepositoryRetrofit, jweService, authService) }

/**
 * The constructor takes AuthService as its final argument, after JweService.
 */
val mmhServiceRxDefinition = { context: Context,
                      tokenRepository: TokenRepository,
                      tokenRepositoryRetrofit: TokenRepositoryRetrofit<MmhServiceRetrofit>,
                      jweService: JweService,
                      authService: AuthService
                        ->
    MmhServiceRX(context, tokenRepository, tokenRepositoryRetrofit, jweService, authService) }

/**
 * BEDServices is built from Resources, AuthService and SharedPreferences, in that order.
 */
val bedServicesDefinition = { resources: Resources,
                                authService: AuthService,
                                sharedPreferences: SharedPreferences
    -> BEDServices(resources, authService, sharedPreferences) }

/**
 * Two Retrofit repositories, for ListMovementsRetrofit and TeoremaListMovementsRetrofit, are
 * passed third and fourth, before JweService.
 */
val listMovementDefinition = { context: Context,
                               tokenRepository: TokenRepository,
                               tokenRepositoryRetrofit: TokenRepositoryRetrofit<ListMovementsRetrofit>,
                               tokenRepositoryRetrofit2: TokenRepositoryRetrofit<TeoremaListMovementsRetrofit>,
                               jweService: JweService,
                               authService: AuthService,
                               bedServices: BEDServices
                                ->
    ListMovementService(context, tokenRepository, tokenRepositoryRetrofit, tokenRepositoryRetrofit2, jweService, authService, bedServices) }

val listMovementRxDefinition = { context: Context,
                               tokenRepository: TokenRepository,
                               tokenRepositoryRetrofit: TokenRepositoryRetrofit<ListMovementsServiceRxRetrofit>,
                               jweService: JweService,
                               authService: AuthService,
                               detailService: DetailService,
                               cashBackService: CashBackService,
                               bedServices: BEDServices,
                               mobileSign: MobileSignUtils
                                ->
    ListMovementServiceRX(context, tokenRepository, tokenRepositoryRetrofit, jweService, authService, detailService, cashBackService, bedServices, mobileSign) }

/**
 * The constructor order differs from the lambda order: StatisticsRepository moves to third, the
 * three Retrofit repositories follow JweService, and the JailSslService is passed last.
 */
val statisticheDefinition = { sharedPreferences: SharedPreferences,
                               tokenRepository: TokenRepository,
                               tPlusService: TPlusService,
                               statisticsRepository: StatisticsRepository,
                               jweService: JweService,
                               jailSslService: JailSslService<StatisticsRepository>,
                               tokenRepositoryRetrofit: TokenRepositoryRetrofit<StatisticheServiziRetrofit>,
                               tokenRepositoryRetrofit2: TokenRepositoryRetrofit<BoxCashBackRetrofit>,
                               tokenRepositoryRetrofit3: TokenRepositoryRetrofit<InsightsRetrofit>,
                               mobileSign: MobileSignUtils,
                               properties: Properties,
                               saveTicket: TicketRepository<StatisticsRepository>
    -> StatisticheService(
        sharedPreferences,
        tokenRepository,
        statisticsRepository,
        jweService,
        tokenRepositoryRetrofit,
        tokenRepositoryRetrofit2,
        tokenRepositoryRetrofit3,
        mobileSign,
        properties,
        saveTicket,
        jailSslService
    ) }

/**
 * Unlike the non-RX definition, the JailSslService stays in fifth position and is passed through
 * where it is declared.
 */
val statisticheRxDefinition = { sharedPreferences: SharedPreferences,
                              tokenRepository: TokenRepository,
                              tokenRepositoryRetrofit: TokenRepositoryRetrofit<StatisticheServizRxRetrofit>,
                              jweService: JweService,
                              jailSslService: JailSslService<StatisticsRepository>,
                              tokenRepositoryRetrofit2: TokenRepositoryRetrofit<BoxCashBackRetrofit>,
                              mobileSign: MobileSignUtils,
                              properties: Properties
    -> StatisticheServiceRx(
        sharedPreferences,
        tokenRepository,
        tokenRepositoryRetrofit,
        jweService,
        jailSslService,
        tokenRepositoryRetrofit2,
        mobileSign,
        properties
    ) }

/**
 * The BoxCashBackRetrofit repository comes before the CloudDetailRetrofit one in both the lambda
 * and the constructor call.
 */
val detailCloudDefinition = { sharedPreferences: SharedPreferences,
                              tokenRepository: TokenRepository,
                              tokenRepositoryRetrofit2: TokenRepositoryRetrofit<BoxCashBackRetrofit>,
                              tokenRepositoryRetrofit3: TokenRepositoryRetrofit<CloudDetailRetrofit>,
                              jweService: JweService,
                              mobileSign: MobileSignUtils,
                              bedServices: BEDServices
                                                    -> DetailCloudService(sharedPreferences, tokenRepository, tokenRepositoryRetrofit2, tokenRepositoryRetrofit3, jweService, mobileSign, bedServices) }

/**
 * The JailSslService here is parameterised with RisparmiRetrofit, the same type as the Retrofit
 * repository. DetailCloudService is the ninth and last argument.
 */
val risparmiDefinition = { sharedPreferences: SharedPreferences,
                    pdfDownloadService: PdfDownloadService,
                     tokenRepository: TokenRepository,
                     tokenRepositoryRetrofit: TokenRepositoryRetrofit<RisparmiRetrofit>,
                     jailService: JailSslService<RisparmiRetrofit>,
                     jweService: JweService,
                     mobileSign: MobileSignUtils,
                     authService: AuthService,
                     cloudDetailService: DetailCloudService -> RisparmiService(sharedPreferences,
    pdfDownloadService, tokenRepository, tokenRepositoryRetrofit,jailService, jweService,mobileSign,authService, cloudDetailService) }

/**
 * This mirrors the risparmi definition without a DetailCloudService. AuthService is the eighth and
 * last argument.
 */
val mutuiDefinition = { sharedPreferences: SharedPreferences,
                             pdfDownloadService: PdfDownloadService,
                             tokenRepository: TokenRepository,
                             tokenRepositoryRetrofit: TokenRepositoryRetrofit<MutuiRetrofit>,
                             jailService: JailSslService<MutuiRetrofit>,
                             jweService: JweService,
                             mobileSign: MobileSignUtils,
                             authService: AuthService -> MutuiService(sharedPreferences,
    pdfDownloadService, tokenRepository, tokenRepositoryRetrofit,jailService, jweService,mobileSign,authService) }
