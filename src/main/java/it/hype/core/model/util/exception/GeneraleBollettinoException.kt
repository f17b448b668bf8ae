package it.hype.core.model.util.exception

import it.hype.core.model.vo.bollettini.BollettinoError

/**
 * Checked exception carrying a required BollettinoError, while its standard message stays null.
 */
class GeneraleBollettinoException(val error: BollettinoError) : Exception()
