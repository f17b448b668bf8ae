/*
 * Exception whose text is kept in msg and passed to Exception as its message.
 */
package it.hype.app.mvp.insurance.auto

class DateBirthException(val msg: String) : Exception(msg)
