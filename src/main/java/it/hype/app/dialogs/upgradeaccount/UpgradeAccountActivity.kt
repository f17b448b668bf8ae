/*
 * Hosts a WebView that shows an account upgrade page and hands a result back to the activity that
 * started it. setupContent sets up the toolbar, reads an optional URL extra and configures the
 * WebView. Each onResume then fetches the upgrade bundle off the main thread, picks the URL and
 * loads it with an UpgradeClient. onPause drops any fetch still pending, and leaving by back ends
 * with RESULT_CANCELED.
 */
package it.hype.app.dialogs.upgradeaccount

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import io.reactivex.Single
import io.reactivex.Single.just
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import it.hype.app.R
import it.hype.app.SecondaryActivity
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.getUpgradeBundle
import it.hype.app.util.plusAssign
import it.hype.core.model.vo.dashboard.UpgradeBundle

class UpgradeAccountActivity : SecondaryActivity() {

    /**
     * Stays null if the layout has no view with this id, and every use below then skips the
     * WebView.
     */
    private var webView: WebView? = null
    private val disposables = CompositeDisposable()
    /**
     * setupContent replaces this value, and onResume keeps the current value when neither the
     * extra nor the bundle gives a URL.
     */
    private var urlToUpgrade = "http://www.bank.example"

    override fun getLayoutResId(): Int = R.layout.fragment_upgrade_fragment

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupContent(savedInstanceState: Bundle?) {
        super.setupContent(savedInstanceState)
        findViewById<Toolbar>(R.id.toolbar_actionbar).also {
            it.navigationIcon = getHypeDrawable(R.drawable.icon_cancel, R.color.cloudy_blue)
            it.setNavigationOnClickListener { onBackPressed() }
            it.title = ""
        }
        // getting the url to upgrade from the caller, if not present the user's upgrade url is
        // loaded on resume, or else the default
        urlToUpgrade = intent.getStringExtra(URL) ?: "https://www.bank.example"
        // configuring the web view that loads the upgrade page
        webView = findViewById<WebView>(R.id.webView)?.let { upgradeSettings(it) }
    }

    /**
     * Does not call super, so back always ends through setResult(false), which sets
     * RESULT_CANCELED and finishes.
     */
    override fun onBackPressed() {
        setResult(false)
    }

    override fun onPause() {
        super.onPause()
        // Disposing the pending fetch stops its callback from loading a page while paused, and
        // onResume starts a new fetch.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Order of choice: the intent extra, then the bundle's URL, then the current value. For
        // example, with no extra and a bundle URL, the bundle URL is loaded.
        disposables += deferrableUpgradeBundle()
            .subscribe { bundle, _ ->
                // The bundle is null when its request failed
                urlToUpgrade = intent.getStringExtra(URL) ?: bundle?.urlToUpgrade ?: urlToUpgrade
                webView?.also {
                    // The client is built again on each resume, so it compares navigations against
                    // the URL just chosen.
                    it.webViewClient = UpgradeClient(urlToUpgrade, this)
                    it.loadUrl(urlToUpgrade)
                }
            }
    }

    /**
     * Attaches data only when it is given, then finishes in both cases.
     */
    private fun setResult(resultOk: Boolean, data: Intent? = null) {
        val resultCode = if (resultOk) RESULT_OK else RESULT_CANCELED
        data?.also {
            setResult(resultCode, it)
        } ?: kotlin.run {
            setResult(resultCode)
        }
        finish()
    }

    companion object {
        private const val UPGRADE_REQUEST_CODE = 1994
        private const val URL = "UPGRADE_URL"

        // starting the activity for result, to handle the success or error upon return
        fun start(activity: Activity, urlToUpgrade: String? = null) {
            val intent = Intent(activity, UpgradeAccountActivity::class.java)
            // When urlToUpgrade is null, the extra holds null, so getStringExtra later returns
            // null and the fallbacks apply.
            intent.putExtra(URL, urlToUpgrade)
            activity.startActivityForResult(intent, UPGRADE_REQUEST_CODE)
        }
    }

}

/**
 * defer runs getUpgradeBundle at subscription time on the IO scheduler, not when the chain is
 * built, and delivers the result on the main thread for the WebView.
 */
private fun deferrableUpgradeBundle(): Single<UpgradeBundle> = Single
    .defer { just(getUpgradeBundle()) }
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())

/**
 * Turns on JavaScript and automatic window opening, and clears the cache and back history so each
 * setup starts empty.
 */
@SuppressLint("SetJavaScriptEnabled")
private fun upgradeSettings(webView: WebView): WebView = webView.apply {
    this.webChromeClient = WebChromeClient()
    val webSettings: WebSettings = this.settings
    webSettings.javaScriptEnabled = true
    webSettings.javaScriptCanOpenWindowsAutomatically = true
    this.clearCache(true)
    this.clearHistory()
}
