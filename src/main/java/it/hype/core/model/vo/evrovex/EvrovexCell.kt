package it.hype.core.model.vo.evrovex

import it.hype.evrovex.EvrovexSimpleMovement
import it.hype.core.model.vo.dashboard.movementlist.Cell

class EvrovexCell(val movement: EvrovexSimpleMovement) : Cell(movement.timestamp) {
    override fun customCompareTo(cell: Cell?): Int {
        // Against any non-Evrovex cell, including null, this always returns -1.
        return if (cell is EvrovexCell)
            movement.compareTo(cell.movement)
        else -1
    }

    override val type = 0
}
