/*
 * Implemented by the screen the presenter drives; each action first calls the loader with toShow
 * false, then on success passes the returned cell together with the updated request.
 */
package it.hype.app.mvp.request

import android.widget.ImageView
import it.hype.app.mvp.model.dashboard.PrettyBundleRequestCell
import it.hype.core.model.vo.dashboard.Request
import it.hype.core.model.vo.p2p.SuperContact

interface DashboardRequestView {

    fun showRequests(it: PrettyBundleRequestCell?)

    fun showError(it: Throwable?,request:Request? = null)

    fun setHyperImageMovement(sc:SuperContact, iv: ImageView)

    fun shorReqLoader(request:Request, toShow:Boolean = true)

    fun updateRequest(request: PrettyBundleRequestCell, requestToUpdate:Request)
}
