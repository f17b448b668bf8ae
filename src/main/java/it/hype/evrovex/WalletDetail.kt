/*
 * Copies the confirmed and unconfirmed balances from the SDK wallet details into an app-side
 * value.
 */
package it.hype.evrovex

import com.evrovex.sdk.models.wallet.WalletDetails

data class WalletDetail(val confirmedBalance: Long,
                        val unconfirmedBalance: Long) {

    constructor(sdkWallet: WalletDetails) : this(sdkWallet.confirmedBalance, sdkWallet.unconfirmedBalance)
}
