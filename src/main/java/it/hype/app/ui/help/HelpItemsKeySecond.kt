/*
 * Turns an (index, item) key function into an index-only lookup over items.
 */
package it.hype.app.ui.help

class HelpItemsKeySecond(private val keyOf: (Int, Any?) -> Any, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(index, items[index])
}
