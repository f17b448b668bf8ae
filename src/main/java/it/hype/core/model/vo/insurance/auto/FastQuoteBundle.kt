/*
 * Data class of quote inputs; @JvmOverloads gives Java callers constructors that omit the trailing
 * nullable fields.
 */
package it.hype.core.model.vo.insurance.auto

data class FastQuoteBundle @JvmOverloads constructor(
    val areYouOwner: Boolean,
    val targa: String,
    val annoPatente: Int,
    val annoNascita: Int? = null,
    val email: String? = null,
    val cellulare: String? = null,
    val occupazione: String? = null
)
