/*
 * Wraps a fragment as a no-argument function that returns that same fragment.
 */
package it.hype.app.ui.bollettini.compilebollettino

import androidx.fragment.app.Fragment

@Suppress("WeakerAccess")
class FragmentSelfProvider(private val fragment:Fragment):()->Fragment{
	final override fun invoke():Fragment{
        return fragment
    }
}
