package it.hype.app.testing

import android.app.Activity
import android.content.ContentProvider
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Looper
import com.google.firebase.FirebaseApp
import it.hype.app.HypeApplication
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.ui.login.LoginFragment
import it.hype.app.ui.login.firstpage.LoginFirstPageFragment
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.vo.AuthenticationState
import it.hype.core.utils.SessionTimer
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication
import org.robolectric.android.controller.ActivityController

/**
 * The app's own HypeApplication, for the tests that start the app as Android does
 * (`@Config(application = TestHypeApplication::class)`; the others run on a plain application,
 * robolectric.properties). The manifest's content providers (androidx.startup's, which starts
 * WorkManager; Picasso's), which Robolectric leaves out, are created first, as Android creates them.
 *
 * Robolectric runs every test in one class loader, so the app's singletons outlive each test's
 * application: after each test the activities it launched are closed, the session timer's
 * coroutines cancelled, and Koin and the Firebase apps dropped, so that the next test starts anew.
 */
class TestHypeApplication : HypeApplication(), TestLifecycleApplication {

    override fun onCreate() {
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach { info ->
            (Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, info)
        }
        super.onCreate()
    }

    override fun beforeTest(method: Method) = Unit

    override fun prepareTest(test: Any) = Unit

    override fun afterTest(method: Method) {
        launched.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
        // The session timer's process-wide scope would keep this test's collectors, which hold
        // back the next test's expiry events
        (SessionTimer::class.java.getDeclaredField("coroutineScope").apply { isAccessible = true }
            .get(SessionTimer) as CoroutineScope).coroutineContext.cancelChildren()
        // cancelled coroutines finish on the main looper, which Robolectric clears after the test
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
        FirebaseApp.clearInstancesForTest()
        // The process-wide state: signed out, no token held, no login flow running, no bottom sheet on show
        AuthHelper.liveAuthState.value = AuthenticationState.UNAUTHENTICATED
        listOf("lastAuthState", "currentAuthToken").forEach { name ->
            AuthHelper::class.java.getDeclaredField(name).apply { isAccessible = true }.set(AuthHelper, null)
        }
        // and no login remembered (AuthHelper holds the first test's preferences, fast login's flag among them)
        (AuthHelper::class.java.getDeclaredField("sharedPreferences").apply { isAccessible = true }.get(AuthHelper) as SharedPreferences).edit().clear().commit()
        LoginFirstPageFragment.onLogin = false
        LoginFragment.onLogin = false
        HypeBottomSheet.dialog = null
    }

    companion object {
        private val launched = mutableListOf<ActivityController<out Activity>>()

        /** An activity the test launched, closed after the test. */
        fun track(controller: ActivityController<out Activity>) {
            launched += controller
        }
    }
}
