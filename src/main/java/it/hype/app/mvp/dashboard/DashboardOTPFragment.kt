/*
 * OTP screen whose entered code accepts the currently selected request through the shared request
 * listener.
 */
package it.hype.app.mvp.dashboard

import it.hype.app.R
import it.hype.app.mvp.otp.OtpBaseFragment

class DashboardOTPFragment : OtpBaseFragment() {

    override fun onResume() {
        super.onResume()

        // Set again on each resume, and RequestSession.selectedRequest must already be non-null
        // when the code is submitted.
        backAction = { code ->
            RequestSession.onRequestListener?.acceptRequest(RequestSession.selectedRequest!!, code)
        }
    }

    override fun getTitleOfPage(): String {
        return getString(R.string.inserisci_codice)
    }
}
