package com.evrovex.sdk.models.user.params

import com.evrovex.sdk.models.user.Language

/**
 * Data class to acquire legal acceptances
 * @param language specifies in which language the legal acceptances have to be fetched
 */
data class LegalAcceptancesParams (
    @JvmField val language: Language
)
