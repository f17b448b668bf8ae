/*
 * Hands out increasing notification IDs, starting from 1 in each process.
 */
package it.hype.app.notification

import java.util.concurrent.atomic.AtomicInteger

object NotificationID {
    private val counter = AtomicInteger(0)

    fun getID(): Int = counter.incrementAndGet()
}
