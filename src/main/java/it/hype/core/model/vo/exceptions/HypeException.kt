/*
 * Sealed unchecked exception with exactly two subclasses; constructing either one logs a debug
 * line through Timber.
 */
package it.hype.core.model.vo.exceptions

import timber.log.Timber

sealed class HypeException : RuntimeException() {
  class HypeTokenException : HypeException()

  class HypeSessionException : HypeException()

  init {
    Timber.d("Session expired: %s", message)
  }
}
