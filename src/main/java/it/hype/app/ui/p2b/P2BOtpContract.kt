/*
 * Launches the P2BOtp screen, ignoring the input. Its result becomes a pair: whether the screen
 * finished with RESULT_OK, and the "PIN" string extra, which is null when no intent comes back.
 */
package it.hype.app.ui.p2b

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class P2BOtpContract : ActivityResultContract<Any, Pair<Boolean, String?>>() {

    override fun createIntent(context: Context, input: Any): Intent =
        Intent(context, P2BOtp::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean, String?> =
        (resultCode == Activity.RESULT_OK) to intent?.getStringExtra("PIN")
}
