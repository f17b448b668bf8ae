/*
 * Copies the SDK's legal acceptances into a local data class, converting each acceptance detail
 * with WrappedAcceptanceDetail and keeping both document URLs unchanged.
 */
package it.hype.evrovex

import com.evrovex.sdk.models.user.LegalAcceptances

data class WrappedLegalAcceptances(
    val acceptances: List<WrappedAcceptanceDetail>,
    val termsAndConditionsUrl: String,
    val privacyPolicyUrl: String,
) {
    constructor(sdkLegalAcceptances: LegalAcceptances): this(
        acceptances = sdkLegalAcceptances.acceptances.map { WrappedAcceptanceDetail(it) },
        termsAndConditionsUrl = sdkLegalAcceptances.termsAndConditionsUrl,
        privacyPolicyUrl = sdkLegalAcceptances.privacyPolicyUrl,
    )
}
