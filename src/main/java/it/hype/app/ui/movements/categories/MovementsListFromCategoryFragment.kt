package it.hype.app.ui.movements.categories

/**
 * Returns null at or past the end; a negative index still throws from elementAt.
 */
fun <T> Collection<T>.safeGet(index: Int) = if (index >= size) null else this.elementAt(index)
