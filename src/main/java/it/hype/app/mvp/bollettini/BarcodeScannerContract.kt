/*
 * Launches BarCodeScannerActivity through the Activity Result API, ignoring the input and
 * returning the result Intent unchanged whatever the result code.
 */
package it.hype.app.mvp.bollettini

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class BarcodeScannerContract : ActivityResultContract<Any, Intent?>() {
    override fun createIntent(context: Context, input: Any?): Intent {
        return Intent(context, BarCodeScannerActivity::class.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
        return intent
    }
}
