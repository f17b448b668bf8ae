/*
 * A callback that does nothing, for chips rows needing a function.
 */
package it.hype.app.ui.details

object DetailFragmentChipsRowEmptyAction : () -> Unit {
    override fun invoke() {}
}
