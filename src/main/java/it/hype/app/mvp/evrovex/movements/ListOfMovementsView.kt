/*
 * Callbacks the movements presenter uses to push the balance, movement pages, errors and loader
 * state to the screen.
 */
package it.hype.app.mvp.evrovex.movements

import it.hype.core.model.vo.dashboard.movementlist.Cell

import java.util.ArrayList

interface ListOfMovementsView {

    fun showMovements(movements: ArrayList<Cell>, newList: Boolean)

    fun showError(error: Throwable?)

    fun loading(show: Boolean)

    fun showBalance(balance: String)

}
