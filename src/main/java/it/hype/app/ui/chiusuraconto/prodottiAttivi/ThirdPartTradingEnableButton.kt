/*
 * Two keys naming the document and IBAN inputs that gate a button.
 */
package it.hype.app.ui.chiusuraconto.prodottiAttivi

enum class ThirdPartTradingEnableButton{
    DOCUMENT, IBAN
}
