/*
 * Producer that returns the same fragment it was built with on every call.
 */
package it.hype.app.ui.details

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) :() -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
