/*
 * Launches DepositiOtp whatever the input is, and turns its result into a pair: whether the result
 * code was RESULT_OK, and the "PIN" string extra, which is null when no intent or extra comes
 * back.
 */
package it.hype.app.ui.contideposito.wiretransfer

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class DepositiOtpContract : ActivityResultContract<Any, Pair<Boolean, String?>>() {

    override fun createIntent(context: Context, input: Any): Intent {
        return Intent(context, DepositiOtp::class.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean, String?> {
        return (resultCode == Activity.RESULT_OK) to intent?.getStringExtra("PIN")
    }
}
