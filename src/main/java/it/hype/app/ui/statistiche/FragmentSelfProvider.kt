package it.hype.app.ui.statistiche

import androidx.fragment.app.Fragment

/**
 * Provider che ritorna il fragment stesso come owner.
 */
class FragmentSelfProvider(
    private val fragment: Fragment
) : (() -> Fragment) {
    /**
     * Always returns the same fragment instance, which acts as the owner.
     */
    override fun invoke(): Fragment = fragment
}
