/*
 * Bundles acceptance details with the terms and privacy policy URLs, all reassignable.
 */
package com.evrovex.sdk.models.user

data class LegalAcceptances(@JvmField var acceptances: List<AcceptanceDetail>, @JvmField var termsAndConditionsUrl: String, @JvmField var privacyPolicyUrl: String)
