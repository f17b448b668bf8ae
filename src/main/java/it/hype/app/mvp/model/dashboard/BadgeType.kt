/*
 * Closed set of five badge kinds, referenced as enum constants.
 */
package it.hype.app.mvp.model.dashboard

enum class BadgeType {
    GOALS,
    BALANCE,
    CASHBACK,
    CREDITBOOSTEXPIRED,
    MMH_BALANCE
}
