/*
 * Unwraps each CardToInflate into its card, keeping list order and size.
 */
package it.hype.core.model.vo.nuovostartcard

fun List<CardToInflate>.toCardNuovoStartList(): List<CardNuovoStart> =
    map {
        it.card
    }
