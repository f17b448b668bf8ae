/*
 * Records the current wall-clock time in milliseconds as the log time and reads it back through
 * the session data source.
 */
package it.hype.core.repository

import it.hype.core.data_sources.SessionDataSource

import java.util.Calendar

class SessionRepository(private val sessionDataSource: SessionDataSource) {

    fun clear() {
        sessionDataSource.clear()
    }

    val logTime: Long
        get() = sessionDataSource.getLogTime()

    fun logTimeNow() {
        Calendar.getInstance().timeInMillis.also { sessionDataSource.logTime(it) }
    }
}
