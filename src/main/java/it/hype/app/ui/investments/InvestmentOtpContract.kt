/*
 * Starts InvestmentOtp and ignores the input. It returns a pair: whether the result code was
 * RESULT_OK, and the "PIN" extra.
 */
package it.hype.app.ui.investments

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class InvestmentOtpContract : ActivityResultContract<Any, Pair<Boolean, String?>>() {
    override fun createIntent(context: Context, input: Any): Intent =
        Intent(context, InvestmentOtp::class.java)

    /**
     * The PIN is null when no intent comes back, whatever the result code.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean, String?> =
        Pair(resultCode == Activity.RESULT_OK, intent?.getStringExtra("PIN"))
}
