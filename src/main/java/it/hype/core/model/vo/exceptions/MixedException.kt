/*
 * Checked exception that bundles a list of other exceptions in exs.
 */
package it.hype.core.model.vo.exceptions

class MixedException(exs: List<Exception>) : Exception() {
  val exs: List<Exception> = exs
}
