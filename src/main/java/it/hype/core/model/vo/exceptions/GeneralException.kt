/*
 * Open exception wrapping a GeneralError and using its motivation as the exception message.
 */
package it.hype.core.model.vo.exceptions

import it.hype.core.model.vo.GeneralError

open class GeneralException(open val generalError: GeneralError) : Exception(generalError.motivation)
