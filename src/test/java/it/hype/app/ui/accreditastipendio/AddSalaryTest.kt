/*
 * Drives AddSalaryViewModel against the stub bank of the LoggedInBackend rule, fetching first the
 * disclaimer and then the e-mail template, and waits on the main looper for each LiveData to be
 * set. The IBAN expected in the body is read from the stub's account state, so the assertion
 * follows whatever account the stub holds.
 */
package it.hype.app.ui.accreditastipendio

import android.app.Application
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Salary credit: the start disclaimer, then the e-mail to the employer with the account's coordinates. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddSalaryTest {

    @get:Rule
    val bank = LoggedInBackend()

    @Test
    fun theEmailToTheEmployerCarriesTheHolderAndTheIban() {
        val viewModel = AddSalaryViewModel()
        viewModel.getDisclaimer()
        assertEquals("Accredita lo stipendio", awaitMain { viewModel.liveDataDisclaimer.value }.title)

        viewModel.getTemplate()
        // The template's email and its subject and body are nullable; each !! makes a missing part
        // fail the test with a null-pointer error.
        val email = awaitMain { viewModel.liveDataTemplate.value }.email!!
        val iban = bank.backend.state.account["iban"].asString
        assertTrue(email.subject!!.contains("Mario Rossi"))
        assertTrue(email.body!!.contains("IBAN: $iban"))
    }
}
