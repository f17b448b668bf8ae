/*
 * GeneralException subtype that overrides generalError with the same value it passes to its
 * parent.
 */
package it.hype.core.model.vo.exceptions

import it.hype.core.model.vo.GeneralError

class UndefinedException(override val generalError: GeneralError) : GeneralException(generalError)
