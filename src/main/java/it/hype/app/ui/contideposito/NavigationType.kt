package it.hype.app.ui.contideposito

/**
 * Where the result screen's button leads (ContiResult): back one screen, to the deposits'
 * dashboard, or out of the deposit flow.
 */
enum class NavigationType {
    SIMPLE_BACK,
    TO_DEPOSIT_DASH,
    BACK_TO_START
}
