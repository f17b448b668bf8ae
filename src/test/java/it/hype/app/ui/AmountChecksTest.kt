/*
 * Checks, under Robolectric with a plain Application, the amount checks of two ViewModels by
 * calling their check methods directly and reading their LiveData. The deposit test starts Koin
 * with the Robolectric application as its Android context before it builds DepositViewModel. The
 * release test builds ReleaseAmountViewModel without Koin. tearDown stops Koin after every test.
 */
package it.hype.app.ui

import android.app.Application
import android.content.Context
import it.hype.app.R
import it.hype.app.ui.contideposito.release.ReleaseAmountViewModel
import it.hype.app.ui.investments.operations.versa.insertdata.DepositViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The amount checks that gate the buttons of the fund deposit and the time-deposit release. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AmountChecksTest {

    @After
    fun tearDown() {
        // Runs after each test, including the release test that never starts Koin, so no global
        // Koin context is left for the next test's startKoin.
        stopKoin()
    }

    @Test
    fun aFundDepositIsAtLeastOneEuroAndNoMoreThanTheSavingsBoxHolds() {
        val context: Context = RuntimeEnvironment.getApplication()
        // Koin is started before DepositViewModel is built, with the same context whose string
        // resources the assertions read back.
        startKoin { androidContext(context) }
        val viewModel = DepositViewModel()

        // 0.5 is below the one-euro floor, so the button stays off and the floor's message is set;
        // goalAmount has not been set yet at this point.
        viewModel.checkData("0.5")
        assertEquals(false, viewModel.enableButton.value)
        assertEquals(context.getString(R.string.importo_inferiore_1), viewModel.amountError.value)

        // Investing from a savings box: no more than what it holds
        viewModel.goalAmount = 40.0
        // With goalAmount at 40.0, 40.01 is one cent over, which is enough to turn the button off
        // with the over-total message.
        viewModel.checkData("40.01")
        assertEquals(false, viewModel.enableButton.value)
        assertEquals(context.getString(R.string.importo_maggiore_totale), viewModel.amountError.value)

        // Exactly 40 equals goalAmount and passes, so the upper bound is inclusive; a passing
        // amount sets the error to an empty string, not null.
        viewModel.checkData("40")
        assertEquals(true, viewModel.enableButton.value)
        assertEquals("", viewModel.amountError.value)
    }

    @Test
    fun aReleaseIsMoreThanZeroAndWithinTheReleasableAmount() {
        val viewModel = ReleaseAmountViewModel()

        // checkAmount takes the amount first and then the releasable limit, both as strings; 120
        // against 100 turns both flags off.
        viewModel.checkAmount("120", "100")
        assertEquals(false, viewModel.releaseOk.value)
        assertEquals(false, viewModel.enableButton.value)

        // Zero is within the limit, so releaseOk is true, yet the button stays off: releaseOk
        // alone does not turn it on.
        viewModel.checkAmount("0", "100")
        assertEquals(true, viewModel.releaseOk.value)
        assertEquals(false, viewModel.enableButton.value)

        // 100 against "100.00" turns the button on, so the two strings are compared as numbers,
        // not as text, and an amount equal to the limit is accepted.
        viewModel.checkAmount("100", "100.00")
        assertEquals(true, viewModel.enableButton.value)
    }
}
