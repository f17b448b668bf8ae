/*
 * Fetches the user's aliases and personal documents from PersonalInfoService on Dispatchers.IO.
 */
package it.hype.core.repository.profile

import it.hype.core.api.profile.PersonalInfoService
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.alias.AliasesDto
import it.hype.core.model.vo.profile.PersonalDocumentDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class PersonalInfoRepository(
    private val personalInfoService: PersonalInfoService
) {

    /**
     * Aliases come back wrapped in HypeResponse, while documents below come back as a plain
     * Retrofit Response, so callers must handle the two results differently.
     */
    suspend fun getAliases(): HypeResponse<AliasesDto> = withContext(Dispatchers.IO) {
        personalInfoService.getAliases()
    }

    suspend fun getDocuments(): Response<List<PersonalDocumentDto>> = withContext(Dispatchers.IO) {
        personalInfoService.getDocuments()
    }
}
