/*
 * Pairs each address kind with title and subtitle string resources.
 */
package it.hype.core.model.vo.profile

import androidx.annotation.StringRes

import it.hype.core.R

/**
 * Both values are Android string resource ids, not text.
 */
enum class AddressType(
    @StringRes val title: Int,
    @StringRes val subtitle: Int
) {
    RESIDENZA(R.string.residenza, R.string.sottotitolo_residenza),
    DOMICILIO(R.string.domicilio, R.string.sottotitolo_domicilio),
    INDIRIZZO_SPEDIZIONE(R.string.indirizzo_spedizione, R.string.sottotitolo_indirizzo_spedizione),
}
