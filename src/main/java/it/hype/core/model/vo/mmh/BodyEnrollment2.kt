/*
 * The companion invoke operator lets BodyEnrollment2(bankAccounts) wrap the accounts in an Access
 * itself.
 */
package it.hype.core.model.vo.mmh

data class BodyEnrollment2(
    val access: Access
){
    companion object{
        operator fun invoke(bankAccounts: List<BankAccount>): BodyEnrollment2 {
            val access = Access(bankAccounts)
            return BodyEnrollment2(access)
        }
    }
}
