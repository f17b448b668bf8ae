/*
 * Returns the fragment's arguments bundle, throwing IllegalStateException that names the fragment
 * when no arguments were set.
 */
package it.hype.app.ui.nuovostartcard

import android.os.Bundle
import androidx.fragment.app.Fragment

class CardNuovoStartFragmentArguments(
    private val fragment: Fragment
): () -> Bundle {

    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
