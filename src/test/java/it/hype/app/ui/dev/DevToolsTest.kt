/*
 * Feeds links into DevToolsViewModel as VIEW intents and reads whether it accepts them. Only a
 * wrong password is given, in a link where hypedev is the host and in one where it is the path,
 * and both must be refused.
 */
package it.hype.app.ui.dev

import android.app.Application
import android.content.Intent
import android.net.Uri
import it.hype.app.ui.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The internal environment switch: its link opens it only with the password, which no test holds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DevToolsTest {

    /**
     * Wraps the link in an ACTION_VIEW intent and blocks until devLinkIsValid is set, so each call
     * uses a fresh view model and returns its verdict.
     */
    private fun opens(link: String): Boolean {
        val viewModel = DevToolsViewModel()
        viewModel.checkDevLinkValidity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        return awaitMain { viewModel.devLinkIsValid.value }
    }

    @Test
    fun theLinkIsRefusedWithoutThePassword() {
        assertEquals(false, opens("https://hypedev?psw=wrong-password"))
        assertEquals(false, opens("https://example.com/hypedev?psw=wrong-password"))
    }
}
