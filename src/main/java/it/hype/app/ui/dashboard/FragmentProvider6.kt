/*
 * Producer function that returns the same captured fragment on every call.
 */
package it.hype.app.ui.dashboard

import androidx.fragment.app.Fragment

class FragmentProvider6(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke() = fragment
}
