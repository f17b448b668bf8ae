package it.hype.core.model.vo.mmh

import it.hype.core.model.vo.Href

/**
 * Un blocco renderizzabile della sezione "consensi" (MMH): una [IconRow] per ogni voce `header`
 * (nell'ordine originale), seguita dalle eventuali [CheckRow].
 */
sealed class MmhConsensiRow {

    /**
     * Riga `header` con icona e colori.
     *
     * @property icon valore del primo elemento `left` dell'header, `null` se assente.
     * @property iconColor colore di primo piano da applicare all'icona, `null` se assente.
     * @property iconBackground colore di sfondo dell'icona, `null` se assente.
     * @property title `title` dell'header (vuoto se assente).
     * @property subtitle `description` dell'header.
     */
    data class IconRow(
        val icon: String?,
        val iconColor: String?,
        val iconBackground: String?,
        val title: String,
        val subtitle: String
    ) : MmhConsensiRow()

    /**
     * Blocco di consenso con spunta: ogni entry espone il proprio testo e l'eventuale link [Href].
     *
     * @property fields lista (possibilmente vuota, mai null) di `(text, href?)`: il link `href` è nullable.
     */
    data class CheckRow(
        val fields: List<Pair<String, Href?>> = emptyList()
    ) : MmhConsensiRow()
}
