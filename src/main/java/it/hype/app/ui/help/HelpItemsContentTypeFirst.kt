package it.hype.app.ui.help

// The items declare no content type.
class HelpItemsContentTypeFirst(private val items: List<*>) : (Int) -> Any? {
    /**
     * Always null. The let yields null for non-null items too.
     */
    override fun invoke(index: Int): Any? = items[index]?.let { null }
}
