/*
 * Holds one nullable footer text, visible only inside this module.
 */
package it.hype.core.model.vo.insurance.auto

internal data class BundleFooter(
    val text: String?
)
