/*
 * Maps every PrettyBundleRequestCell to true; the cell's contents are never read.
 */
package it.hype.app.mvp.dashboard

import io.reactivex.functions.Function
import it.hype.app.mvp.model.dashboard.PrettyBundleRequestCell

object RejectRequestPredicate : Function<PrettyBundleRequestCell, Boolean> {
    override fun apply(it: PrettyBundleRequestCell): Boolean {
        return true
    }
}
