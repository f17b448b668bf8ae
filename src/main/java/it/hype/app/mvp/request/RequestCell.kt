/*
 * Wraps a dashboard request as a movement-list cell of type 0, built from the request's date.
 */
package it.hype.app.mvp.request

import it.hype.core.model.vo.dashboard.Request
import it.hype.core.model.vo.dashboard.movementlist.Cell

class RequestCell(val request: Request) : Cell(request.date!!) {

    override fun customCompareTo(other: Cell?): Int {
        // Only another request cell is compared by its request; any other cell, or null, gives -1.
        return if (other is RequestCell) {
            request.compareTo(other.request)
        } else {
            -1
        }
    }

    override fun getType(): Int = 0
}
