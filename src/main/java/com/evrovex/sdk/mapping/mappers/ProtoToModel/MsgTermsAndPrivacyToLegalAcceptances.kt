/*
 * Converts the terms-and-privacy message into LegalAcceptances that keep both links and one
 * AcceptanceDetail per acceptance entry, in message order. Each detail carries its title and body
 * twice: once as text chosen by safeLocalization for the mapper's language, and once as the raw
 * key from the message. The language is fixed per instance and defaults to Italian through the
 * one-argument constructor.
 */
package com.evrovex.sdk.mapping.mappers.ProtoToModel

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.generated.nano.ModelsV1.TermsAndConditionsAndPrivacyPolicy
import com.evrovex.sdk.models.user.AcceptanceDetail
import com.evrovex.sdk.models.user.AcceptanceType
import com.evrovex.sdk.models.user.Language
import com.evrovex.sdk.models.user.LegalAcceptances
import com.evrovex.sdk.models.user.LegalAcceptancesContent

class MsgTermsAndPrivacyToLegalAcceptances(
    container: Container,
    private val language: Language
) :
    BaseMapper<TermsAndConditionsAndPrivacyPolicy, LegalAcceptances>(container) {

    /**
     * Callers that pass only a container get Italian text.
     */
    constructor(container: Container) : this(container, Language.ITALIAN)

    override fun map(input: TermsAndConditionsAndPrivacyPolicy): LegalAcceptances {
        return LegalAcceptances(
            input.acceptances.map {
                AcceptanceDetail(
                    AcceptanceType.initialize(it.acceptanceType),
                    safeLocalization(it.i18NTextTitle, language),
                    it.i18NTextTitle,
                    safeLocalization(it.i18NTextBody, language),
                    it.i18NTextBody,
                    it.mandatory
                )
            },
            input.termsAndConditionsUrl,
            input.privacyPoliciesUrl
        )
    }

    /**
     * Only four keys are recognised. For each, Italian text is returned when lang is ITALIAN and
     * English text for every other language, so 'evrovex_acceptances_app_improvement_body' with a
     * non-Italian language gives AppImprovementContentEnglish. Any other key yields an empty
     * string, and the raw-key field beside it is then the only text the detail keeps.
     */
    private fun safeLocalization(key: String, lang: Language): String {
        return when {
            key == "evrovex_acceptances_client_support_text" -> {
                if (lang == Language.ITALIAN) LegalAcceptancesContent.ClientSupportTitleItalian else LegalAcceptancesContent.ClientSupportTitleEnglish
            }
            key == "evrovex_acceptances_client_support_body" -> {
                if (lang == Language.ITALIAN) LegalAcceptancesContent.ClientSupportContentItalian else LegalAcceptancesContent.ClientSupportContentEnglish
            }
            key == "evrovex_acceptances_app_improvement_text" -> {
                if (lang == Language.ITALIAN) LegalAcceptancesContent.AppImprovementTitleItalian else LegalAcceptancesContent.AppImprovementTitleEnglish
            }
            key == "evrovex_acceptances_app_improvement_body" -> {
                if (lang == Language.ITALIAN) LegalAcceptancesContent.AppImprovementContentItalian else LegalAcceptancesContent.AppImprovementContentEnglish
            }
            else -> ""
        }
    }
}
