/*
 * Kinds of loan menu card, each holding an identical string in type.
 */
package it.hype.core.model.vo.loans

/**
 * Menu card type
 */
enum class LoansMenuType(
    val type: String
){
    CREDIT_BOOST("CREDIT_BOOST"),
    LOANS_V2("LOANS_V2"),
    MUTUI("MUTUI")
}
