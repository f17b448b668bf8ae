/*
 * Runs alias operations through AliasService on Dispatchers.IO and returns its HypeResponse
 * unchanged. Adding, confirming and changing the primary alias take no arguments, because their
 * request body is read from AliasSession via popBody when the call runs. Callers therefore prepare
 * that body through AliasSession rather than passing it in. Deleting is the exception and takes
 * the alias string directly.
 */
package it.hype.core.repository.profile

import it.hype.core.api.profile.AliasService
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.network.requestbody.alias.AliasSession
import it.hype.core.model.vo.alias.PrimaryAliasDto
import it.hype.core.model.vo.alias.ResponseActionAliasDto
import it.hype.core.model.vo.alias.ResponseAddingAliasDto
import it.hype.core.utils.isBiz
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AliasRepository(
    private val aliasService: AliasService
) {

    suspend fun addAlias(): HypeResponse<ResponseAddingAliasDto> = withContext(Dispatchers.IO) {
        val body = AliasSession.popBody()
        aliasService.addAlias(body)
    }

    suspend fun changePrimaryAlias(): HypeResponse<PrimaryAliasDto> = withContext(Dispatchers.IO) {
        val body = AliasSession.popBody()
        isBiz()
        // Unlike the other alias calls, this one passes the endpoint path to the service method as
        // an argument along with the body.
        aliasService.changePrimaryAlias("v2/user/profile/aliases", body)
    }

    suspend fun confirmAlias(): HypeResponse<ResponseActionAliasDto> = withContext(Dispatchers.IO) {
            val body = AliasSession.popBody()
            aliasService.confirmAlias(body)
    }

    suspend fun deleteAlias(alias: String): HypeResponse<ResponseActionAliasDto> = withContext(Dispatchers.IO) {
        aliasService.deleteAlias(alias)
    }
}
