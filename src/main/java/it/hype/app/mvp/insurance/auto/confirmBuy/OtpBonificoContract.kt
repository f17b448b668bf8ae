/*
 * Activity-result contract that opens OtpBonificoActivity with no input and returns the "PIN"
 * string extra from the result Intent.
 */
package it.hype.app.mvp.insurance.auto.confirmBuy

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.internal.StabilityInferred

import it.hype.app.mvp.otp.OtpBonificoActivity

@StabilityInferred(parameters = 0)
class OtpBonificoContract : ActivityResultContract<Unit, String?>() {

    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(context, OtpBonificoActivity::class.java)

    /**
     * The result code is ignored, and a missing Intent or extra yields null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): String? =
        intent?.getStringExtra("PIN")

}
