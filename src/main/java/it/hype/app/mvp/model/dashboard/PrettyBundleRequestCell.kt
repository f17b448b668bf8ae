/*
 * Immutable cell list; update returns a copy that replaces the matching request cells.
 */
package it.hype.app.mvp.model.dashboard

import it.hype.app.mvp.request.RequestCell
import it.hype.core.model.vo.dashboard.Request
import it.hype.core.model.vo.dashboard.movementlist.Cell
import it.hype.core.model.vo.dashboard.movementlist.RequestStateCell

data class PrettyBundleRequestCell(val requests: List<Cell>) {
    fun update(request: Request, state: Boolean): PrettyBundleRequestCell {
        return PrettyBundleRequestCell(requests.map {
            if (it is RequestCell &&
                    it.request.id == request.id)
                // Every RequestCell with the same id is replaced, and a null request.date makes !!
                // throw.
                RequestStateCell(request.date!!, state)
            else it
        })
    }
}
