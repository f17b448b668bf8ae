/*
 * The kinds of functionality a FunctionalityRow can stand for: cashback or MGM.
 */
package it.hype.core.model.vo.menu

enum class MenuFunctionalityType {
    CASHBACK,
    MGM
}
