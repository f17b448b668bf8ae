/*
 * Holds a row's right-side content: optional title and description element lists, plus optional
 * progress.
 */
package it.hype.core.model.vo.bed

import it.hype.core.model.vo.statistics.Progress

data class RightRow(
    override val identifier: BEDIdentifierType,
    val titleList: List<BEDModel>? = null,
    val descriptionList: List<BEDModel>? = null,
    val descriptionProgress: Progress? = null,
) : BEDModel(identifier)
