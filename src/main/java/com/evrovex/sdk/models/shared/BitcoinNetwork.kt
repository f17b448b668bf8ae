package com.evrovex.sdk.models.shared

import org.bitcoinj.core.NetworkParameters
import org.bitcoinj.params.MainNetParams
import org.bitcoinj.params.TestNet3Params

/**
 * Represents bitcoin's network (mainnet or testnet)
 *
 */

enum class BitcoinNetwork {

    /**
     * Bitcoin's main net
     */
    MAINNET,

    /**
     * Bitcoin's test net
     */
    TESTNET;

    /**
     * Resolved on every access; bitcoinj returns its shared parameters instance for each network.
     */
    val params: NetworkParameters get() = when (this) {
        MAINNET -> { MainNetParams.get() }
        TESTNET -> { TestNet3Params.get() }
    }
}
