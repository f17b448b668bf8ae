package it.hype.app.ui.mmh

/**
 * File-level mutable state shared process-wide, and not kept in navigation arguments.
 */
var mmhBankConsentsValidUntil: String = ""

var mmhTitleBank: String = ""

var startNavId: Int? = null
