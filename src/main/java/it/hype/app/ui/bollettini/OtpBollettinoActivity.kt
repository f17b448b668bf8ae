/*
 * Reuses the OtpActivity flow, supplying only the page title.
 */
package it.hype.app.ui.bollettini

import it.hype.app.R
import it.hype.app.mvp.otp.OtpActivity

class OtpBollettinoActivity : OtpActivity() {

  override fun getTitleOfPage(): String = getString(R.string.bollettino)
}
