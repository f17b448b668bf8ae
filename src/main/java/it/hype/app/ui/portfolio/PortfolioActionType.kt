/*
 * Enumerates the portfolio menu actions, each usable as a MenuActionType.
 */
package it.hype.app.ui.portfolio

import it.hype.app.util.MenuActionType

enum class PortfolioActionType : MenuActionType {
    SAVINGS,
    INVESTMENTS,
    TRADING,
    DEPOSIT,
    BITCOIN,
    INSURANCE,
    UTILITY_BILLS
}
