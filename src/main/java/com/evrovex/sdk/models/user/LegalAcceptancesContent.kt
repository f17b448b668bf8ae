/*
 * Holds fixed Italian and English texts for two consent prompts: one accepting the terms and
 * privacy policy, and one accepting specific contract clauses. Each prompt has a title and a
 * content string in both languages, and @JvmField exposes each of them to Java as a static field.
 */
package com.evrovex.sdk.models.user

object LegalAcceptancesContent {
    /**
     * Italian title that goes with AppImprovementContentItalian; the English pair follows.
     */
    @JvmField
	val AppImprovementTitleItalian = "Termini di Servizio e Privacy Policies"

    @JvmField
	val AppImprovementTitleEnglish = "Terms of service and privacy policy"

    /**
     * Declares acceptance of the terms and privacy policy, and requests data portability for the
     * Bitcoin wallet subscription.
     */
    @JvmField
	val AppImprovementContentItalian = "Proseguendo dichiari di aver letto ed accettato i Termini e Condizioni del servizio e l’Informativa sulla privacy. Cliccando su Accetto richiedi inoltre la portabilità dei tuoi dati personali per la sottoscrizione del portafoglio Bitcoin."

    @JvmField
	val AppImprovementContentEnglish = "By clicking on the Accept button you declare to have carefully read and accepted the Terms and Conditions and the Privacy Policy of the service. You are also requesting the portability of your personal data to subscribe to the Bitcoin wallet."

    @JvmField
	val ClientSupportTitleItalian = "Accettazione articoli"

    @JvmField
	val ClientSupportTitleEnglish = "Accept terms"

    /**
     * Lists the Terms and Conditions articles accepted explicitly under art. 1341; the English
     * variant cites the same articles.
     */
    @JvmField
	val ClientSupportContentItalian = "Ai sensi e per gli effetti degli artt. 1341 e seguenti del codice civile, dichiari di avere attentamente letto le seguenti clausole, di averne integralmente compreso il contenuto e significato e di accettare pertanto le stesse: art. 2, 3.2, 3.4, 3.6, 4, 5, 6, 7, 11, 13, 15 dei Termini e Condizioni."

    @JvmField
	val ClientSupportContentEnglish = "As per art. 1341 (et seq.) of the Italian Civil Code, you explicitly declare to have carefully read the following clauses, to have fully understood their meaning and to accept their full content: art. 2, 3.2, 3.4, 3.6, 4, 5, 6, 7, 11, 13, 15 of the Terms & Conditions."
}
