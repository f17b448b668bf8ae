/*
 * Names the two operation types; toString returns the lowercase value, so DEPOSIT gives "deposit".
 */
package it.hype.core.model.vo.incassa

enum class IncassaTypeAction ( private val type: String){
        DEPOSIT("deposit"),
        WITHDRAW("withdraw");

        override fun toString(): String {
                return type
        }
}
