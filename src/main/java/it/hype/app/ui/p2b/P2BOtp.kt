/*
 * An OTP screen that only supplies its own page title from resources.
 */
package it.hype.app.ui.p2b

import it.hype.app.R
import it.hype.app.mvp.otp.OtpActivity

class P2BOtp : OtpActivity() {

    override fun getTitleOfPage(): String = getString(R.string.paga_con_hype)
}
