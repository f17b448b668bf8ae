/*
 * Fetches a mutui template from the service, passing the id as its version argument, and builds a
 * BEDModel from the payload, or returns null when it has no data.
 */
package it.hype.core.repository.mutui

import it.hype.core.api.mutui.MutuiService
import it.hype.core.model.vo.bed.BEDElement
import it.hype.core.model.vo.bed.BEDModel
import it.hype.core.model.vo.bed.generateBEDModelFrom
import org.koin.core.component.KoinComponent

class MutuiRepository(private val service: MutuiService) : KoinComponent {

    suspend fun getMutuiTemplate(
        mutuiTemplateId: String
    ): BEDModel? =
        service.getMutuiTemplate(
            version = mutuiTemplateId,
        ).data
            ?.let { generateBEDModelFrom(it as BEDElement) }
}
