/*
 * Fetches the terms-and-conditions and privacy-policy links in a requested language. perform sends
 * a request for the legal-documents path and maps the TermsAndConditionsAndPrivacyPolicy reply
 * with a mapper built for that language. It then writes the language into both URLs before
 * returning the mapped object.
 */
package com.evrovex.sdk.services.user.operations

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.foundation.operations.CompletionOperation
import com.evrovex.sdk.mapping.mappers.ProtoToModel.MsgTermsAndPrivacyToLegalAcceptances
import com.evrovex.sdk.models.generated.nano.ModelsV1
import com.evrovex.sdk.models.user.LegalAcceptances
import com.evrovex.sdk.models.user.params.LegalAcceptancesParams
import com.evrovex.sdk.operations.SendMessageOperation
import com.evrovex.sdk.providers.networking.NetworkEnvironment
import com.evrovex.sdk.providers.networking.NetworkRequest

class GetLegalAcceptancesOperation(container: Container) : CompletionOperation<LegalAcceptancesParams, LegalAcceptances>(
    container
) {

    override fun perform(input: LegalAcceptancesParams): LegalAcceptances {

        val environment = container.resolve(NetworkEnvironment::class)

        val request = NetworkRequest(environment, "/v1/terms_and_conditions_and_privacy_policy")

        // Constructed directly rather than resolved from the container, because it needs the
        // requested language.
        val mapper = MsgTermsAndPrivacyToLegalAcceptances(container, input.language)

        val output = ModelsV1.TermsAndConditionsAndPrivacyPolicy()

        val (_, acceptances) = SendMessageOperation(
            container = container,
            message = output,
            mapper = mapper
        ).perform(input = request)

        // replace swaps every "{language}" occurrence. For example, ".../{language}/terms" with a
        // language string of "de" becomes ".../de/terms". A URL without the placeholder is left
        // unchanged. Both URL fields are reassigned on the returned object itself.
        val language = input.language.toString()

        // Set language for TOS and Privacy Policy
        acceptances.termsAndConditionsUrl = acceptances.termsAndConditionsUrl.replace(oldValue = "{language}", newValue = language)
        acceptances.privacyPolicyUrl = acceptances.privacyPolicyUrl.replace(oldValue = "{language}", newValue = language)

        return acceptances
    }
}
