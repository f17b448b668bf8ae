/*
 * Lists what the movement-list screen must offer its presenter: showing movements, balance, future
 * movements, search results and errors, toggling loaders, and opening a downloaded file.
 */
package it.hype.app.mvp.movements.movementlist

import android.widget.ImageView
import it.hype.app.mvp.model.dashboard.PrettyBalance
import it.hype.core.model.vo.dashboard.PrettySearchHomeData
import it.hype.core.model.vo.dashboard.movementlist.Cell
import it.hype.core.model.vo.movement.PrettyFutureMovement
import it.hype.core.model.vo.p2p.SuperContact
import java.io.File
import java.util.ArrayList

interface DashboardMovementListView {

    fun showMovements(
        movements: ArrayList<Cell>?,
        newList: Boolean)

    fun setHyperImageMovement(sc: SuperContact, imageView: ImageView)

    fun showError(error: Throwable?)

    fun showBalance(prettyBalance: PrettyBalance?)
    fun addFutureMovement(prettyFutureMovement: PrettyFutureMovement?)

    /**
     * Defaults to true, so the presenter's bare call shows the loader and its call with false
     * hides it.
     */
    fun showSearchLoader(toShow: Boolean = true)
    fun showSearchData(prettySearchHomeData: PrettySearchHomeData?)

    fun openFile(file: File?)
    fun loading(show: Boolean)
}
