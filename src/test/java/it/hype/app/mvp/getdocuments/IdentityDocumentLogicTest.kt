/*
 * Drives the identity-document logic step by step (document type, place of issue, dates, number,
 * photos) and then reads what the backend replacement recorded. The compile helper runs the steps
 * that the card and passport tests share. The photo helper gives the name of one uploaded picture,
 * which is then passed to saveIdImage. GetDocumentsStorage.document holds the chosen type between
 * steps, so it is set before each logic is built and cleared after each test.
 */
package it.hype.app.mvp.getdocuments

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.mvp.model.getdocument.DocumentType
import java.util.Calendar
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Identity document upload: the mvp documents logic against the bank backend's replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdentityDocumentLogicTest {

    /**
     * Its backend state is where each test reads the pending document and the customer's profile
     * flags.
     */
    @get:Rule
    val bank = LoggedInBackend()

    /**
     * Without this, one test's chosen document type would still be in GetDocumentsStorage when the
     * next test builds its logic.
     */
    @After
    fun tearDown() = GetDocumentsStorage.clear()

    /**
     * For example, date(-2) is today two years back, which the first test expects as dataEmissione
     * in yyyy-MM-dd form.
     */
    private fun date(yearsFromNow: Int): Date = Calendar.getInstance().apply { add(Calendar.YEAR, yearsFromNow) }.time

    private fun photo(): String {
        // Any small solid bitmap will do, because only the upload's returned name is used.
        val bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.LTGRAY) }
        val camera = CameraLogic()
        // setImage must complete before uploadImage; in the first test the first upload's name
        // reaches the backend as "doc-1.jpg".
        camera.setImage(bitmap).blockingFirst()
        return camera.uploadImage().blockingFirst()
    }

    /** The compile screen's steps up to the photos, for [type]; the number checked first, left empty. */
    private fun compile(type: DocumentType, number: String): CompileGetDocumentLogic {
        // Set before the logic is created, as every test here does.
        GetDocumentsStorage.document = type
        val logic = CompileGetDocumentLogic()
        // An empty number is checked before anything else is filled in, and the check reports the
        // number error.
        assertTrue(logic.checkAndProsegui("").blockingFirst().numeroDocError)
        // The comuni list is read only after a province is selected, and Rho is looked up in it.
        val milano = logic.getListOfProvince().blockingFirst().first { it.sigla == "MI" }
        logic.selectProvincia(milano).blockingFirst()
        logic.selectComune(logic.getListOfComuni().blockingFirst().first { it.descrizione == "Rho" }).blockingFirst()
        // An issue date in the future is refused, as is an expiry date in the past
        assertFalse(logic.setDataRilascio(date(1)).blockingFirst())
        assertTrue(logic.setDataRilascio(date(-2)).blockingFirst())
        assertFalse(logic.setDataScadenza(date(-1)).blockingFirst())
        assertTrue(logic.setDataScadenza(date(8)).blockingFirst())
        // With a valid number and valid dates the number error clears, but okImages stays false
        // because no photo has been saved yet.
        val next = logic.checkAndProsegui(number).blockingFirst()
        assertFalse(next.numeroDocError)
        assertFalse(next.okImages)
        return logic
    }

    @Test
    fun anIdentityCardWithBothSidesPhotographedIsSentForReview() {
        val types = Logic().getDocumentType().blockingFirst()
        // These are the type codes offered; there is no 4.
        assertEquals(listOf(0, 1, 2, 3, 5, 6), types.map { it.type })
        val logic = compile(types.first { it.type == 0 }, "CA12345AB")

        // A type 0 document needs two photos: okImages becomes true only with the second.
        assertFalse(logic.saveIdImage(photo()).blockingFirst().okImages)
        assertTrue(logic.saveIdImage(photo()).blockingFirst().okImages)
        assertTrue(logic.uploadDocument().blockingFirst())

        // single() also asserts that exactly one document is pending.
        val sent = bank.backend.state.section("documents").getAsJsonArray("pending").single().asJsonObject
        assertEquals("CA12345AB", sent["numeroDocumento"].asString)
        assertEquals("COMUNE", sent["emettitore"].asString)
        assertEquals("Rho", sent["comune"].asString)
        assertEquals("doc-1.jpg", sent["fileNameImg1"].asString)
        // This is the issue date set through date(-2) in compile.
        assertEquals(java.time.LocalDate.now().minusYears(2).toString(), sent["dataEmissione"].asString)
        // Besides the pending record, the upload marks the customer's profile as having a pending
        // document.
        assertTrue(bank.backend.state.customer.getAsJsonObject("profile").getAsJsonObject("additionalInfos")["existsPendingDocument"].asBoolean)
    }

    @Test
    fun aPermitRequestNeedsItsThreePapersAndNoExpiryDate() {
        val request = Logic().getDocumentType().blockingFirst().first { it.type == 5 }
        GetDocumentsStorage.document = request
        val logic = CompileGetDocumentLogic()
        // Only the issue date is set here; the expiry date is never given.
        logic.selectProvincia(logic.getListOfProvince().blockingFirst().first { it.sigla == "RM" }).blockingFirst()
        logic.selectComune(logic.getListOfComuni().blockingFirst().first()).blockingFirst()
        logic.setDataRilascio(date(-1)).blockingFirst()
        // A permit number may be letters only; no expiry date is asked
        val next = logic.checkAndProsegui("ROMA").blockingFirst()
        assertFalse(next.numeroDocError)
        assertFalse(next.dataScadenzaError)

        // Type 5 needs three photos, so okImages turns true only on the third save.
        assertFalse(logic.saveIdImage(photo()).blockingFirst().okImages)
        assertFalse(logic.saveIdImage(photo()).blockingFirst().okImages)
        assertTrue(logic.saveIdImage(photo()).blockingFirst().okImages)
        assertTrue(logic.uploadDocument().blockingFirst())
        val sent = bank.backend.state.section("documents").getAsJsonArray("pending").single().asJsonObject
        assertEquals("QUESTURA", sent["emettitore"].asString)
        assertEquals("doc-3.jpg", sent["fileNameImg3"].asString)
    }

    @Test
    fun aDocumentWithoutItsPhotosIsRefused() {
        val passport = Logic().getDocumentType().blockingFirst().first { it.type == 1 }
        // The names saved below come from no upload.
        val logic = compile(passport, "YA1234567")
        logic.saveIdImage("doc-99").blockingFirst()
        logic.saveIdImage("doc-98").blockingFirst()
        // test() collects the error instead of throwing it, and waits up to ten seconds.
        val result = logic.uploadDocument().test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals("Fotografa tutte le parti del documento", result.errors().single().message)
        // A refused upload does not even create the pending array.
        assertEquals(null, bank.backend.state.section("documents").getAsJsonArray("pending"))
    }
}
