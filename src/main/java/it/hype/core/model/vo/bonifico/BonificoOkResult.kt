/*
 * Success subtype of BonificoResult whose description defaults to "resultOK" instead.
 */
package it.hype.core.model.vo.bonifico

import kotlinx.parcelize.Parcelize

@Parcelize
class BonificoOkResult(override val description: String = "resultOK") : BonificoResult(description)
