/*
 * Sealed root type: its subclasses must stay in this package and module, so when checks over it
 * can be exhaustive.
 */
package it.hype.core.model.vo.bollettini

sealed class BollettinoResult
