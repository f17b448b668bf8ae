/*
 * Builds a FastQuoteBundle and requires the four optional fields only when areYouOwner is false.
 */
package it.hype.core.model.vo.insurance.auto

fun createFastQuoteBundle(
    areYouOwner: Boolean,
    targa: String,
    annoPatente: Int,
    annoNascita: Int? = null,
    email: String? = null,
    cellulare: String? = null,
    occupazione: String? = null
): FastQuoteBundle {
    // For owners, any optional arguments passed in are dropped, so those fields stay null.
    if (areYouOwner) {
        return FastQuoteBundle(areYouOwner, targa, annoPatente)
    }
    // A single null among the four throws IllegalStateException; for example, a missing email
    // alone fails.
    return if (annoNascita == null || email == null || cellulare == null || occupazione == null)
        throw IllegalStateException("You can't have the parameters" +
                "null if you are not the owner") else
        FastQuoteBundle(areYouOwner, targa, annoPatente, annoNascita, email, cellulare, occupazione)
}
