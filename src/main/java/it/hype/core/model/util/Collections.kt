/*
 * Collection helpers that accept null: an emptiness check, and index or first-element lookups that
 * return null instead of throwing.
 */
package it.hype.core.model.util

fun <T: Any?> Collection<T>?.isNotNullNorEmpty(): Boolean = (this != null && this.isNotEmpty())

fun <T> Collection<T>.safeGet(position: Int): T? = if (position >= this.size) null else elementAt(position)

fun <T> Collection<T>?.safeFirst(): T? = if (this == null || this.isEmpty()) null else this.elementAt(0)
