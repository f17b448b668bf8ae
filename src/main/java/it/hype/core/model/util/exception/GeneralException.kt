package it.hype.core.model.util.exception

import it.hype.core.model.vo.GeneralError

/**
 * Checked exception wrapping a GeneralError and reusing its motivation as message.
 */
class GeneralException(val generalError: GeneralError) : Exception(generalError.motivation)
