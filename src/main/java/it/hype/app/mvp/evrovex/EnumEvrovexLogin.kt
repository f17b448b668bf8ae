package it.hype.app.mvp.evrovex

enum class EnumEvrovexLogin(val value: String) {
    SIGN_UP("sign up"), LOGIN("login"), LOGOUT("logout");

    /**
     * For example, LOGIN gives "Evrovex login".
     */
    val tag: String
        get() = "Evrovex $value"
}
