/*
 * Bundles one fund's card data, a detail-visibility flag and its product name into one value.
 */
package it.hype.app.ui.investments.listfounds

import androidx.compose.runtime.internal.StabilityInferred
import it.hype.app.components.dls.FunctionalityCardInfo

@StabilityInferred(parameters = 0)
data class Fund(
    val card: FunctionalityCardInfo,
    val showDetail: Boolean,
    val productName: String
)
