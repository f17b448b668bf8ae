/*
 * Exercises one customer's whole fund journey against the logged-in stub bank, in order:
 * registration, the risk questionnaire and contract, a manual deposit confirmed by SMS code, a
 * withdrawal, then a monthly plan that is paused. The view models are built without arguments, and
 * the test feeds them through shared session objects (RatingSession, QarSession, DepositSession,
 * WithdrawalSession, EditFundSession). Each session must therefore be set before its view model
 * runs. Later steps rely on the state earlier ones leave in the backend, such as the signed
 * contract and the amount invested.
 */
package it.hype.app.ui.investments

import android.app.Application
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.investments.editdetail.EditInvestmentDetailViewModel
import it.hype.app.ui.investments.operations.preleva.summary.SummaryPrelevaViewModel
import it.hype.app.ui.investments.operations.versa.summary.SummaryViewModel
import it.hype.app.ui.investments.presign.PreSignViewModel
import it.hype.app.ui.investments.qar.contractsign.ContractSignViewModel
import it.hype.app.ui.investments.qar.questions.QuestionsViewModel
import it.hype.core.model.vo.investments.DepositType
import it.hype.core.model.vo.investments.ModifyParameter
import it.hype.core.repository.investments.DepositSession
import it.hype.core.repository.investments.EditFundSession
import it.hype.core.repository.investments.QarSession
import it.hype.core.repository.investments.RatingSession
import it.hype.core.repository.investments.WithdrawalSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Funds: registration, the questionnaire that bounds the risk, subscribing, paying in with the SMS code, withdrawing, a monthly plan paused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InvestmentsTest {

    @get:Rule
    val bank = LoggedInBackend()

    @Test
    fun aFundWithinTheProfileIsSubscribedPaidIntoAndWithdrawnFrom() {
        RatingSession.setEducation(true)
        val presign = PreSignViewModel()
        presign.register()
        // The registration has to finish before the questionnaire is opened, so the test waits for
        // it here.
        awaitMain { presign.registered.value }

        val questions = QuestionsViewModel()
        questions.showUpdateDisclaimerOrQar()
        // Question 2 is the area the screen searches by name ("Pie..."); then the most cautious answers
        val asked = awaitMain { questions.questions.value }.questions!!
        assertEquals(listOf("Piemonte"), asked.single { it.id == 2 }.subsection0!!.answers!!.filter { it.title!!.startsWith("Pie", true) }.map { it.title })
        // Each question gets the first answer of its only subsection; single() throws if a
        // question carries more than one subsection.
        asked.forEach { QarSession.fillBody(it.id, it.subsections!!.single().answers!!.first().id) }
        QarSession.product = "F3"
        val sign = ContractSignViewModel()
        sign.sign()
        // Product F3 is refused with an error naming "classe 2" given these answers, while F1 on
        // the next try is signed.
        assertTrue(awaitMain { sign.error.value }.contains("classe 2"))
        QarSession.product = "F1"
        sign.sign()
        assertEquals(true, awaitMain { sign.signed.value })

        DepositSession.depositType = DepositType.MANUAL
        DepositSession.setDeposit("1", "Obbligazionario")
        DepositSession.setAmount("5")
        val deposit = SummaryViewModel()
        deposit.execute()
        // A deposit of 5 is refused with an error quoting 10,00 €, and no SMS code is asked for.
        assertTrue(awaitMain { deposit.error.value }.contains("10,00 €"))
        DepositSession.setAmount("100")
        deposit.execute()
        // The same view model is used twice: first execute() with no code asks for the SMS code,
        // then execute("123456") confirms it.
        assertEquals(true, awaitMain { deposit.isOtpRequest.value })
        deposit.execute("123456")
        assertEquals(true, awaitMain { deposit.resultOk.value })

        WithdrawalSession.setId("1")
        WithdrawalSession.setAmount("40")
        WithdrawalSession.setTotal(false)
        val withdrawal = SummaryPrelevaViewModel()
        withdrawal.execute()
        assertEquals(true, awaitMain { withdrawal.resultOk.value })
        // single() also checks that the deposit and withdrawal left exactly one contract in the
        // backend's investments section.
        val contract = bank.backend.state.section("investments").getAsJsonArray("contracts").single().asJsonObject
        // 100 paid in minus 40 withdrawn leaves 60.
        assertEquals(60.0, contract["invested"].asDouble, 0.001)

        // A monthly plan, its first instalment confirmed with the SMS code, then paused
        DepositSession.depositType = DepositType.RECURRENT
        DepositSession.setDeposit("1", "Obbligazionario")
        DepositSession.setAmount("50")
        val plan = SummaryViewModel()
        plan.execute()
        awaitMain { plan.isOtpRequest.value }
        plan.execute("123456")
        assertEquals(true, awaitMain { plan.resultOk.value })
        // The contract as its page hands it to the edit screen
        EditFundSession.setEditFund(ModifyParameter("1", 110.0, 50.0, false, "Obbligazionario Prudente", true, "1", "ACTIVE"))
        val edit = EditInvestmentDetailViewModel()
        edit.pauseRecurrency("1")
        assertEquals("SUSPENDED", awaitMain { edit.livePauseFund.value }.recurrentStatus)
    }
}
