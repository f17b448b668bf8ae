/*
 * Reuses the OTP activity flow, supplying only the phone-recharge page title.
 */
package it.hype.app.ui.phonerecharge

import it.hype.app.R
import it.hype.app.mvp.otp.OtpActivity

class OTPPhoneRechargeActivity : OtpActivity() {

    override fun getTitleOfPage(): String {
        return getString(R.string.title_ricarica_telefonica)
    }

}
