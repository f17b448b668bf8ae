package it.hype.core.model.network.exception

enum class ExceptionCode(private val code: String) {
    SESSION_EXPIRED(""),
    TOKEN_EXPIRED(""),
    OTP("AUTH100"),
    WRONG_OTP("AUTH101"),
    MERCHANT_NOT_FOUND("P2B001"),
    NO_RESOURCE(""),
    MAVRAV_ALREADY_PAID("ERRBILL008"),
    MAVRAV_COD_ID("ERRBILL009"),
    MAVRAV_AMOUNT("ERRBILL010"),
    NONE("");

    companion object {
        /**
         * Returns the first entry in declaration order whose non-empty code equals the argument; a
         * null, empty or unmatched code yields NONE.
         */
        fun getExceptionCode(code: String?): ExceptionCode {
            values().forEach {
                if (it.code.isNotEmpty() && it.code == code) return it
            }
            return NONE
        }
    }
}
