package it.hype.app.testing

import com.google.firebase.FirebaseApp
import io.flutter.embedding.engine.FlutterEngineGroupCache
import it.hype.core.generics.environment.UrlEnvironment
import it.hype.core.koinmodules.CLOUD_CLIENT
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BankBackend

/** The app's first step: HypeApplication starts Koin with the app's modules, Firebase and the Flutter engine group. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHypeApplication::class)
class HypeApplicationTest {

    @Test
    fun theApplicationStartsKoinFirebaseAndFlutter() {
        // Koin's Retrofit clients point at this machine's backend (the native stand-in's base url)
        val backend = BankBackend.start()
        assertEquals(backend.url, UrlEnvironment.hypeCloudUrl())
        assertEquals(backend.url + "/", GlobalContext.get().get<Retrofit>(named(CLOUD_CLIENT)).baseUrl().toString())
        // Firebase with the options of the native stand-in (firebase-lib)
        assertEquals(System.getProperty("hype.firebase.projectId", "hype-local"), FirebaseApp.getInstance().options.projectId)
        assertNotNull(FlutterEngineGroupCache.getInstance().get("MAIN_ENGINE_GROUP"))
        backend.stop()
    }
}
