/*
 * Returns 16 converted by toDp, with the fraction dropped by toInt.
 */
package it.hype.app.mvp.menu.implementations

import it.hype.app.util.toDp

object SedicidpInitializer : () -> Int {

    override fun invoke() = 16.toDp().toInt()

}
