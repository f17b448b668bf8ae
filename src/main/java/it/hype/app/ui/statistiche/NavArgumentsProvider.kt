package it.hype.app.ui.statistiche

import android.os.Bundle
import androidx.fragment.app.Fragment

// ============ FRAGMENT NAV HELPER CLASSES ============

/**
 * Provider per arguments di navigazione.
 */
class NavArgumentsProvider(private val fragment: Fragment) : (() -> Bundle) {
    /**
     * Arguments are mandatory; a fragment without them fails with IllegalStateException.
     */
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
