/*
 * Groups one daily, one monthly and one yearly limit into a single value.
 */
package it.hype.evrovex

data class ListEvrovexLimits(val daily: EvrovexLimitByType.Daily,
                           val monthly: EvrovexLimitByType.Monthly,
                           val yearly: EvrovexLimitByType.Yearly)
