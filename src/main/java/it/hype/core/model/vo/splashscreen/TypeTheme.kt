/*
 * Maps each theme choice to its stored integer code.
 */
package it.hype.core.model.vo.splashscreen

enum class TypeTheme(val code: Int) {
    SYSTEM(0),
    LIGHT(1),
    DARK(2);

    companion object {
        /**
         * An unmatched code, such as 7, falls back to SYSTEM.
         */
        operator fun invoke(code: Int) = TypeTheme.values().firstOrNull { it.code == code } ?: SYSTEM
    }
}
