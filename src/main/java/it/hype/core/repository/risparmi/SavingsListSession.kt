/*
 * The flag lives only in memory, so the first call in each process returns true and every later
 * call returns false.
 */
package it.hype.core.repository.risparmi

object SavingsListSession {
    private var isDisclaimerInSavingsListShowable = true

    fun isDisclaimerInSavingsListShowable(): Boolean {
        val result = isDisclaimerInSavingsListShowable
        isDisclaimerInSavingsListShowable = false
        return result
    }
}
