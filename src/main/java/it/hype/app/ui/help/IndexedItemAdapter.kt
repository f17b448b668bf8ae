/*
 * Calls block with an index and the item at that index, on invoke.
 */
package it.hype.app.ui.help

internal class IndexedItemAdapter<T, R>(
    private val block: (Int, T) -> R,
    private val items: List<T>
) : Function1<Int, R> {
    override fun invoke(index: Int): R = block(index, items[index])
}
