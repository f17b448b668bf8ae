/*
 * Launches OtpBollettinoActivity with no input and reports whether it succeeded, along with the
 * PIN it returned.
 */
package it.hype.app.mvp.bollettini

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class OtpBollettinoContract : ActivityResultContract<Void?, Pair<Boolean, String?>>() {

    override fun createIntent(context: Context, input: Void?): Intent {
        return Intent(context, OtpBollettinoActivity::class.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean, String?> {
        // The first value is true only for RESULT_OK; the PIN is null when no intent comes back or
        // the "PIN" extra is absent.
        return Pair(resultCode == Activity.RESULT_OK, intent?.getStringExtra("PIN"))
    }

}
