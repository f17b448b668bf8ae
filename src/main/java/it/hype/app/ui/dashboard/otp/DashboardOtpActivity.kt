/*
 * Reuses the OTP entry screen, setting only its page title.
 */
package it.hype.app.ui.dashboard.otp

import it.hype.app.R
import it.hype.app.mvp.otp.OtpActivity

class DashboardOtpActivity : OtpActivity() {

    override fun getTitleOfPage() = getString(R.string.inserisci_codice)
}
