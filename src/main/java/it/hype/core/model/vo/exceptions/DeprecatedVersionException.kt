/*
 * Open checked exception with an optional version string; it can also be built without arguments.
 */
package it.hype.core.model.vo.exceptions

open class DeprecatedVersionException @JvmOverloads constructor(val version: String? = null) :
    Exception()
