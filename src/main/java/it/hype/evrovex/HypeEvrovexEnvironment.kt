/*
 * Pairs TEST and PRODUCTION with the SDK's matching EvrovexConfiguration presets.
 */
package it.hype.evrovex

import com.evrovex.sdk.models.shared.EvrovexConfiguration

enum class HypeEvrovexEnvironment(val configuration: EvrovexConfiguration) {
    TEST(EvrovexConfiguration.test), PRODUCTION(EvrovexConfiguration.production)
}
