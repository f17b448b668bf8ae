/*
 * Opens the questionnaire disclaimer through navigation, waits until the bank's page is showing,
 * and counts the disclaimer pages the screen holds. It then recreates the activity and counts them
 * again, so a page added twice on rotation would show up as two.
 */
package it.hype.app.mvp.qar

import it.hype.app.R
import it.hype.app.mvp.launchLoggedIn
import it.hype.app.mvp.navigation
import it.hype.app.mvp.recreated
import it.hype.app.mvp.screen
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.GenericDisclaimerPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BankBackend

/** The questionnaire's disclaimer screen: its page from the bank, in the screen's frame. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class)
class QarDisclaimerScreenTest {

    /**
     * The backend starts with each test instance and is stopped after the test.
     */
    private val backend = BankBackend.start()

    @After
    fun stop() = backend.stop()

    /** The disclaimer pages the screen holds, once the bank's page shows. */
    private fun pages(main: MainActivity) = awaitMain {
        // All GenericDisclaimerPage children are returned, but only once one of them shows the
        // bank's title, so a duplicate page would still be counted.
        main.screen<DisclaimerPageQar>()?.childFragmentManager?.fragments?.filterIsInstance<GenericDisclaimerPage>()
            ?.takeIf { pages -> pages.any { it.binding?.titlePage?.text == "Aggiorna il questionario" && it.view?.isShown == true } }
    }

    @Test
    fun afterARotationTheScreenHoldsOnePage() {
        val main = launchLoggedIn()
        main.navigation().navController.navigate(R.id.disclaimerPageQar)
        assertEquals(1, pages(main).size)
        // recreated gives the new activity, and the same wait runs on it.
        val again = main.recreated()
        assertEquals(1, pages(again).size)
    }
}
