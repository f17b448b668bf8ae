/*
 * Carries one optional integer category, which stays null unless the caller sets it.
 */
package it.hype.core.model.vo.movement

data class PatchDetailBundle(
    val category : Int? = null
)
