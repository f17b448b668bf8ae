/*
 * Runs the launch screen: onCreate records the platform, attaches the observers, applies the
 * theme, starts push-token registration and initialises analytics, then asks the view model to
 * load remote config and error mapping and to swap in the launching intent's deep-link action. The
 * status check starts only after remote config reports loaded. Its outcome comes back through
 * LiveData as either a route to the next screen or a disclaimer page to show.
 */
package it.hype.app.ui.splashscreen

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import it.hype.app.R
import it.hype.app.WalkthroughActivity
import it.hype.app.mvp.errorview.ErrorActionActivity
import it.hype.app.mvp.getdocuments.GetDocumentsStorage
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.notification.startRegisterPushTokenService
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.isGoogleFlavor
import it.hype.app.util.setTheme
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.vo.splashscreen.NextActivity
import it.hype.core.oldcore.deviceinfo.PhoneInfo
import kotlin.system.exitProcess

class SplashScreenActivity : AppCompatActivity(R.layout.activity_splash) {
    private val viewModel: SplashScreenViewModel by viewModels()

    private fun observeLiveData() {
        viewModel.startNextActivity.observe(this) { nextActivity ->
            startActivity(
                when (nextActivity) {
                    // Only these two values open a regular screen; any other value falls through
                    // to an error screen built from two string resources.
                    NextActivity.LOGIN_ACTIVITY -> Intent(this, MainActivity::class.java)
                    NextActivity.WT_ACTIVITY -> Intent(this, WalkthroughActivity::class.java)
                    else -> ErrorActionActivity.getFromSplash(
                        this,
                        getString(R.string.siamo_spiacenti_hype_non_funziona),
                        getString(R.string.attenzione)
                    )
                }
            )
            // Finishing takes the splash off the back stack, so Back from the next screen does not
            // land here.
            finish()
        }

        // Shown with the page's default options, unlike the blocking variant below, which sets
        // closing and cancelling explicitly.
        viewModel.disclaimerBlocLive.observe(this) { blocco ->
            GenericDisclaimerPage.getInstance(
                page = blocco
            ).show(supportFragmentManager)
        }

        viewModel.disclaimerBloccoHype.observe(this) { blocco ->
            GenericDisclaimerPage.getInstance(
                page = blocco,
                closable = false,
                avoidDismiss = true,
                onDisclaimerFlowCompleted = {
                    // The app cannot be used while this disclaimer is active
                    exitProcess(0)
                }
            ).apply { isCancelable = false }.show(supportFragmentManager)
        }

        // The emitted value is ignored; the event only signals that checkStatus may now run.
        viewModel.remoteConfigLoaded.observe(this) {
            viewModel.checkStatus()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PhoneInfo.setPlatform(isGoogleFlavor())
        observeLiveData()
        setTheme()
        startRegisterPushTokenService(this)
        HypeMixPanel.initPreLogin(origin = AuthHelper.idMergeAlias)
        viewModel.loadRemoteConfig()
        viewModel.getErrorMapping()
        // The stored action is cleared first, so only the current intent's deep-link action is
        // kept.
        viewModel.clearDeepLinkAction()
        viewModel.storeDeepLinkAction(intent)
        // Set to true on every creation of this activity.
        GetDocumentsStorage.showPopup = true
    }
}
