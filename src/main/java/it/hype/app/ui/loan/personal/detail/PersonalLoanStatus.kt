/*
 * Maps each personal loan status to the label string it carries.
 */
package it.hype.app.ui.loan.personal.detail

enum class PersonalLoanStatus(val value: String) {
    ENDED("Estinto"),
    ACTIVE("Attivo")
}
