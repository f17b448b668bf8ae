/*
 * Supplier that always returns the fragment it was built with.
 */
package it.hype.app.ui.nuovostartcard

import androidx.fragment.app.Fragment

class CardNuovoStartFragmentOwnerProvider(
    private val fragment: Fragment
): () -> Fragment {

    override fun invoke(): Fragment = fragment
}
