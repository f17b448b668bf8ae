/*
 * Groups a list of FilledCircle items with an optional BEDElement and a detail flag.
 */
package it.hype.core.model.vo.mmh

import it.hype.core.model.vo.bed.BEDElement
import it.hype.core.model.vo.bed.FilledCircle

class PallocchiBundle (
    val listPallocchi: List<FilledCircle>,
    val addBank: BEDElement? = null,
    val isDetail: Boolean = false
)
