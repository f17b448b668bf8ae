/*
 * Singleton string predicate, callable as a function, that accepts every input.
 */
package it.hype.app.ui.nuovostartcard

object CardNuovoStartViewModelGetHypeOpcR1 : (String) -> Boolean {
    /**
     * Ignores the argument, so empty strings also return true.
     */
    override fun invoke(it: String) = true
}
