/*
 * Subclass of OtpActivity that supplies its own layout and an empty page title.
 */
package it.hype.app.ui.contideposito.wiretransfer

import it.hype.app.R
import it.hype.app.mvp.otp.OtpActivity

class DepositiOtp: OtpActivity(R.layout.activity_otp_ad_hoc_bonifico_depositi) {

    override fun getTitleOfPage(): String = ""
}
