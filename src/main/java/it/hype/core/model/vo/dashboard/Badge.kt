/*
 * Sealed marker type that dashboard badges such as AggregatedBalanceBadge implement.
 */
package it.hype.core.model.vo.dashboard

sealed interface Badge
