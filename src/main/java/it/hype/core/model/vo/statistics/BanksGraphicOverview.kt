/*
 * Groups the add-bank element with the list of bank elements.
 */
package it.hype.core.model.vo.statistics

import it.hype.core.model.vo.bed.BEDElement

data class BanksGraphicOverview(
    val addBank: BEDElement,
    val banks: List<BEDElement>
)
