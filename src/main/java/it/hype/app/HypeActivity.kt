/*
 * Base activity that lays out content with a hidden popup container and ends the session after
 * inactivity. onCreate sets the layout, finds and hides the popup container, then calls the
 * subclass's setupContent. Each onStart subscribes to SessionTimer and checks the stored login
 * time off the main thread; a stale session launches the popup login, and an error restarts the
 * app at the splash screen in a new task. Touches and a successful login restart the timer, and
 * onStop cancels the subscription and any running check. The fragment helpers put popup fragments
 * into container_popup and all others into container.
 */
package it.hype.app

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import it.hype.app.fragments.BaseFragment
import it.hype.app.fragments.BasePopupFragment
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.login.PopupLoginActivity
import it.hype.app.ui.login.firstpage.LoginFirstPageFragment
import it.hype.app.ui.splashscreen.SplashScreenActivity
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.core.generics.ModelUtil
import it.hype.core.model.vo.AuthenticationState
import it.hype.core.repository.SessionRepository
import it.hype.core.utils.SessionTimer
import java.util.Calendar
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import timber.log.Timber

abstract class HypeActivity : AppCompatActivity() {

    /**
     * This stays null when the layout has no R.id.container_popup, and then addPopUpFragment
     * always returns false.
     */
    private var popupContainer: View? = null

    private val sessionRepository: SessionRepository by inject()

    /**
     * The SupervisorJob keeps one failed child from cancelling the scope. The Main dispatcher lets
     * launched code start activities directly.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * This holds the SessionTimer subscription made in onStart; onStop cancels it.
     */
    private var job: Job? = null

    /**
     * The launcher is registered as a property initializer, so it exists before the activity
     * reaches STARTED, which registerForActivityResult requires. Only RESULT_OK restarts the
     * timer.
     */
    private val getLogged: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                SessionTimer.startTimer()
            }
        }

    /**
     * This runs on IO because it reads the repository. The session counts as authenticated only
     * when ModelUtil.isLessThan(logTime, currentTime, 180) is true.
     */
    private suspend fun checkTime(): AuthenticationState = withContext(Dispatchers.IO) {
        val logTime = sessionRepository.logTime
        val currentTime = Calendar.getInstance().timeInMillis
        Timber.d("HypeActivity TimeStamp: $logTime Current: $currentTime")
        if (ModelUtil.isLessThan(logTime, currentTime, 180L)) {
            AuthenticationState.AUTHENTICATED
        } else {
            AuthenticationState.UNAUTHENTICATED
        }
    }

    private fun observeAuthState() {
        coroutineScope.launch {
            try {
                val authState = checkTime()
                if (authState == AuthenticationState.UNAUTHENTICATED) {
                    startPopUpLoginActivity()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (th: Throwable) {
                // Any other failure, such as a repository read error, restarts the app at the
                // splash screen.
                startSplashScreenLoginActivity()
            }
        }
    }

    private fun setPopUpContainer() {
        popupContainer = findViewById(R.id.container_popup)
        hidePopUpContainer()
    }

    private fun startLogin(opSe: Boolean) {
        if (opSe) {
            startSplashScreenLoginActivity()
        } else {
            startPopUpLoginActivity()
        }
    }

    private fun startPopUpLoginActivity() {
        // Both the timer subscription and observeAuthState can reach this method. It launches
        // nothing while LoginFirstPageFragment.onLogin is true.
        if (LoginFirstPageFragment.onLogin.not()) {
            getLogged.let {
                val intent = Intent(this, PopupLoginActivity::class.java)
                it.launch(intent)
            }
        }
    }

    private fun startSplashScreenLoginActivity() {
        val intent = Intent(applicationContext, SplashScreenActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes the existing task's activities, and finish
        // also ends this one.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    fun addFragment(fragment: BaseFragment?, isBackable: Boolean) {
        // check throws IllegalStateException for any BasePopupFragment, whatever isBackable is. A
        // null fragment passes and nothing is added.
        check(fragment !is BasePopupFragment) { "Popup fragment must be on backstack" }

        // The non-backable path adds on top of the current fragment without a back stack entry, so
        // back does not remove it.
        if (isBackable) {
            addFragment(fragment)
        } else {
            try {
                fragment?.let {
                    supportFragmentManager.beginTransaction().add(
                        R.id.container,
                        it,
                        it.baseTAG
                    ).commit()
                }
            } catch (_: Throwable) {
                // Transaction failures are ignored
            }
        }
    }

    fun addFragment(fragment: BaseFragment?) {
        // Popup fragments are diverted here, and the Boolean from addPopUpFragment is discarded.
        if (fragment is BasePopupFragment) {
            addPopUpFragment(fragment)
            return
        }

        try {
            fragment?.let {
                // The fragment is replaced and added to the back stack under baseTAG, so back
                // restores the previous fragment.
                supportFragmentManager.beginTransaction().replace(
                    R.id.container,
                    it,
                    it.baseTAG
                )
                    .addToBackStack(it.baseTAG).commit()
            }
        } catch (_: Throwable) {
            // Transaction failures are ignored
        }
    }

    fun addPopUpFragment(fragment: BasePopupFragment?): Boolean {
        var result = false
        try {
            // The container is made visible before the commit. Nothing in this class hides it
            // again except setPopUpContainer at creation.
            if (null != popupContainer && null != fragment) {
                showPopUpContainer()

                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(
                    R.id.container_popup,
                    fragment,
                    fragment.baseTAG
                )
                transaction.addToBackStack(fragment.baseTAG)
                transaction.commit()
                // commit only schedules the transaction, so true means it was queued, not that it
                // has already run.
                result = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())
        // The container can only be found after setContentView, and it is hidden before
        // setupContent so subclasses start with it gone.
        setPopUpContainer()
        setupContent(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        Timber.d("HypeActivity: OnResume")
        // A new subscription is made on each start; the Job returned is cancelled in onStop, so no
        // login is triggered while the activity is stopped.
        job = SessionTimer.subscribe(::startPopUpLoginActivity)
        observeAuthState()
    }

    override fun onStop() {
        super.onStop()
        job?.cancel()
        // Cancel running work only, so the scope can launch again on the next onStart
        coroutineScope.coroutineContext.cancelChildren()
        HypeMixPanel.flush()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The timer restarts before the event is dispatched, on every touch, including touches
        // inside popups.
        SessionTimer.startTimer()
        return super.dispatchTouchEvent(ev)
    }

    fun showPopUpContainer() {
        try {
            popupContainer?.let {
                if (it.visibility != View.VISIBLE) {
                    it.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hidePopUpContainer() {
        try {
            popupContainer?.let {
                if (it.visibility != View.GONE) {
                    it.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected abstract fun setupContent(savedInstanceState: Bundle?)

    /**
     * Layout set as content; override to use a custom layout
     */
    @LayoutRes
    protected open fun getLayoutResId(): Int {
        return R.layout.activity_hype
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // The Enter key-up hides the soft keyboard and is consumed without calling super.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            setSoftKeyboardVisibility(this, false)

            return true
        }

        return super.onKeyUp(keyCode, event)
    }
}
