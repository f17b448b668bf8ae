/*
 * Signs a string with RsaUtil, loads the public key from the second element of the pair that
 * KeysStorage.getKeys returns, and verifies the signature with it. Koin is started with only the
 * application context, and stopped after each test so the next startKoin in the same JVM does not
 * find it already running.
 */
package it.hype.core.generics

import android.app.Application
import it.hype.core.model.vo.evrovex.KeysStorage
import java.nio.charset.StandardCharsets
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Signing with the app's stored RSA key pair, whose public half the bank holds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RsaUtilTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aSignatureOfTheDataAloneVerifiesWithTheAppsStoredPublicKey() {
        startKoin { androidContext(RuntimeEnvironment.getApplication()) }
        // sign returns bytes, which are turned into a UTF-8 String because that is the form verify
        // takes.
        val signature = String(RsaUtil.sign("bonifico 12,50"), StandardCharsets.UTF_8)
        val publicKey = RsaUtil.loadPublicKey(KeysStorage.getKeys()!!.second)
        assertTrue(RsaUtil.verify("bonifico 12,50", signature, publicKey))
    }
}
