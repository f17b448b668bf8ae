package it.hype.core.model.vo

/**
 * FIRST_ACCESS = primo accesso
 * STRONG = login completo
 * FAST = login rapido
 * BIO = inserimento password
 * SECOND_STEP = onetimePassword
 * LOGGED = loggati e post navigation effettuati
 * POST_LOGGED = loggati ma da ripulire, navigation non effettuata, attesa di promise action
 */
enum class LoginState(val type: String) {
    /**
     * Each type string equals the constant's name, so either one can be used for matching.
     */
    FIRST_ACCESS("FIRST_ACCESS"),
    STRONG("STRONG"),
    FAST("FAST"),
    BIO("BIO"),
    SECOND_STEP("SECOND_STEP"),
    LOGGED("LOGGED"),
    POST_LOGGED("POST_LOGGED");
}
