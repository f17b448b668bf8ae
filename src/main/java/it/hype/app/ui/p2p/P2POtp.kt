/*
 * Reuses the OTP activity as it is, with an empty page title.
 */
package it.hype.app.ui.p2p

import it.hype.app.mvp.otp.OtpActivity

class P2POtp: OtpActivity() {
    override fun getTitleOfPage(): String = ""
}
