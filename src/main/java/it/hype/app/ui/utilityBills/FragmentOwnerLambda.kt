/*
 * Wraps a fragment as a no-argument function that returns that same fragment.
 */
package it.hype.app.ui.utilityBills

import androidx.fragment.app.Fragment

class FragmentOwnerLambda(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke() = fragment
}
