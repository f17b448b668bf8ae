/*
 * Lists three categories, each pairing a wire string with a string resource id shown to the user.
 */
package it.hype.core.model.vo.bonifico

import it.hype.core.R

enum class FruitoreType(val type: String, val idString: Int) {
    PERSONA_GIURIDICA("PERSONA_GIURIDICA", R.string.persona_giuridica),
    PERSONA_FISICA("PERSONA_FISICA", R.string.persona_fisica),
    CONDOMINIO("CONDOMINIO", R.string.condominio);

    /**
     * True only for CONDOMINIO.
     */
    fun isCondominio() = this == CONDOMINIO
}
