package it.hype.app.ui.statistiche

import androidx.activity.OnBackPressedCallback

// ============ BACK PRESSED CALLBACK ============

/**
 * Callback per gestire il pulsante back fisico.
 */
class DashboardBackPressedCallback(
    private val statistiche: DashboardStatitiche,
) : OnBackPressedCallback(true) {
    
    /**
     * Enabled from construction, so every back press lands here until disabled.
     */
    override fun handleOnBackPressed() {
        statistiche.onBackPressedAction()
    }
}
