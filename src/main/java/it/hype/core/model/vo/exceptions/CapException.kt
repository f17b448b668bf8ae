/*
 * Checked exception with no message or data; only its type carries meaning.
 */
package it.hype.core.model.vo.exceptions

class CapException : Exception()
