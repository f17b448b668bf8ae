/*
 * Tests the personal-loan view models directly on the logged-in stub bank: the simulation's rate,
 * a refused and an accepted request, then the loan's detail.
 */
package it.hype.app.ui.loan

import android.app.Application
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.loan.personal.detail.LoanDetailViewModel
import it.hype.app.ui.loan.personal.preventivatore.LoanPreventivatoreViewModel
import it.hype.app.ui.loan.personal.spc.LoanSpcViewModel
import it.hype.core.model.vo.loans.LoanSpcArguments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Loans: the personal loan's simulation, requirements and request (refused past the income share), its detail */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoansTest {

    @get:Rule
    val bank = LoggedInBackend()

    /**
     * Loads the requirements for the amount and months, then follows the footer's only action to
     * its disclaimer and returns that disclaimer's title, which tells whether the loan was
     * granted.
     */
    private fun request(amount: String, months: Int): String? {
        val spc = LoanSpcViewModel()
        spc.getScp(LoanSpcArguments(amount, months))
        spc.getDisclaimer(awaitMain { spc.liveLoanSpcData.value }.footer!!.single().action!!.parameter)
        return awaitMain { spc.emitDisclaimerData.value }.title
    }

    @Test
    fun aLoanWhoseInstalmentFitsTheIncomeIsPaidOutAndDetailed() {
        val simulator = LoanPreventivatoreViewModel()
        simulator.calculateLoan("5000", 36)
        assertTrue(awaitMain { simulator.loanData.value }.subtitle!!.startsWith("TAN 6,90%"))

        // 30 000 € in a year: an instalment past 35% of the month's salary
        assertEquals("Richiesta non accolta", request("30000", 12))
        // The same 5 000 € in 36 months as the simulation is granted, and this leaves a loan for
        // the detail below.
        assertEquals("Prestito erogato", request("5000", 36))

        val detail = LoanDetailViewModel()
        detail.getDetail()
        assertEquals("Il tuo prestito", awaitMain { detail.liveLoanDetailData.value }.title)
    }
}
