/*
 * Lists the five kinds of dashboard badge by name.
 */
package it.hype.core.model.vo.dashboard

enum class BadgeType {
    CREDIT_BOOST_EXPIRED,
    STATISTICS,
    AGGREGATED_BALANCE,
    SAVINGS,
    CASHBACK
}
