package it.hype.app.ui.login

import android.app.Application
import android.app.KeyguardManager
import androidx.navigation.fragment.NavHostFragment
import it.hype.app.R
import it.hype.app.mvp.LoggedInBackend
import it.hype.app.ui.awaitMain
import it.hype.app.ui.login.association.SaveDeviceViewModel
import it.hype.app.ui.login.fast.AlertBioFragment
import it.hype.app.ui.login.fast.FastLoginFragmentArgs
import it.hype.app.ui.login.fast.FastLoginViewModel
import it.hype.app.ui.openGraphAt
import it.hype.core.generics.auth.AuthHelper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowToast

/**
 * The later logins on a saved device: the password alone (fast login), then the biometric token it gave;
 * on the screen, a finger not recognised is told and a refused token opens the warning with the bank's message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FastLoginTest {

    @get:Rule
    val bank = LoggedInBackend()

    @Test
    fun theSavedDeviceLogsInWithThePasswordThenWithItsBioToken() {
        // The device saved with biometrics on, as the biometric disclaimer does once the prompt succeeds
        val device = SaveDeviceViewModel()
        device.saveDevice(true)
        assertEquals(true, awaitMain { device.eventGoToBio.value })
        assertEquals(true, AuthHelper.isFastAccessEnabled)

        val fast = FastLoginViewModel()
        var logins = 0
        fast.eventGoToDashboard.observeForever { logins++ }
        fast.submitFast(" ")
        assertEquals(R.string.inserisci_la_password, fast.livePasswordError.value)
        fast.submitFast("wrong")
        assertEquals("Email o password non corretti", awaitMain { fast.liveWrongCredentialsError.value })
        fast.submitFast(bank.backend.state.customer["password"].asString)
        awaitMain { logins.takeIf { it == 1 } }

        // The bio token the fast login handed over opens the next session; a stale one is refused
        fast.submitBio(AuthHelper.bioToken!!)
        awaitMain { logins.takeIf { it == 2 } }
        fast.submitBio("stale")
        assertEquals(1 to "Accesso biometrico non valido", awaitMain { fast.liveBioError.value })

        // The fast login screen with the stale token, on a device locked by a fingerprint
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        val (activity, _) = openGraphAt(R.navigation.login_navigation, R.id.fastLoginFragment, FastLoginFragmentArgs("stale").toBundle())
        awaitMain { ShadowBiometricPrompt.getCurrentPrompt() }
        ShadowBiometricPrompt.failCurrentSessionOnce()
        assertEquals("Autenticazione fallita", awaitMain { ShadowToast.getTextOfLatestToast() })
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        assertEquals("Accesso biometrico non valido", awaitMain { host.childFragmentManager.primaryNavigationFragment as? AlertBioFragment }.bodyText)
    }
}
