/*
 * Checks the questionnaire from two sides. First it fetches the disclaimer and configuration
 * through the app's logic and legacy data layer. Then it plays the WebView's part over plain HTTP:
 * it posts the customer's token to the configured auth address, reads the returned HTML form, and
 * builds its answers with the answers helper. Submitting with one question skipped must return the
 * form with nothing recorded. A full submission must lead to the return address and leave the
 * answers and the compile date in the backend state.
 */
package it.hype.app.mvp.getdocuments

import android.app.Application
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.mvp.model.getdocument.QarConfig
import it.hype.app.mvp.qar.DisclaimerLogic
import it.hype.app.mvp.qar.DisclaimerPageQar
import it.hype.app.mvp.qar.qarModule
import it.hype.app.mvp.scoped
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.oldcore.data.core.HypeDataManager
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The due-diligence questionnaire: its disclaimer and configuration through the app's legacy layer,
 * then the web form the questionnaire screen's WebView posts to (the configured address, the customer's
 * token under the configured name), answered as the customer would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuestionnaireTest {

    /**
     * The qarModule is loaded so that scoped can resolve the disclaimer logic.
     */
    @get:Rule
    val bank = LoggedInBackend(true, qarModule)

    /**
     * The body is read from inputStream, which throws on an HTTP error status, so the refusal
     * pages checked here must arrive with a success status.
     */
    private fun post(url: String, form: Map<String, String>): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // Each key and value is encoded on its own, so an & or = inside a value cannot split a
        // pair.
        connection.outputStream.use { out ->
            out.write(form.entries.joinToString("&") { (k, v) -> URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v, "UTF-8") }.toByteArray())
        }
        return connection.inputStream.reader().readText()
    }

    /** The form's hidden token and each question's first choice, as the page lists them. */
    private fun answers(page: String, skip: String? = null): Map<String, String> {
        // This takes the page's first name/value pair as the hidden token, which relies on the
        // hidden field coming before the radio inputs; !! fails if the page has none.
        val hidden = Regex("name=\"([^\"]+)\" value=\"([^\"]+)\"").find(page)!!.destructured.let { (name, value) -> name to value }
        // distinctBy keeps each question's first radio choice; skip drops one question entirely,
        // for example "income".
        val choices = Regex("type=\"radio\" name=\"([^\"]+)\" value=\"([^\"]+)\"").findAll(page)
            .map { it.groupValues[1] to it.groupValues[2] }.distinctBy { it.first }.filter { it.first != skip }
        // The hidden token goes first, and a choice with the same name would replace it.
        return mapOf(hidden) + choices
    }

    @Test
    fun theQuestionnaireIsAnsweredThroughItsWebFormAndRenewsTheCustomersAnswers() {
        assertNotNull(scoped<DisclaimerPageQar, DisclaimerLogic>().fetchDisclaimer().blockingGet()?.title)
        // result!! makes the test fail here if the configuration does not load.
        val config = HypeDataManager.get("/v2/qa/config", QarConfig::class.java) { false }.result!!
        assertTrue(config.raccolta)
        assertEquals("POST", config.authMethod)

        // The customer's session token is sent under the configured mobile token name, as the
        // WebView would send it.
        val form = post(config.authUrl, mapOf(config.authMobileTokenName to AuthHelper.authToken!!))
        assertTrue(form, form.contains("Questionario di adeguata verifica"))
        // The returned form carries a field named by authWebTokenName.
        assertTrue(form.contains("name=\"${config.authWebTokenName}\""))
        // The submit address is derived from the auth address by swapping its path.
        val submit = config.authUrl.replace("/web/qar/auth", "/web/qar/submit")

        // A question left without an answer shows the form again, and nothing is recorded
        val again = post(submit, answers(form, skip = "income"))
        assertTrue(again, again.contains("Rispondi a tutte le domande"))
        // No answers array exists yet after the refused submission.
        assertNull(bank.backend.state.section("documents").getAsJsonArray("answers"))

        val done = post(submit, answers(form))
        assertTrue(done, done.contains(config.returnUrl))
        val recorded = bank.backend.state.section("documents").getAsJsonArray("answers").single().asJsonObject
        // "Dipendente" is the value of the first choice the page lists for the job question.
        assertEquals("Dipendente", recorded["job"].asString)
        // The bank writes its own day, in Rome
        assertEquals(java.time.LocalDate.now(stubs.backend.ROME).toString(), bank.backend.state.section("profile")["questionnaireCompiled"].asString)
    }

    @Test
    fun theFormRefusesAnUnknownToken() {
        val config = HypeDataManager.get("/v2/qa/config", QarConfig::class.java) { false }.result!!
        // A token that belongs to no session gets an error page rather than the form.
        val page = post(config.authUrl, mapOf(config.authMobileTokenName to "not-a-session"))
        assertTrue(page, page.contains("Sessione non valida"))
    }
}
