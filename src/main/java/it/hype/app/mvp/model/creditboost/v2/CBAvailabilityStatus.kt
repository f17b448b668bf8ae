/*
 * Carries whether the credit boost entry can be shown, together with its EnumCBStatusV2 status.
 */
package it.hype.app.mvp.model.creditboost.v2

import it.hype.app.mvp.model.creditboost.EnumCBStatusV2

data class CBAvailabilityStatus(
    val showable: Boolean,
    val statusV2: EnumCBStatusV2
)
