/*
 * Checked exception bundling a list of exceptions, with no check on size or content.
 */
package it.hype.core.model.util.exception

class MixedException(val exs: List<Exception>) : Exception()
