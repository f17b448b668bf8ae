package it.hype.app.ui.dashboard.otp

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import it.hype.core.model.vo.dashboard.Request2

class DashboardOtpContract : ActivityResultContract<Request2, Pair<Request2?, String?>>() {

    /**
     * Overwritten on every launch.
     */
    private var request: Request2? = null

    override fun createIntent(context: Context, input: Request2): Intent {
        // Trick to keep `request` reference for `parseResult` function since the contract's API does not forward it:
        this.request = input

        return Intent(context, DashboardOtpActivity::class.java)
    }

    /**
     * resultCode is ignored, so a cancelled launch still pairs the stored request with a null PIN.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) =
        Pair(this.request, intent?.getStringExtra("PIN"))
}
