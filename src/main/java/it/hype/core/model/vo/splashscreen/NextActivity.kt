/*
 * Four plain next-screen destinations with no attached value.
 */
package it.hype.core.model.vo.splashscreen

enum class NextActivity {
    LOGIN_ACTIVITY,
    WT_ACTIVITY,
    SERVICEBLOCKEDACTIVITY,
    ERROR_ACTIVITY
}
