/*
 * Input-source kinds looked up from a raw string, with NONE as the fallback.
 */
package it.hype.core.model.vo.contideposito

enum class DepositiInputType(private val inputType: String) {
  FROM_API("FROM_API"),
  LOCAL("LOCAL"),
  FREE_TEXT("FREE_TEXT"),
  NONE("");

  companion object {
    /**
     * Operator form allows DepositiInputType["LOCAL"]; unknown or null text yields NONE, never
     * null.
     */
    operator fun get(inputType: String?): DepositiInputType {
      values().forEach {
        if (it.inputType == inputType) return it
      }
      return NONE
    }
  }
}
