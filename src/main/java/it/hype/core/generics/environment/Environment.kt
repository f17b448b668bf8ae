package it.hype.core.generics.environment

enum class Environment {
    PRO, PRE, TEST, MOCKED;

    init {
        // Used to load the 'native-lib' library on application startup.
        System.loadLibrary("native-lib")
    }

    /**
     * Asked from the native library on every read, with the constant's name as tag.
     */
    val url: String
        get() = baseUrl(toString())

    fun isPro(): Boolean {
        return when (this) {
            PRO -> true
            else -> false
        }
    }

    companion object {

        @JvmStatic // static native method, also visible from Java
        external fun baseUrl(envTag: String): String

        /**
         * Null or unknown names fall back to PRO, so a missing setting points at production.
         */
        fun get(environmentName: String?) = values().firstOrNull {
            it.toString() == environmentName
        } ?: PRO
    }
}
