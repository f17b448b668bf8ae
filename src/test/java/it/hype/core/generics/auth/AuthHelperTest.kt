package it.hype.core.generics.auth

import android.app.Application
import android.os.Looper
import it.hype.core.generics.security.EncSharedPrefs
import it.hype.core.koinmodules.apiServiceModule
import it.hype.core.koinmodules.dataSourcesModule
import it.hype.core.koinmodules.genericModule
import it.hype.core.koinmodules.okHttpModule
import it.hype.core.koinmodules.repositoryModule
import it.hype.core.koinmodules.retrofitClientModule
import it.hype.core.koinmodules.roomModule
import it.hype.core.model.vo.AuthenticationState
import it.hype.evrovex.DeviceKeyStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BankBackend

/** The strong login through AuthHelper, as the login screens run it, against the bank backend's replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthHelperTest {

    private lateinit var backend: BankBackend

    @Before
    fun setUp() {
        backend = BankBackend.start()
        DeviceKeyStore.install()
        EncSharedPrefs.clear() // the store is an object: an earlier test's login would still be in it
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(okHttpModule, retrofitClientModule, genericModule, apiServiceModule, dataSourcesModule, repositoryModule, roomModule)
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun strongLoginNeedsTheFirstStepThenStoresTheTokensAndTheStateFollows() = runBlocking {
        // The second step without a session from the first fails without asking the bank
        assertEquals("Errore", AuthHelper.secondStepStrongLogin("123456").error)

        // A refusal carries the server's status and reason
        val refused = AuthHelper.firstStepStrongLogin("mario.rossi@example.com", "wrong")
        assertTrue(refused.isError())
        assertEquals("AUTH-001", refused.payload)
        assertEquals("Email o password non corretti", refused.motivation)

        assertTrue(AuthHelper.firstStepStrongLogin("mario.rossi@example.com", "Password1!").isSuccess())
        assertTrue(AuthHelper.secondStepStrongLogin("123456").isSuccess())
        assertNotNull(AuthHelper.authToken)
        assertNotNull(AuthHelper.bioToken)

        AuthHelper.emitAuthState(AuthenticationState.AUTHENTICATED)
        assertEquals(AuthenticationState.AUTHENTICATED, AuthHelper.currentAuthState)
        // An expired session logs out: the state the screens collect goes back to unauthenticated
        AuthHelper.sessionExpiredLogout()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AuthenticationState.UNAUTHENTICATED, AuthHelper.liveAuthState.value)
    }
}
