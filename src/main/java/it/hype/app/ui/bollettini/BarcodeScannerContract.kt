/*
 * Opens BarCodeScannerActivity for a result, ignoring the input. The returned Intent is handed
 * back unchanged and the result code is not passed on.
 */
package it.hype.app.ui.bollettini

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import it.hype.app.mvp.bollettini.BarCodeScannerActivity

class BarcodeScannerContract : ActivityResultContract<Any, Intent?>() {

    override fun createIntent(context: Context, input: Any): Intent {
        return Intent(context, BarCodeScannerActivity::class.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
        return intent
    }

}
