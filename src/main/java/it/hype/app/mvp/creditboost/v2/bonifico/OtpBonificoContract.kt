/*
 * Starts OtpBonificoActivity and ignores the input. It reports whether that activity finished with
 * RESULT_OK, together with the returned Intent, which may be null.
 */
package it.hype.app.mvp.creditboost.v2.bonifico

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import it.hype.app.mvp.otp.OtpBonificoActivity

class OtpBonificoContract : ActivityResultContract<Any, Pair<Boolean,Intent?>>() {
    override fun createIntent(context: Context, input: Any): Intent =
        Intent(context, OtpBonificoActivity::class.java)

    /**
     * Any result code other than RESULT_OK, cancellation included, gives false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean,Intent?> =
        (resultCode == RESULT_OK) to intent
}
