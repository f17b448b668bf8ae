/*
 * Promo banner destinations whose values often differ from their names, such as GO_TO_LOYALTY
 * holding MGM and GOTO_BUYON holding CASHBACK, so string lookups must compare value, not name.
 */
package it.hype.core.model.vo.crm

enum class CrmPromoBannerLocation(val value: String) {
    GO_TO_INVESTIMENTI("INVESTMENTS"),
    GO_TO_INVESTIMENTI_TRADING("TRADING"),
    GO_TO_CONTI_DEPOSITO("DEPOSIT"),
    GOTO_BITCOIN("BITCOIN"),
    INSURANCE_SUBSCRIPTIONS("INSURANCE"),
    GO_TO_SWITCHO("SWITCHO"),
    GO_TO_CREDITBOOST("CREDIT_BOOST"),
    GO_TO_PRESTITI_PERSONALI("LOANS_V2"),
    GO_TO_MUTUI("MUTUI"),
    GO_TO_LOYALTY("MGM"),
    GOTO_BUYON("CASHBACK"),
    GO_TO_CHATBOT_BETA("GO_TO_CHATBOT_BETA")
}
