package it.hype.core.model.vo.mmh

import it.hype.core.model.vo.movement.IdentifierType

/**
 * Converte il [Profile] in blocchi renderizzabili da [MmhConsensiRow]:
 * una riga icona per ogni voce `header` (escludendo quella con [IdentifierType.DESCRIPTION]),
 * seguita da una riga di spunta con i `terms` se presenti e non vuoti, e da una riga di spunta
 * con il `consent` se presente.
 *
 * @return la lista ordinata delle righe, vuota se [profile] è `null`.
 */
fun convert(profile: Profile?): List<MmhConsensiRow> {
    if (profile == null) return emptyList()

    val rows = mutableListOf<MmhConsensiRow>()

    // Header order is kept. Entries with the DESCRIPTION identifier are skipped, and only the
    // first left item supplies the icon and its colours.
    profile.header
        .filter { IdentifierType.DESCRIPTION.isNotEqual(it.identifier) }
        .forEach { header ->
            val messaggio = header.left?.firstOrNull()
            rows += MmhConsensiRow.IconRow(
                icon = messaggio?.value,
                iconColor = messaggio?.foregroundColor,
                iconBackground = messaggio?.backgroundColor,
                title = header.title.orEmpty(),
                subtitle = header.description
            )
        }

    // Tutti i terms finiscono in un'unica riga di spunta.
    profile.terms
        ?.takeIf { it.isNotEmpty() }
        ?.also { rows += MmhConsensiRow.CheckRow(it.map { term -> term.text to term.href }) }
    // Consent always comes last, after the terms row, as its own check row with no link.
    profile.consent?.let { rows += MmhConsensiRow.CheckRow(listOf(it to null)) }

    return rows
}
