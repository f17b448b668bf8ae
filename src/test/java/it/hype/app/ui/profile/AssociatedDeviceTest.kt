/*
 * Follows the trusted device through its view models and the associated device screen. Reading the
 * device, then saving it, makes it trusted without biometric access. The renewal view model then
 * takes a wrong password, which sets the error and leaves AuthHelper's flag off, and after that
 * the right one, which turns the flag on. The screen is hosted in a bare activity and checked, and
 * the stored bio token is tried directly. Turning biometric access off clears the token and the
 * flag, and the same token then fails.
 */
package it.hype.app.ui.profile

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import it.hype.app.R
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.login.association.SaveDeviceViewModel
import it.hype.app.ui.profile.associatedevice.AssociateDeviceFragment
import it.hype.app.ui.profile.associatedevice.AssociateDeviceViewModel
import it.hype.app.ui.profile.renewalbiotoken.RenewalBioTokenViewModel
import it.hype.core.generics.auth.AuthHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The trusted device: saved after the login, biometric access turned on with the password, used, and turned off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssociatedDeviceTest {

    /**
     * JUnit runs each test inside this rule, so every test starts from what it sets up.
     */
    @get:Rule
    val bank = LoggedInBackend()

    /**
     * A new view model on each call re-reads the device, so each call shows the backend's state at
     * that moment and not a value cached from earlier.
     */
    private fun device() = AssociateDeviceViewModel().run {
        getAssociatedDevice()
        awaitMain { associatedDeviceLiveData.value }
    }

    @Test
    fun theTrustedDeviceGetsBiometricAccessAgainstThePasswordAndLosesIt() {
        // Before the save, the device is not trusted.
        assertEquals(false, device().trusted)
        val save = SaveDeviceViewModel()
        save.saveDevice()
        assertEquals(true, awaitMain { save.eventGoToBio.value })
        // Saving trusts the device but does not turn biometric access on.
        assertEquals(false, device().currentAssociatedDevice?.enableBioFlag)

        // A wrong password: the error screen, with the server's message
        val renewal = RenewalBioTokenViewModel()
        renewal.renewalBioMetrics("wrong-password")
        // takeIf drops an empty message, so the wait goes on until the server's text arrives.
        assertEquals("Email o password non corretti", awaitMain { renewal.errorSaveDevice.value?.takeIf { it.isNotEmpty() } })
        assertFalse(AuthHelper.bioFlag)

        // The second attempt reuses the same view model, so success must come after the earlier
        // error.
        renewal.renewalBioMetrics("Password1!")
        assertEquals(true, awaitMain { renewal.isSuccessFull.value })
        assertTrue(AuthHelper.bioFlag)
        // The associated device screen: this device, trusted, with biometric access on
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() creates the activity, so the fragment's views inflate
        // with the app's styles.
        controller.get().setTheme(R.style.AppTheme)
        // The from_alias argument is false here.
        val screen = AssociateDeviceFragment().apply { arguments = bundleOf("from_alias" to false) }
        controller.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // The binding exists before the device loads, so the wait lasts until the info text is
        // filled in.
        val shown = awaitMain { screen.binding?.takeIf { it.info.text.isNotEmpty() } }
        assertEquals("Questo dispositivo è associato al tuo conto", shown.info.text.toString())
        assertTrue(!shown.saveDeviceButton.isVisible && shown.enableBio.isSwitchChecked())
        // Its last login, as the screen shows it
        assertTrue(shown.infoDevice.subtitle!!.matches(Regex("\\d{2}/\\d{2}/\\d{4} \\d{2}:\\d{2}")))
        // The token is kept so it can be tried again once biometric access is off.
        val bioToken = AuthHelper.bioToken!!
        // runBlocking waits for AuthHelper's suspending sign-in with the token.
        assertTrue(runBlocking { AuthHelper.bioToken(bioToken) }.isSuccess())

        // Turned off from the associated device screen: the token is dropped and no longer signs in
        val associated = AssociateDeviceViewModel()
        // Biometric access is on at this point, so this call switches it off.
        associated.enableDisableBio()
        // false here means no error, not that the call did nothing.
        assertEquals(false, awaitMain { associated.errorSaveDeviceLiveData.value })
        assertTrue(AuthHelper.bioToken.isNullOrEmpty() && !AuthHelper.bioFlag)
        assertEquals(false, device().currentAssociatedDevice?.enableBioFlag)
        // The same token, tried again, no longer signs in.
        assertFalse(runBlocking { AuthHelper.bioToken(bioToken) }.isSuccess())
    }
}
