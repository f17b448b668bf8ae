/*
 * Launches BuyBitcoinOtpActivity, ignoring its input, and turns the result into a success flag
 * paired with the returned PIN extra.
 */
package it.hype.app.mvp.evrovex.compravendibitcoin

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class BuyBitcoinOtpContract : ActivityResultContract<Any, Pair<Boolean, String?>>() {
    override fun createIntent(context: Context, input: Any): Intent = Intent(context, BuyBitcoinOtpActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean, String?> {
        // Any result code other than RESULT_OK, cancel included, gives false.
        val status = resultCode == Activity.RESULT_OK
        val pin = intent?.getStringExtra("PIN")
        return status to pin
    }
}
