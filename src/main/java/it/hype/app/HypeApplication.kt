package it.hype.app

import androidx.multidex.MultiDexApplication
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import it.hype.app.flutter.FlutterManager
import it.hype.app.util.isBusinessFlavor
import it.hype.core.generics.environment.UrlEnvironment
import it.hype.core.utils.FirebaseUtils
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

/**
 * Created by the Android framework rather than from Kotlin code, so no source reference to this
 * class exists.
 */
@Suppress("UNUSED")
open class HypeApplication : MultiDexApplication() {
    /**
     * Setup order matters: Koin first, then Firebase, then the Flutter manager, which is looked up
     * in Koin.
     */
    override fun onCreate() {
        // Call super first so the base application finishes its own setup before anything here
        // runs.
        super.onCreate()

        // Start Koin for dependency injection
        startKoin {
            // Register the Android context
            androidContext(this@HypeApplication)

            // Load the Koin modules required for the application
            modules(getModules())
        }

        // The project ID logged here comes from string resources. It can differ from the one
        // passed to FirebaseOptions below, which is chosen by environment.
        Timber.d(
            "Build Release: ${BuildConfig.DEBUG.not()}; " +
                    "Flavor: googleCustomer; " +
                    "Firebase Project: ${getString(R.string.project_id)}",
        )

        // Flag to indicate whether the application is running in a production environment or not.
        // It is determined based on a utility function that checks the environment configuration.
        val productionEnvironment = UrlEnvironment.isProduction()

        // Build Firebase options using the provided project configuration details.
        // These options include project ID, application ID, API key, storage bucket, database URL, and GCM sender ID.
        // They are essential for initializing the Firebase service.
        val firebaseOptions = FirebaseOptions.Builder()
            .setProjectId(
                FirebaseUtils.getProjectId(prod = productionEnvironment)
            )
            .setApplicationId(
                FirebaseUtils.getApplicationId(
                    isBusiness = isBusinessFlavor(),
                    prod = productionEnvironment
                )
            )
            .setApiKey(
                FirebaseUtils.getApiKey(prod = productionEnvironment)
            )
            .setStorageBucket(
                FirebaseUtils.getStorageBucket(prod = productionEnvironment)
            )
            .setDatabaseUrl(
                FirebaseUtils.getDatabaseUrl(prod = productionEnvironment)
            )
            .setGcmSenderId(
                FirebaseUtils.getGcmSenderId(prod = productionEnvironment)
            )
            .build()

        // Initialize a Firebase app instance with the provided options.
        // This is crucial for setting up and using various Firebase services in the application.
        FirebaseApp.initializeApp(
            this/* Context */,
            firebaseOptions
        )

        // Must stay after startKoin, because resolving from a Koin scope with no started context
        // throws. It also runs after FirebaseApp.initializeApp, so the default Firebase app
        // already exists.
        this.getKoinScope().get<FlutterManager>().initialize()
    }

}
