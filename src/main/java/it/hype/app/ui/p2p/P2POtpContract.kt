package it.hype.app.ui.p2p

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/** Opens [P2POtp]; the result tells whether the user confirmed and carries the entered PIN, if any. */
class P2POtpContract : ActivityResultContract<Any, Pair<Boolean, String?>>() {

    /**
     * The input is ignored, so every launch opens the same screen.
     */
    override fun createIntent(context: Context, input: Any): Intent =
        Intent(context, P2POtp::class.java)

    /**
     * First is true only for RESULT_OK. PIN is null when no intent comes back or it lacks the
     * "PIN" extra.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean, String?> =
        (resultCode == Activity.RESULT_OK) to intent?.getStringExtra("PIN")

}
