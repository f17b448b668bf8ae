/*
 * A callback that does nothing, for list rows needing a function.
 */
package it.hype.app.ui.details

object DetailFragmentListRowEmptyAction : () -> Unit {
    override fun invoke() {}
}
