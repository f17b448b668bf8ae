/*
 * Checked exception recording an Int code, a url and a msg, with a null message.
 */
package it.hype.core.model.util.exception

class HypeServiceException(val code: Int, val url: String, val msg: String) : Exception()
