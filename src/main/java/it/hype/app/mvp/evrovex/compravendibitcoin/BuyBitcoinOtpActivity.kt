/*
 * Reuses the inherited OTP screen, titled with the conferma_pagamento string resource.
 */
package it.hype.app.mvp.evrovex.compravendibitcoin

import it.hype.app.R
import it.hype.app.mvp.otp.OtpActivity

class BuyBitcoinOtpActivity : OtpActivity() {

    override fun getTitleOfPage(): String = getString(R.string.conferma_pagamento)

}
