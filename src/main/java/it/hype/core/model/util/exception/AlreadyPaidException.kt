/*
 * Checked exception carrying an optional Bollettino, while its standard message stays null.
 */
package it.hype.core.model.util.exception

import it.hype.core.model.vo.bollettini.Bollettino

class AlreadyPaidException(val bollettino: Bollettino?) : Exception()
