package it.hype.app.ui.nuovostartcard

import it.hype.core.model.vo.nuovostartcard.CardNuovoStart

/**
 * Top-level and mutable, so one list is shared process-wide; null until assigned.
 */
var cardList: List<CardNuovoStart>? = null
