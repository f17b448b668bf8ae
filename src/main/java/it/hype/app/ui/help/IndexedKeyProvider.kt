package it.hype.app.ui.help

// Maps a list index to the key computed for the item at that index
class IndexedKeyProvider<T>(private val key: (Int, T) -> Any, private val items: List<T>) : (Int) -> Any {
    /**
     * Throws if index is outside items; key receives both index and item.
     */
    override fun invoke(index: Int) = key(index, items[index])
}
