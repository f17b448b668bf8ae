/*
 * Provides a private helper that removes matching elements through an iterator and reports whether
 * any were removed.
 */
package it.hype.core.oldcore.data

private fun <T> MutableCollection<T>.removeElementIf(predicate: (T) -> Boolean): Boolean {
    val iterator = iterator()
    var removed = false
    while (iterator.hasNext()) {
        if (predicate(iterator.next())) {
            iterator.remove()
            removed = true
        }
    }
    return removed
}
