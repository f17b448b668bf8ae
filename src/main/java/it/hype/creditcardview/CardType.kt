package it.hype.creditcardview

/**
 * Circuit of a card. [AUTO] lets [CreditCardView] detect it from the number, [NONE] shows no logo.
 */
enum class CardType {
    AUTO,
    VISA,
    MASTERCARD,
    NONE;

    companion object {
        private val VISA_PREFIX = Regex("^4")

        // 51-55, and the 2-series range 2221-2720.
        private val MASTERCARD_PREFIX = Regex("^(5[1-5]|222[1-9]|22[3-9]\\d|2[3-6]\\d{2}|27[01]\\d|2720)")

        /**
         * The circuit of a card number, read from its leading digits; spaces are ignored, so
         * "4111 1" gives VISA and "5500 00" MASTERCARD. An unknown or too short prefix gives NONE.
         */
        fun typeMatcher(cardNumber: String): CardType {
            val digits = cardNumber.replace(" ", "")
            return when {
                VISA_PREFIX.containsMatchIn(digits) -> VISA
                MASTERCARD_PREFIX.containsMatchIn(digits) -> MASTERCARD
                else -> NONE
            }
        }
    }
}
