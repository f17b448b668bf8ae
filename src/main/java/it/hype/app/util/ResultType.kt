/*
 * Classifies an outcome as OK, KO, warning or waiting; get maps true to OK and false to KO, never
 * to the other two.
 */
package it.hype.app.util

enum class ResultType {
    OK,
    KO,
    WARNING,
    WAITING;

    fun isOk(): Boolean {
        return this == OK
    }

    val isOk: Boolean
        /**
         * The JVM name keeps this getter from clashing with the isOk() method.
         */
        @JvmName("isOkType") get() = isOk()

    fun isWaiting(): Boolean {
        return this == WAITING
    }

    fun isWarning(): Boolean {
        return this == WARNING
    }

    companion object {
        fun get(ok: Boolean): ResultType {
            return if (ok) OK else KO
        }
    }
}
