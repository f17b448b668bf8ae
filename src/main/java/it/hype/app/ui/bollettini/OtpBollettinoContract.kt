/*
 * Launches OtpBollettinoActivity and returns whether it ended with RESULT_OK, paired with its
 * "PIN" extra.
 */
package it.hype.app.ui.bollettini

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class OtpBollettinoContract : ActivityResultContract<String, Pair<Boolean, String?>>()  {

  override fun createIntent(context: Context, input: String): Intent {
    return Intent(context, OtpBollettinoActivity::class.java)
  }

  override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean, String?> {
    // With no intent or no extra the PIN is null, e.g. a cancel without data gives (false, null).
    return (resultCode == Activity.RESULT_OK) to intent?.getStringExtra("PIN")
  }
}
