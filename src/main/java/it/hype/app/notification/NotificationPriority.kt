package it.hype.app.notification

import androidx.core.app.NotificationCompat

/**
 * Enum representing the priority levels for notifications in the Hype app.
 *
 * Each priority value corresponds to a [NotificationCompat] priority constant,
 * which defines how prominent a notification should be to the user.
 *
 * Priority levels from highest to lowest:
 *  - [MAX]
 *  - [HIGH]
 *  - [MEDIUM]
 *  - [LOW]
 *  - [MIN]
 */
enum class NotificationPriority {
    MAX,
    HIGH,
    MEDIUM,
    LOW,
    MIN;

    /**
     * Returns the corresponding Android [NotificationCompat] priority constant.
     *
     * Mapping:
     * - [MAX] → [NotificationCompat.PRIORITY_MAX]
     * - [HIGH] → [NotificationCompat.PRIORITY_HIGH]
     * - [MEDIUM] → [NotificationCompat.PRIORITY_DEFAULT]
     * - [LOW] → [NotificationCompat.PRIORITY_LOW]
     * - [MIN] → [NotificationCompat.PRIORITY_MIN]
     */
    fun getAndroidPriority(): Int =
        when (this) {
            MAX -> NotificationCompat.PRIORITY_MAX
            HIGH -> NotificationCompat.PRIORITY_HIGH
            // NotificationCompat has no medium level, so MEDIUM maps to PRIORITY_DEFAULT. From
            // Android 8.0 the channel's importance governs, and these values only affect earlier
            // versions.
            MEDIUM -> NotificationCompat.PRIORITY_DEFAULT
            LOW -> NotificationCompat.PRIORITY_LOW
            MIN -> NotificationCompat.PRIORITY_MIN
        }
}
