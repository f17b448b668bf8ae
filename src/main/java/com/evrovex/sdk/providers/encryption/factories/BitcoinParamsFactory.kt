/*
 * Supplies bitcoin helper factories for one network. Each getter reads bitcoinNetwork.params again
 * on every access and passes it to the library's getInstance, so all three stay tied to the
 * network fixed at construction.
 */
package com.evrovex.sdk.providers.encryption.factories

import com.evrovex.sdk.models.shared.BitcoinNetwork
import org.bitcoinj.core.NetworkParameters
import org.mivolia.impl.BitcoinToolsFactory
import org.mivolia.impl.domain.DomainFactory

class BitcoinParamsFactory(private val bitcoinNetwork: BitcoinNetwork) {

    val bitcoinDomainFactory: DomainFactory
        get() {
            return DomainFactory.getInstance(bitcoinNetwork.params)
        }

    val bitcoinToolsFactory: BitcoinToolsFactory
        get() {
            return BitcoinToolsFactory.getInstance(bitcoinNetwork.params)
        }

    val networkParameter: NetworkParameters?
        get() {
            return bitcoinNetwork.params
        }
}
