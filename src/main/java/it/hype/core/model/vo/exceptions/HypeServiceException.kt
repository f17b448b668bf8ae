/*
 * Checked exception that records an integer code, a url and msg as fields; no exception message is
 * set.
 */
package it.hype.core.model.vo.exceptions

class HypeServiceException(val code: Int, val url: String, val msg: String) : Exception()
