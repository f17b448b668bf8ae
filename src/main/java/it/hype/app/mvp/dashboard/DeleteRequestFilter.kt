/*
 * Lets every request cell pass, because apply returns true for any input.
 */
package it.hype.app.mvp.dashboard

import io.reactivex.functions.Function
import it.hype.app.mvp.model.dashboard.PrettyBundleRequestCell

object DeleteRequestFilter : Function<PrettyBundleRequestCell, Boolean> {
    override fun apply(it: PrettyBundleRequestCell) = true
}
