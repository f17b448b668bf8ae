package it.hype.app.ui.utilityBills

import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import it.hype.app.R
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.openGraphAt
import it.hype.components.views.HypeButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Switching utility contracts: the presentation until the data portability is accepted, then the partner's page; changed data asks again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SwitchoTest {

    @get:Rule
    val bank = LoggedInBackend()

    /** The utility bills graph opened in an activity; answers the page the browser was sent to, tapping accept when [accept]. */
    private fun open(accept: Boolean): String {
        val activity = openGraphAt(R.navigation.utility_bills_navigation, R.id.switchoFragment, Bundle()).first
        if (accept) {
            assertEquals("Risparmia sulle bollette", awaitMain { activity.findViewById<TextView?>(R.id.header)?.text?.toString()?.takeIf { it.isNotEmpty() } })
            fun View.buttons(): List<View> = if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).buttons() } else listOf(this)
            activity.findViewById<View>(R.id.button).buttons().first { it is HypeButton && it.hasOnClickListeners() }.performClick()
        }
        return awaitMain { shadowOf(activity).nextStartedActivity }.dataString!!
    }

    @Test
    fun theConsentIsAskedOnceAndAgainWhenTheDataChanges() {
        assertTrue(open(accept = true).contains("switcho/web?token="))
        // Accepted: straight to the partner's page
        assertTrue(open(accept = false).contains("token="))
        // Data changed since the consent: the presentation again, and the consent updated
        bank.backend.state.section("switcho").addProperty("dataVersion", 2)
        assertTrue(open(accept = true).contains("token="))
    }
}
