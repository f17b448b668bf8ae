/*
 * Converts between a search response body and an Ente, copying code and description unchanged both
 * ways, so the two directions mirror each other.
 */
package it.hype.core.model.mapper.bollettino

import it.hype.core.model.mapper.ObjectMapper
import it.hype.core.model.network.responsebody.bollettino.BollettinoSearchBody
import it.hype.core.model.vo.bollettini.Ente

internal class SearchBollettinoMapper : ObjectMapper<BollettinoSearchBody, Ente> {
    /**
     * Both sides are non-null here, unlike the other bollettino mappers, so no null defaults are
     * applied.
     */
    override fun fromRemote(remote: BollettinoSearchBody): Ente = Ente(
        code = remote.code,
        description = remote.description,
    )

    override fun toRemote(local: Ente): BollettinoSearchBody = BollettinoSearchBody(
        code = local.code,
        description = local.description,
    )

}
