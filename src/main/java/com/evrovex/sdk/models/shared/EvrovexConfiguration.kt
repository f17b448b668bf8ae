package com.evrovex.sdk.models.shared

import com.evrovex.sdk.providers.networking.NetworkEnvironment

/**
 * Represents a reference configuration between environment and bitcoin's network
 *
 */

data class EvrovexConfiguration(
        @JvmField val identifier: String,
        @JvmField val bitcoinNetwork: BitcoinNetwork,
        @JvmField val environment: NetworkEnvironment
) {
    companion object {

        /**
         * A [EvrovexConfiguration] for production environment
         */
        @JvmField
        val production = EvrovexConfiguration(
                identifier = "production",
                bitcoinNetwork = BitcoinNetwork.MAINNET,
                environment = NetworkEnvironment.production
        )

        /**
         * A [EvrovexConfiguration] for test environment
         */
        @JvmField
        val test = EvrovexConfiguration(
                identifier = "test",
                bitcoinNetwork = BitcoinNetwork.TESTNET,
                environment = NetworkEnvironment.test
        )
    }
}
