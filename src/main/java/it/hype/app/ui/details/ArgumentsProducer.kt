/*
 * Returns the fragment's arguments bundle, throwing IllegalStateException instead of returning
 * null when none were set.
 */
package it.hype.app.ui.details

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProducer(private val fragment: Fragment) :() -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
