package it.hype.app.mvp.getdocuments

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import it.hype.app.R
import it.hype.app.mvp.launchLoggedIn
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.backend.BankBackend

/** Identity document upload on the screens: a customer whose document must be renewed gets the popup after login, and picks the document to photograph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class)
class IdentityDocumentScreenTest {

    private val backend = BankBackend.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theRenewalPopupLeadsToTheChosenDocumentsForm() {
        backend.state.customer.getAsJsonObject("profile").add("additionalInfos", JsonObject().apply { addProperty("forceAcquireDocument", true) })
        val main = launchLoggedIn()
        // What the main activity does once the customer is in (on its checkDeepLink event)
        StartGetDocumentsActivity.openDocumentPopup(main)
        val popup = Robolectric.buildActivity(StartGetDocumentsActivity::class.java, awaitMain { shadowOf(main).nextStartedActivity })
            .also { TestHypeApplication.track(it) }.setup().get()
        // Forced: no way to put it off
        awaitMain { popup.findViewById<TextView>(R.id.message).text.takeIf { it.isNotEmpty() } }
        assertEquals(View.GONE, popup.findViewById<View>(R.id.close_action).visibility)
        popup.findViewById<View>(R.id.prosegui_button).performClick()

        val types = Robolectric.buildActivity(TypeDocumentListActivity::class.java, shadowOf(popup).nextStartedActivity).also { TestHypeApplication.track(it) }.setup().get()
        // Going on before choosing only asks for a choice
        types.findViewById<View>(R.id.confirm_button).performClick()
        assertEquals(types.getString(R.string.scegli_documento), ShadowToast.getTextOfLatestToast())
        val first = awaitMain { types.findViewById<RecyclerView>(R.id.actions).findViewHolderForAdapterPosition(0) }.itemView
        first.performClick()
        types.findViewById<View>(R.id.confirm_button).performClick()
        assertEquals(CompileGetDocumentActivity::class.java.name, shadowOf(types).nextStartedActivity.component?.className)
        assertEquals(first.findViewById<TextView>(R.id.text).text, GetDocumentsStorage.document?.text)
    }
}
