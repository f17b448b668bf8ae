/*
 * Unchecked exception with an optional description; JvmOverloads adds a no-argument constructor
 * for Java callers.
 */
package it.hype.core.model.vo.exceptions

open class AmountException @JvmOverloads constructor(val description: String? = null) :
    RuntimeException()
