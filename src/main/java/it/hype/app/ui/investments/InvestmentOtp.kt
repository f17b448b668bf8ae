/*
 * An OtpActivity that overrides only the page title and inherits everything else.
 */
package it.hype.app.ui.investments

import it.hype.app.mvp.otp.OtpActivity

class InvestmentOtp : OtpActivity() {
    override fun getTitleOfPage(): String = ""

}
