/*
 * Checks the privacy consents view model against the backend: the first load shows the two
 * consents with their values. Giving one consent updates the list once nothing is locked, and a
 * fresh view model reads the new value back.
 */
package it.hype.app.ui.profile

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.profile.privacyconsents.PrivacyConsentsViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Profile: a privacy consent given and kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileTest {

    /**
     * JUnit runs each test inside this rule, so every test starts from what it sets up.
     */
    @get:Rule
    val bank = LoggedInBackend()

    /**
     * Makes a new view model and waits for its first consent list, so each call reads the backend
     * again.
     */
    private fun consents() = PrivacyConsentsViewModel(SavedStateHandle()).let { it to awaitMain { it.liveVisualizableConsents.value } }

    @Test
    fun aConsentGivenIsKept() {
        val (screen, shown) = consents()
        // The order is part of the check: MARKETING first, then PROFILING.
        assertEquals(listOf("MARKETING" to false, "PROFILING" to true), shown.map { it.functionId to it.userValue })
        screen.updateConsent("MARKETING", true)
        // The wait lasts until no switch is locked and the first consent shows true.
        awaitMain { screen.liveVisualizableConsents.value?.takeIf { it.none { c -> c.switchLocked } && it.first().userValue == true } }
        // A new view model must load both consents as given.
        assertEquals(listOf(true, true), consents().second.map { it.userValue })
    }
}
