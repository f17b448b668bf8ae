/*
 * Launches OTPPhoneRechargeActivity, ignoring the input, and maps its result to a pair: whether it
 * returned RESULT_OK, and the PIN extra, which is null when no intent or extra came back.
 */
package it.hype.app.ui.phonerecharge

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class RechargePhoneOtpContract : ActivityResultContract<Any, Pair<Boolean, String?>>() {

    override fun createIntent(context: Context, input: Any): Intent {
        return Intent(context, OTPPhoneRechargeActivity::class.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean, String?> {
        //success result code = -1
        return (resultCode == Activity.RESULT_OK) to intent?.getStringExtra("PIN")
    }
}
