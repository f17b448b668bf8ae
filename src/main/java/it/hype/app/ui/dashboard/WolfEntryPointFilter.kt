package it.hype.app.ui.dashboard

import android.view.View

// Matches the view tagged as the Wolf entry point
object WolfEntryPointFilter : (View) -> Boolean {
    /**
     * Compares as Any?, so a null or non-string tag never matches.
     */
    override fun invoke(v: View): Boolean = (v.tag == "WolfEntryPoint")
}
