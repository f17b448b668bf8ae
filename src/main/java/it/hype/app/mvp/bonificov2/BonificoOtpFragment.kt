/*
 * OTP entry screen whose back action stores the typed code in BonificoOtpSessionListener rather
 * than acting on it directly.
 */
package it.hype.app.mvp.bonificov2

import it.hype.app.R
import it.hype.app.mvp.otp.OtpBaseFragment

class BonificoOtpFragment : OtpBaseFragment() {

    override fun getTitleOfPage(): String = getString(R.string.inserisci_codice)

    override fun onResume() {
        super.onResume()
        backAction = { otp ->
            BonificoOtpSessionListener.invoke(otp)
        }
    }

}
