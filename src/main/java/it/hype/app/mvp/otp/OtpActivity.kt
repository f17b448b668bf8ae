/*
 * Collects a numeric one-time code and returns it to the caller as an activity result. Subclasses
 * supply the page title and may replace the default layout. onCreate wires the app bar, restores a
 * saved code, subscribes to NotificationPublisherToApp so each delivered value fills the code
 * field, and sets up the buttons. A valid confirm returns RESULT_OK with the code under
 * OtpConstants.PIN. Back, the app bar arrow and cancel return RESULT_CANCELED. The keyboard is
 * shown on resume and hidden on pause.
 */
package it.hype.app.mvp.otp

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.notification.NotificationPublisherToApp
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.components.views.HypeButton
import kotlinx.coroutines.Job

abstract class OtpActivity(@LayoutRes layoutId: Int = R.layout.activity_otp_bonifico) : AppCompatActivity(layoutId) {

    /**
     * Set in onCreate and cancelled in onDestroy, so delivered values stop reaching this
     * activity's field.
     */
    private var job: Job? = null

    companion object {
        /**
         * Bundle key that carries the typed code across recreation, for example on rotation.
         */
        private const val CODE_K = "code_k"
    }

    abstract fun getTitleOfPage(): String?

    private var code: EditText? = null

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        code = findViewById(R.id.code)
        findViewById<HypeAppBar?>(R.id.hypeappbar)?.apply {
            setsupportActionBar(this@OtpActivity)
            // The action bar's own title is hidden, so the page title goes to the bar's views.
            title = getTitleOfPage()
            setNavigationOnClickListener {
                onBackPressed()
            }
        }




        //recupero il valore del code
        if (savedInstanceState?.containsKey(CODE_K) == true) {
            // A saved null comes back as the empty fallback, so the field is never given null.
            code?.setText(savedInstanceState.getString(CODE_K, ""))
        }

        job = NotificationPublisherToApp.registerOnMainThread {
            code?.setText(it)
        }

        //conferma
        findViewById<HypeButton>(R.id.btn_conferma)?.setOnClickListener {
            val value = code?.text.toString()
            // Only a non-empty, all-digit value closes the screen. "1234" returns RESULT_OK, while
            // "" or "12a4" leaves it open with no message. A missing field yields the text "null",
            // which fails the digit check.
            if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) {
                val returnIntent = Intent()
                returnIntent.putExtra(OtpConstants.PIN, value)
                setResult(RESULT_OK, returnIntent)
                finish()
            }
        }

        //annulla
        findViewById<HypeButton>(R.id.btn_annulla)?.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
    }


    override fun onPause() {
        super.onPause()
        setSoftKeyboardVisibility(this, false)
    }


    override fun onResume() {
        super.onResume()
        setSoftKeyboardVisibility(this, true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate on recreation.
        outState.putString(CODE_K, code?.text?.toString())
    }

}
