/*
 * Immutable account row with a title, subtitle, two icon strings and an associated action.
 */
package it.hype.app.mvp.model.menu

import it.hype.core.model.vo.movement.TypeAction

data class PrettyConto (val title: String, val subtitle: String, val iconLeft: String, val iconRight: String,
                        val action: TypeAction){
    /**
     * a + b gives listOf(a, b); adding a third then uses the standard List plus.
     */
    operator fun plus(other: PrettyConto): List<PrettyConto> {
        return listOf(this, other)
    }
}
