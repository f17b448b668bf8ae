package it.hype.app.mvp.bonificov2

import it.hype.app.R
import it.hype.app.mvp.otp.OtpBaseFragment

class BonificoOtpFragment : OtpBaseFragment() {

    override val titleOfPage: String
        get() = getString(R.string.inserisci_codice)

    /**
     * Re-set on each resume; back only stores the code, and payOTP later sends it.
     */
    override fun onResume() {
        super.onResume()
        setBackAction { otp ->
            BonificoOtpSessionListener.invoke(otp)
        }
    }

}
