/*
 * Checks the help screen on Robolectric against the logged-in stub bank that the rule provides. A
 * bare AppCompat activity hosts the help fragment, and the test reads the fragment's view model,
 * waiting on the main thread for its contacts, highlighted articles and frequent questions to
 * load. It then runs the click action for the phone contact, confirms the dialog that the action
 * shows, and expects a dial intent for the same number only after that confirmation.
 */
package it.hype.app.ui.help

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import it.hype.app.R
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.core.model.vo.help.ContactType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The help screen: the bank's contacts, highlighted articles and frequent questions; calling the support line after confirming. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpTest {

    @get:Rule
    val bank = LoggedInBackend()

    @Test
    fun theContactsAndQuestionsAreListedAndThePhoneContactDialsAfterConfirming() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup() runs onCreate, so the fragment's
        // AppCompat views inflate under the app theme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val screen = HelpFragment().also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        val help = screen.viewModel
        // takeIf turns a still-empty list into null, so the wait lasts until the contacts have
        // arrived instead of returning the initial empty list.
        val contacts = awaitMain { help.list.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(ContactType.PHONE to "+390200000000", ContactType.EMAIL to "assistenza@example.com"), contacts.map { it.type to it.value })
        assertEquals(listOf("Come ricarico il conto?", "Come blocco la carta?"), awaitMain { help.highlightedArticles.takeIf { it.isNotEmpty() } }.map { it.title })
        // The frequent questions, as the remote configuration (stubs/remoteconfig.json) gives them, link to the bank's pages
        assertEquals("${bank.backend.url}/web/faq-bonifico", awaitMain { help.listQuestions.takeIf { it.isNotEmpty() } }.last().value)

        // The support line's row
        HelpItemClickAction(contacts.first(), help, activity, screen)()
        // No activity has started yet: the row's action only opens a confirmation dialog, and the
        // dial waits for the dialog's positive button.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs the work that the click posted, so the dial intent is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:+390200000000", call.action to call.dataString)
    }
}
