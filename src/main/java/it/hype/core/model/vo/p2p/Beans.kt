/*
 * Appends every element of an iterable to a mutable list and returns that same list, so further
 * calls can chain on it.
 */
package it.hype.core.model.vo.p2p

fun <T> MutableList<T>.addAllAndReturnIt(iterable: Iterable<T>) = apply { addAll(iterable) }
