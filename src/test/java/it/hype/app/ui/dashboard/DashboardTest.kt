package it.hype.app.ui.dashboard

import androidx.lifecycle.SavedStateHandle
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.core.generics.auth.AuthHelper
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BankBackend

/** J4, the home dashboard: the eye hides the balance, on this dashboard and the next one, and shows it again. */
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

        dashboard.changeWinkState()
        assertEquals(true, awaitMain { dashboard.blurLiveData.value })
        // The next dashboard the screen loads opens with the figures hidden
        val next = DashboardViewModel(SavedStateHandle())
        runBlocking { coroutineScope { loadDashboardData(next, forceRefresh = false) } }
        assertEquals(true, next.blurLiveData.value)
        dashboard.changeWinkState()
        assertEquals(false, awaitMain { dashboard.blurLiveData.value })
        assertEquals(balance, dashboard.balanceLiveData.value)
        backend.stop()
    }
}
