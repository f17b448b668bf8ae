/*
 * Open checked exception wrapping a BollettinoError, with no message set.
 */
package it.hype.core.model.vo.exceptions

import it.hype.core.model.vo.bollettini.BollettinoError

open class GeneraleBollettinoException(val error: BollettinoError) : Exception()
