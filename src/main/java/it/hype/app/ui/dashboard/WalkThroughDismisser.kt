/*
 * Stateless singleton callback that dismisses whichever walkthrough fragment it is given, holding
 * no reference between calls.
 */
package it.hype.app.ui.dashboard

import it.hype.app.util.GenericWalkThroughFragment

private object WalkThroughDismisser : Function1<GenericWalkThroughFragment, Unit> {
    override fun invoke(it: GenericWalkThroughFragment) {
        it.dismiss()
    }
}
