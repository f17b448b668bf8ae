/*
 * A cell with a boolean flag and a mutable date seeded from the constructor; its type is 0 and
 * customCompareTo always returns 0.
 */
package it.hype.core.model.vo.dashboard.movementlist

class RequestStateCell(
    date: Long,
    val type_2: Boolean
) : Cell(date) {
    override var date = date

    override fun customCompareTo(other: Cell?): Int {
        return 0
    }

    override val type = 0
}
