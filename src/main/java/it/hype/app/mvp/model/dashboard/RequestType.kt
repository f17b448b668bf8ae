/*
 * Direction tag for a group of requests, with INCOME shortcut checks.
 */
package it.hype.app.mvp.model.dashboard

enum class RequestType {
    INCOME,
    OUTCOME,
    MIXED;

    val isIncome get() = this == INCOME

    val isNotIncome get() = !isIncome
}
