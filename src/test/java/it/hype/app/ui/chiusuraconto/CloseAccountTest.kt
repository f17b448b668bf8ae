/*
 * Follows account closing through its ViewModels against the stub bank of the LoggedInBackend
 * rule, changing the stub's state partway through to steer the outcome. The customer is set to
 * START and logged in with strong login before the settings are read. Then the requirements, the
 * entry page and the account check are fetched. answerSurveyAndClose runs the survey twice: once
 * while a future movement exists, and once after it is removed, which must leave the customer's
 * status as CLOSING.
 */
package it.hype.app.ui.chiusuraconto

import android.app.Application
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.chiusuraconto.entrypoint.EntryPointViewModel
import it.hype.app.ui.chiusuraconto.requisiti.RequisitiViewModel
import it.hype.app.ui.chiusuraconto.survey.SurveyFirstPageViewModel
import it.hype.app.ui.chiusuraconto.survey.SurveySecondPageViewModel
import it.hype.app.ui.profile.settings.ProfileSettingsViewModel
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.vo.chiusuraconto.RequirementType
import it.hype.core.model.vo.chiusuraconto.ResutKOType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Closing the account, for a Start customer: the settings' row, the entry page, the requirements, the account check, the survey and the request, refused while a payment is scheduled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloseAccountTest {

    @get:Rule
    val bank = LoggedInBackend()

    /**
     * Picks the first answer on each survey page and sends the close request, returning the
     * outcome flag and the KO type as a pair. New ViewModels are built on each call, so no survey
     * state carries over between the two attempts.
     */
    private fun answerSurveyAndClose(): Pair<Boolean, ResutKOType> {
        val first = SurveyFirstPageViewModel()
        first.getFirstPage()
        val question = awaitMain { first.liveQuestionsFirstPage.value }
        first.updateAnswer(question.answers!!.first().id, true)
        // One chosen answer is enough to turn on the first page's button.
        assertEquals(true, awaitMain { first.liveButtonFirstPage.value })

        val second = SurveySecondPageViewModel()
        second.getSecondPage()
        val next = awaitMain { second.liveQuestionsSecondPage.value }
        second.updateAnswer(next.answers!!.first().id, true)
        second.closeAccount()
        return awaitMain { second.liveResultCloseAccount.value }
    }

    @Test
    fun theRequestIsRefusedWhileAPaymentIsScheduledAndAcceptedOnceItIsGone() {
        // A Start customer: the settings offer the closing, whose entry page is the Start plan's
        bank.backend.state.customer.addProperty("level", "START")
        // Strong login in two steps, password then code; both must succeed before the settings are
        // fetched.
        runBlocking {
            assertTrue(AuthHelper.firstStepStrongLogin("mario.rossi@example.com", "Password1!").isSuccess())
            assertTrue(AuthHelper.secondStepStrongLogin("123456").isSuccess())
        }
        val settings = ProfileSettingsViewModel()
        settings.getData()
        assertEquals(true, awaitMain { settings.liveChiudiConto.value })

        // The requirements: a bitcoin wallet never opened (no password) is no obstacle
        val requirements = RequisitiViewModel()
        requirements.getRequirements()
        // single fails unless exactly one requirement has the bitcoin type's id, and that
        // requirement's status must be true.
        assertEquals(true, awaitMain { requirements.liveRequirements.value }.single { it.id == RequirementType.BITCOIN.type }.status)

        val entry = EntryPointViewModel()
        assertEquals("Chiudendo il conto perderai il tuo IBAN e la tua carta. Prima controlliamo che tutto sia in ordine.",
            awaitMain { entry.liveDisclaimerChiudiConto.value }.description)
        entry.checkAccount()
        assertEquals(true, awaitMain { entry.liveAccountChecked.value })

        // While a movement marked future is in the stub, the request fails with
        // CHECK_REQUIREMENTS.
        assertEquals(false to ResutKOType.CHECK_REQUIREMENTS, answerSurveyAndClose())

        // The scheduled rent cancelled
        bank.backend.state.movements.removeIf { it["future"]?.asBoolean == true }
        // With no future movement left, the same survey succeeds with NONE.
        assertEquals(true to ResutKOType.NONE, answerSurveyAndClose())
        assertTrue(bank.backend.state.customer["status"].asString == "CLOSING")
    }
}
