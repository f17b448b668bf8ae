package it.hype.app.ui.utilityBills

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J27, switching utility contracts: the presentation until the data portability is accepted, then the partner's page; changed data asks again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SwitchoTest {

    @get:Rule
    val bank = LoggedInBackend()

    private fun presentationThenAccept(): String {
        val switcho = SwitchoViewModel(SavedStateHandle())
        switcho.checkNFetch()
        awaitMain { switcho.livePresentation.value }
        switcho.acceptPortability()
        return awaitMain { switcho.liveOpenBrowser.value }
    }

    @Test
    fun theConsentIsAskedOnceAndAgainWhenTheDataChanges() {
        assertTrue(presentationThenAccept().contains("switcho/web?token="))
        // Accepted: straight to the partner's page
        val again = SwitchoViewModel(SavedStateHandle())
        again.checkNFetch()
        assertTrue(awaitMain { again.liveOpenBrowser.value }.contains("token="))

        // Data changed since the consent: the presentation again, and the consent updated
        bank.backend.state.section("switcho").addProperty("dataVersion", 2)
        assertTrue(presentationThenAccept().contains("token="))
    }
}
