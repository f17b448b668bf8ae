package it.hype.app.ui.contideposito

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.contideposito.contracts.ContractsViewModel
import it.hype.app.ui.contideposito.depositlist.DepositListViewModel
import it.hype.app.ui.contideposito.infoconsensi.InfoConsensiViewModel
import it.hype.app.ui.contideposito.otp.ContiDepositoOtpViewModel
import it.hype.app.ui.contideposito.preventivatore.PreventivatoreViewModel
import it.hype.app.ui.contideposito.qa.additionalinfos.QaAdditionalInfoViewModel
import it.hype.app.ui.contideposito.qa.profession.QaProfessionViewModel
import it.hype.app.ui.contideposito.qa.profile.QaProfileViewModel
import it.hype.app.ui.contideposito.selectname.SelectNameViewModel
import it.hype.core.model.vo.contideposito.DepositiInputType
import it.hype.core.model.vo.contideposito.DepositiType
import it.hype.core.model.vo.contideposito.Question
import it.hype.core.model.vo.contideposito.StartBody
import it.hype.core.repository.contideposito.QarSession
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J24, time deposit: the simulator's offer, the request (name, consents, questionnaire, contract, SMS code), the deposits' list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimeDepositTest {

    @get:Rule
    val bank = LoggedInBackend()

    /**
     * A questionnaire page answered as its rows answer, each question as it shows: the first choice, "no" to
     * a yes or no, a few words where text is asked (the text asks for no next question); until its button is on.
     */
    private fun answer(page: QarSession.QuestionsPage, button: () -> Boolean?, typed: () -> Unit, chosen: (String) -> Unit) {
        while (true) {
            val question = awaitMain {
                val shown = QarSession.listQuestionsDisplayedMap[page].orEmpty()
                shown.firstOrNull { it.name !in QarSession.answers && (it.enumInputType == DepositiInputType.FREE_TEXT || !it.answers.isNullOrEmpty()) }
                    ?: shown.takeIf { it.isNotEmpty() && button() == true }
            }
            if (question !is Question) return
            if (question.enumInputType == DepositiInputType.FREE_TEXT) {
                QarSession.answers[question.name!!] = "Nessuna"
                typed()
            } else {
                QarSession.answers[question.name!!] = question.answers!!.let { if (question.enumType == DepositiType.BOOLEAN) it.last() else it.first() }.value!!
                chosen(question.groupId!!)
            }
        }
    }

    @Test
    fun aSimulatedOfferBecomesADepositWaitingForItsTransfer() {
        val simulator = PreventivatoreViewModel()
        simulator.calculate()
        val offer = awaitMain { simulator.products.value }.first { it.isReleasable() }
        simulator.start(StartBody(10000.0, offer.grossRate, offer.code, offer.lineDescription, 12, offer.type, offer.interestTransferType))
        val id = awaitMain { simulator.start.value }.processId!!

        val name = SelectNameViewModel()
        name.create("Casa", id)
        awaitMain { name.create.value }
        val consents = InfoConsensiViewModel(SavedStateHandle())
        consents.saveConsents(id)
        awaitMain { consents.consentsOk.value }
        // The questionnaire's three pages, then its answers sent
        QarSession.answers.clear()
        val profession = QaProfessionViewModel()
        profession.getQar(id)
        answer(QarSession.QuestionsPage.PROFESSIONS, { profession.enableButton.value }, profession::checkEnableButton, profession::nextQuestion)
        QaProfileViewModel().run { getQar(); answer(QarSession.QuestionsPage.PROFILE, { enableButton.value }, this::checkEnableButton, this::nextQuestion) }
        val info = QaAdditionalInfoViewModel()
        info.getQar(id)
        answer(QarSession.QuestionsPage.ADDITIONALINFO, { info.enableButton.value }, info::checkEnableButton, info::nextQuestion)
        info.buttonAction()
        awaitMain { info.successfullUpdate.value }
        val contract = ContractsViewModel(SavedStateHandle())
        contract.sign()
        assertEquals(true, awaitMain { contract.signSuccessful.value })

        // The fragment passes the process id first, then the code
        val otp = ContiDepositoOtpViewModel()
        otp.confirmOTP(id, "123456")
        assertEquals(true, awaitMain { otp.successLiveData.value })

        val list = DepositListViewModel()
        list.getList()
        val deposit = awaitMain { list.list.value }.single()
        assertEquals("Casa" to "TRANSFER_WAITING", deposit.title to deposit.status)
        assertEquals(false, list.liveShowButton.value)
    }

    @Test
    fun belowTheRulesAmountOnlyTheLongerDurationsAreOffered() {
        val simulator = PreventivatoreViewModel()
        simulator.calculate()
        awaitMain { simulator.products.value }
        // The amount slider at its start
        simulator.getProgressValueForAmount(0.0, null)
        assertEquals(1000, simulator.amount)
        assertEquals(listOf(12, 18, 24, 36, 48, 60), simulator.monthData.value!!.first)
    }
}
