/*
 * Lists the four loan menu entries as menu action types.
 */
package it.hype.app.ui.loan

import it.hype.app.util.MenuActionType

enum class LoanActionType : MenuActionType {
    CREDIT_BOOST,
    LOANS_V2,
    LOANS_YOUNITED,
    MUTUI
}
