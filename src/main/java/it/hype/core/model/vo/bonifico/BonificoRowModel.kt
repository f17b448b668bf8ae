/*
 * Display row for one transfer type; only the disclaimer URL is optional.
 */
package it.hype.core.model.vo.bonifico

data class BonificoRowModel(
   val type: BonificoType,
   val title: String,
   val subtitle: String,
   val icon: String,
   val urlDisclaimer: String? = null
)
