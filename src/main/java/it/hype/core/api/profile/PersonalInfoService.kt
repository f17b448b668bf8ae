/*
 * Declares Retrofit suspend reads for profile data: payment aliases, identity documents and
 * questionnaire info. Aliases come wrapped in HypeResponse, while the other two return a raw
 * Response.
 */
package it.hype.core.api.profile

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.alias.AliasesDto
import it.hype.core.model.vo.profile.PersonalDocumentDto
import it.hype.core.model.vo.profile.QuestionnaireInfo
import retrofit2.Response
import retrofit2.http.GET

interface PersonalInfoService {

    @GET("payments/p2p/alias")
    suspend fun getAliases(): HypeResponse<AliasesDto>

    @GET("profile/documents-service/v1/documents")
    suspend fun getDocuments(): Response<List<PersonalDocumentDto>>

    @GET("profile/aml/v1/questionnaire/info")
    suspend fun getQuestionnaireInfo(): Response<QuestionnaireInfo>
}
