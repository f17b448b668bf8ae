/*
 * A fee's title and amount, both kept as optional strings.
 */
package it.hype.core.model.vo.investments

data class Fee(val title: String? = null, val amount: String? = null)
