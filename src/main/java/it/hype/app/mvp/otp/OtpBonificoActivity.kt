/*
 * Concrete OtpActivity using the default layout and the R.string.bonifico title.
 */
package it.hype.app.mvp.otp

import it.hype.app.R

class OtpBonificoActivity : OtpActivity() {
    override fun getTitleOfPage(): String = getString(R.string.bonifico)
}
