/*
 * Title and description default to empty text, the commission to null.
 */
package it.hype.core.model.vo.bollettini

data class InfoBollettiniBundle(
    val title: String = "",
    val description: String = "",
    val commission: String? = null
)
