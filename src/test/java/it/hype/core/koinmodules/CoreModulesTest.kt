/*
 * Starts Koin with the seven core modules, then resolves by reflection each class listed in
 * INJECTED, plus PdfDownloadService under the CORE and CLOUD qualifiers. Failures are collected
 * rather than stopping at the first, reduced to their root cause and reported in one assertion
 * message, so a single run lists every broken definition. Each name gets the it.hype.core. prefix
 * before Class.forName, and that call sits inside runCatching. A misspelt or moved class therefore
 * fails the same way as a missing definition, with ClassNotFoundException as the cause. koin.get
 * builds each instance, so constructors and factory bodies actually run.
 */
package it.hype.core.koinmodules

import android.app.Application
import it.hype.evrovex.DeviceKeyStore
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The core Koin modules the app loads (KoinModules.kt) build every service and repository the app injects. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreModulesTest {

    @After
    fun tearDown() {
        // JUnit runs @After even when the assertion fails, so Koin is always stopped and the next
        // test in the JVM can start it again.
        stopKoin()
    }

    @Test
    fun everyInjectedServiceAndRepositoryResolves() {
        // It is installed before startKoin, so it is in place before any definition is resolved.
        DeviceKeyStore.install() // the wallet wrapper's keys; Robolectric has no AndroidKeyStore
        // startKoin returns the KoinApplication, and .koin is the container the lookups below use.
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            // All seven modules are loaded together because a definition in one can ask for one
            // from another. Leaving a module out shows up here as a failed lookup.
            modules(okHttpModule, retrofitClientModule, genericModule, apiServiceModule, dataSourcesModule, repositoryModule, roomModule)
        }.koin
        // trim() drops the blank first and last lines of the raw string, and each name is trimmed
        // of its indentation. A lookup that works gives null and drops out through mapNotNull,
        // while a failure becomes a "name: cause" line.
        val failures = INJECTED.trim().lines().mapNotNull { name ->
            runCatching { koin.get<Any>(Class.forName("it.hype.core.${name.trim()}").kotlin) }
                .exceptionOrNull()?.let { "$name: ${rootCause(it)}" }
        } + listOf("CORE", "CLOUD").mapNotNull { qualifier ->
            runCatching { koin.get<Any>(Class.forName("it.hype.core.api.pdf.PdfDownloadService").kotlin, named(qualifier)) }
                .exceptionOrNull()?.let { "PdfDownloadService $qualifier: ${rootCause(it)}" }
        }
        // The failures, one per line, are the assertion's message, so the report shows exactly
        // which lookups broke.
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    /**
     * Follows cause links down to the deepest throwable. Koin wraps a failing constructor in its
     * own instance-creation exception, so the top-level message alone would hide what actually
     * broke.
     */
    private fun rootCause(e: Throwable) = generateSequence(e) { it.cause }.last()

    /**
     * Add one entry per line, relative to it.hype.core. A blank line between entries would become
     * an empty name, and the lookup of it.hype.core. on its own would be reported as a failure.
     */
    private companion object {
        // What the screens and the core itself take from Koin (by inject() or get()), under it.hype.core
        const val INJECTED = """
            api.wallet.AddCardService
            repository.accreditastipendio.AddSalaryRepository
            api.accreditastipendio.AddSalaryService
            repository.profile.AddressRepository
            api.profile.AddressService
            repository.advantage.AdvantageRepository
            repository.profile.AliasRepository
            api.profile.AliasService
            repository.auth.AuthRepository
            repository.AvailableServiceRepository
            repository.giacenzamedia.AverageBalanceRepository
            api.giacenzamedia.AverageBalanceService
            api.bed.BEDServices
            api.BalanceService
            repository.bollettino.BollettinoRepository
            repository.bonifico.BonificoPeriodicoRepository
            api.bonifico.BonificoPeriodicoService
            api.wallet.CardListService
            repository.cardnuovostart.CardNuovoStartRepository
            repository.card.CardRepository
            api.nuovostartcard.CardService
            repository.cashback.CashBackRepository
            api.cashback.CashBackService
            repository.chiusuraconto.ChiusuraContoRepository
            repository.cmsjson.CmsJsonRepository
            api.cmsjson.CmsJsonService
            api.cmsjson.CmsStaticJsonService
            repository.conditions.ConditionsRepository
            api.wolf.ConditionsService
            repository.payment.ConfirmPaymentRepository
            api.payment.ConfirmPaymentServices
            repository.contideposito.ContiDepositoRepository
            api.contideposito.ContiDepositoService
            api.CreditBoostService
            data_sources.CrmLocalDataSource
            repository.crm.CrmManager
            repository.crm.CrmRepository
            api.crm.CrmService
            data_sources.DashboardFirebaseKeysElementsDataSource
            repository.dashboard.DashboardRepository
            repository.bonifico.DettaglioBonificoRepository
            api.bonifico.DettaglioBonificoService
            repository.device.DeviceRepository
            repository.disclaimer.DisclaimerCmsRepository
            repository.disclaimer.DisclaimerRepository
            api.disclaimer.DisclaimerService
            api.disclaimer.DisclaimerServiceCms
            repository.errormanagement.ErrorManagementRepository
            cache.errormanagement.database.ErrorsDatabase
            repository.evrovex.EvrovexRepository
            api.firebasekeys.FirebaseKeysService
            repository.bonifico.FundTransferContactRepository
            api.bonifico.FundTransferContactService
            api.bonifico.FundTransferService
            api.wallet.GestpayTokenizationCardService
            repository.help.HelpRepository
            api.help.HelpService
            api.help.HelpServiceNew
            repository.info.InfoCmsRepository
            repository.insurance.main.InsuranceMainRepository
            api.insurance.main.InsuranceMainService
            repository.insurance.premium.InsurancePremiumRepository
            api.insurance.premium.InsurancePremiumService
            repository.insurance.smartphone.InsuranceSmartphoneRepository
            api.insurance.smartphone.InsuranceSmartphoneServices
            api.investments.InvestSavingsService
            repository.investments.InvestmentsRepository
            api.investments.InvestmentsService
            api.movement.ListMovementService
            api.movement.ListMovementServiceRX
            repository.movement.ListMovementsRepository
            repository.bonifico.ListPeriodicRepository
            repository.loan.LoanRepository
            api.loan.LoanService
            repository.main.MainRepository
            repository.mastercard.MastercardRepository
            api.mastercard.MastercardService
            repository.menu.MenuRepository
            api.menu.MenuService
            repository.mgm.MgmRepository
            api.mgm.MgmService
            repository.mmh.MmhRepository
            api.mmh.MmhService
            api.mmh.MmhServiceRX
            repository.dashboard.MoneyRequestRepository
            repository.mutui.MutuiRepository
            api.mutui.MutuiService
            api.walkthrough.cms.NewWalkthroughCmsService
            data_sources.walkthrough.NewWalkthroughDataSource
            repository.newwalkthrough.NewWalkthroughRepository
            repository.notification.NotificationRepository
            api.notification.NotificationService
            repository.bonifico.OldBonificoRepository
            repository.bonifico.OnPremiseFundTransferRepository
            api.bonifico.OnPremiseFundTransferService
            repository.p2b.P2BRepository
            api.p2p.P2pCloudService
            data_sources.p2p.P2pPermissionDataSource
            repository.p2p.P2pRepository
            api.p2p.P2pService
            repository.payment_resource.PaymentResourceRepository
            repository.profile.PersonalInfoRepository
            api.profile.PersonalInfoService
            repository.phonerecharge.PhoneRechargeRepository
            repository.pisrecharge.PisRechargeRepository
            api.pisrecharge.PisRechargeService
            repository.privacyconsents.PrivacyConsentsRepository
            api.privacyconsents.PrivacyConsentsService
            api.privacyconsents.PrivacyConsentsServiceCms
            repository.profile.ProfileRepository
            api.profile.ProfileService
            repository.wallet.RechargeWithCardRepository
            api.wallet.RechargeWithCardService
            repository.bonifico.RecurrentFundTransferDetailRepository
            repository.bonifico.RecurrentFundTransferRepository
            repository.auth.RenewalBioMetricsRepository
            api.auth.RenewalBioService
            api.risparmi.RisparmiBoService
            repository.risparmi.RisparmiRepository
            api.risparmi.RisparmiService
            repository.auth.SaveDeviceRepository
            api.serviceblock.ServiceBlockService
            api.servicedetails.ServiceDetailsService
            repository.SessionRepository
            api.statistiche.StatisticheServiceRx
            repository.statistiche.StatisticsRepository
            api.statistiche.StatisticsService
            repository.SystemCategoryReposioty
            api.SystemCategoryService
            repository.trigger.TriggerRepository
            api.trigger.TriggerService
            repository.UrlsStaticRepository
            repository.UserRepository
            repository.utilityBills.UtilityBillsRepository
            api.utilityBills.UtilityBillsService
            repository.walkthrough.WalkThroughRepository
            api.walkthrough.WalkThroughService
            api.wolf.WolfCmsService
            data_sources.wolf.WolfDataSource
            repository.wolf.WolfRepository
            repository.insurance.wopta.WoptaRepository
            api.insurance.wopta.WoptaService
        """
    }
}
