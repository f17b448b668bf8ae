/*
 * Shared mutable holder for the selected request, its listener and the popup type, which starts as
 * ACCETTA.
 */
package it.hype.app.mvp.dashboard

import it.hype.app.mvp.request.AcceptDeletePopupFragment
import it.hype.core.model.vo.dashboard.Request

object RequestSession {
    var onRequestListener: AcceptDeletePopupFragment.OnRequestListener? = null
    var selectedRequest: Request? = null
    var type = AcceptDeletePopupFragment.Type.ACCETTA
}
