/*
 * Checks that the login popup signs in again on a device already saved. The test first logs in
 * strongly in two steps with the backend's password and SMS code, saves the device, and only then
 * launches PopupLoginActivity. It types the password into the fast-login fragment the popup's
 * navigation host shows, and expects the activity to finish with RESULT_OK.
 */
package it.hype.app.ui.login

import android.app.Activity
import androidx.navigation.fragment.NavHostFragment
import it.hype.app.R
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.awaitMain
import it.hype.app.ui.login.association.SaveDeviceViewModel
import it.hype.app.ui.login.fast.FastLoginFragment
import it.hype.core.generics.auth.AuthHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BankBackend

/** Keeping the session: an older screen whose session expired opens the login popup, which logs in again on the saved device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class)
class PopupLoginTest {

    @Test
    fun thePopupLogsInAgainWithThePasswordAndGivesBackOk() {
        val backend = BankBackend.start()
        val password = backend.state.customer["password"].asString
        // Both login steps run in order, blocking the test, so the device is saved under a
        // completed login.
        runBlocking {
            AuthHelper.firstStepStrongLogin(backend.state.email, password)
            AuthHelper.secondStepStrongLogin(backend.state.section("settings")["smsCode"].asString)
        }
        AuthHelper.setFirstAccess(false) // as the strong login screen does on reaching the SMS code
        val device = SaveDeviceViewModel().apply { saveDevice() }
        // Waiting for the saved-device event ensures the save has finished before the popup
        // starts.
        awaitMain { device.eventGoToBio.value }

        // The activity is registered with TestHypeApplication.track before setup().
        val popup = Robolectric.buildActivity(PopupLoginActivity::class.java).also { TestHypeApplication.track(it) }.setup().get()
        val fast = awaitMain {
            (popup.supportFragmentManager.findFragmentById(R.id.popup_nav_host) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment as? FastLoginFragment
        }
        fast.binding!!.passwordCallbackView.text = password
        fast.binding!!.loginButton.performClick()
        // takeIf turns false into null, so the wait lasts until the popup is finishing.
        awaitMain { popup.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(popup).resultCode)
        backend.stop()
    }
}
