package it.hype.app.ui.dashboard

import androidx.lifecycle.SavedStateHandle
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.vo.creditboost.instantcredit.InstantCreditRequest
import it.hype.core.repository.creditboost.CreditBoostRepository
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.coroutineScope
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BankBackend

/** The home dashboard: the questionnaire's expiry it reads, the eye hides the balance, on this dashboard and the next one, and shows it again; a credit boost loan's badge. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class)
class DashboardTest {

    @Test
    fun theEyeHidesTheBalanceUntilItIsOpenedAgain() {
        val backend = BankBackend.start()
        runBlocking {
            AuthHelper.firstStepStrongLogin(backend.state.email, backend.state.customer["password"].asString)
            AuthHelper.secondStepStrongLogin(backend.state.section("settings")["smsCode"].asString)
        }
        val dashboard = DashboardViewModel(SavedStateHandle())
        dashboard.loadData()
        val balance = awaitMain { dashboard.balanceLiveData.value }
        // The questionnaire's expiry, which the dashboard reads for its banners
        val expiry = LocalDate.parse(backend.state.section("profile")["questionnaireCompiled"].asString).plusYears(1)
        assertEquals(expiry.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), runBlocking { dashboard.getExpirationDate() }?.let { java.text.SimpleDateFormat("dd/MM/yyyy").format(it) })

        // The eye's state is stored once the figures are hidden: the next dashboard reads it after that
        val hide = dashboard.changeWinkState()
        assertEquals(true, dashboard.blurLiveData.value)
        awaitMain { hide.takeIf { it.isCompleted } }
        // The next dashboard the screen loads opens with the figures hidden
        val next = DashboardViewModel(SavedStateHandle())
        runBlocking { coroutineScope { loadDashboardData(next, forceRefresh = false) } }
        assertEquals(true, next.blurLiveData.value)
        dashboard.changeWinkState()
        assertEquals(false, awaitMain { dashboard.blurLiveData.value })
        assertEquals(balance, dashboard.balanceLiveData.value)
        backend.stop()
    }

    @Test
    fun aCreditBoostLoanShowsItsNextInstalmentOnTheDashboard() {
        val backend = BankBackend.start()
        runBlocking {
            AuthHelper.firstStepStrongLogin(backend.state.email, backend.state.customer["password"].asString)
            AuthHelper.secondStepStrongLogin(backend.state.section("settings")["smsCode"].asString)
            GlobalContext.get().get<CreditBoostRepository>().postInstantCreditRequest(InstantCreditRequest("300", 3))
        }
        val dashboard = DashboardViewModel(SavedStateHandle())
        dashboard.loadData()
        val badge = awaitMain { dashboard.creditBoostLiveData.value }
        assertEquals("1/3", badge.rate)
        assertEquals(LocalDate.now().plusMonths(3).format(DateTimeFormatter.ofPattern("MM/yyyy")), badge.expiringFinalDate)
        backend.stop()
    }
}
