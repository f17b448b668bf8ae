/*
 * Returns the fragment's argument bundle on each call. Throws IllegalStateException naming the
 * fragment when no arguments were set.
 */
package it.hype.app.ui.bollettini.compilebollettino

import android.os.Bundle
import androidx.fragment.app.Fragment

@Suppress("WeakerAccess")
class FragmentArgumentsProvider(private val fragment:Fragment):()->Bundle{
	final override fun invoke():Bundle{
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
