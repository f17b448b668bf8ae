package it.hype.app.mvp

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.mvp.mixpanel.analyticsComponent
import it.hype.app.testing.TestHypeApplication
import it.hype.app.ui.main.MainActivity
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.koinmodules.apiServiceModule
import it.hype.core.oldcore.data.SharedPreferencesStorageService
import it.hype.core.oldcore.data.core.StoredDataManager
import it.hype.core.koinmodules.dataSourcesModule
import it.hype.core.koinmodules.genericModule
import it.hype.core.koinmodules.okHttpModule
import it.hype.core.koinmodules.repositoryModule
import it.hype.core.koinmodules.retrofitClientModule
import it.hype.core.koinmodules.roomModule
import it.hype.evrovex.DeviceKeyStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersDefinition
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import stubs.backend.BankBackend

/**
 * For the mvp screens' logic tests: the bank backend's replacement started, the core Koin modules and the
 * analytics one (and [extra] ones) loaded, the customer logged in as the login screens do (AuthHelper's two steps), and
 * Rx's main-thread scheduler (and the io one, unless [ioInPlace] is false: logic that hands back a
 * subject before its work ends needs a real thread) run in place, so a presenter's chain ends before the test reads its view.
 */
class LoggedInBackend(private val ioInPlace: Boolean = true, private vararg val extra: Module) : ExternalResource() {

    lateinit var backend: BankBackend
        private set

    override fun before() {
        backend = BankBackend.start()
        // The remote configuration's values (stubs/remoteconfig.json), as the splash screen activates them
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        DeviceKeyStore.install()
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        if (ioInPlace) RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(listOf(okHttpModule, retrofitClientModule, genericModule, apiServiceModule, dataSourcesModule, repositoryModule, roomModule, analyticsComponent) + extra)
        }
        // The legacy layer's store of answers, as a fresh install has it (its object outlives one test's application)
        StoredDataManager.storageService = SharedPreferencesStorageService().apply { clear() }
        runBlocking {
            assertTrue(AuthHelper.firstStepStrongLogin("mario.rossi@example.com", "Password1!").isSuccess())
            assertTrue(AuthHelper.secondStepStrongLogin("123456").isSuccess())
        }
    }

    override fun after() {
        stopKoin()
        RxAndroidPlugins.reset()
        RxJavaPlugins.reset()
        backend.stop()
    }
}

/** The [T] that screen [F]'s Koin scope gives it (a new scope, as each fragment's fragmentScope() is). */
inline fun <reified F : Any, reified T : Any> scoped(noinline parameters: ParametersDefinition? = null): T =
    GlobalContext.get().createScope<F>().get(parameters = parameters)

/**
 * The app's main activity (under TestHypeApplication), launched once the customer logged in as the login screens do
 * and the remote configuration's values (stubs/remoteconfig.json) were activated, as after the login.
 */
fun launchLoggedIn(): MainActivity {
    FirebaseRemoteConfig.getInstance().fetchAndActivate()
    runBlocking {
        assertTrue(AuthHelper.firstStepStrongLogin("mario.rossi@example.com", "Password1!").isSuccess())
        assertTrue(AuthHelper.secondStepStrongLogin("123456").isSuccess())
    }
    return Robolectric.buildActivity(MainActivity::class.java).also { TestHypeApplication.track(it) }.setup().get()
}

/** Recreates this activity, as a rotation does; the new one, which the launch's controller holds now. */
fun MainActivity.recreated(): MainActivity {
    recreate()
    shadowOf(Looper.getMainLooper()).idle()
    return (ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(this)) as ActivityController<*>).get() as MainActivity
}

fun MainActivity.navigation() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

/** The screen the main activity's navigation shows, when it is a [T]. */
inline fun <reified T : Fragment> MainActivity.screen(): T? = navigation().childFragmentManager.primaryNavigationFragment as? T

/** The screen shown, once done loading: until then the activity's loader covers it and the bottom bar, and takes every tap. */
inline fun <reified T : Fragment> MainActivity.loadedScreen(): T? = screen<T>()?.takeIf { !findViewById<View>(R.id.loader_view).isShown }

/** The first view under this one (itself included) that [match]es. */
fun View.firstView(match: (View) -> Boolean): View? =
    if (match(this)) this else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).firstView(match) } }

/** The part a tap opens (its "row") of the list row (a HypeRow) under this view titled [title], once shown. */
fun View.rowTitled(title: String): View? = firstView { it is HypeRow && it.title == title }?.findViewById(R.id.row)
