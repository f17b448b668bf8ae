/*
 * Mutable holder for the home movement list, plus a flag marking that list as new.
 */
package it.hype.core.model.vo.dashboard

import it.hype.core.model.vo.dashboard.movementlist.Cell

data class PrettyHomeData(
        var movements: ArrayList<Cell>? = null,
        var isNewList : Boolean = false
)
