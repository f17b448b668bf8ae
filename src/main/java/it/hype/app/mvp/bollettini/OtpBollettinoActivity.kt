/*
 * OTP screen whose page title is the bollettino string resource.
 */
package it.hype.app.mvp.bollettini

import it.hype.app.R
import it.hype.app.mvp.otp.OtpActivity

internal class OtpBollettinoActivity : OtpActivity(){

    override fun getTitleOfPage(): String {
        return getString(R.string.bollettino)
    }
}
