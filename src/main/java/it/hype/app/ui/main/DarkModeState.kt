/*
 * Three singleton options for dark mode: forced dark, forced light, or following the system.
 */
package it.hype.app.ui.main

sealed class DarkModeState {
    object Dark : DarkModeState()

    object Light : DarkModeState()

    object System : DarkModeState()
}
