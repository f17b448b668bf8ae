/*
 * Ignores its string argument and always answers with ecommerceCustomerEnabled.
 */
package it.hype.app.mvp.dashboard

class CurrentStatsPredicate(private val ecommerceCustomerEnabled: Boolean) : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        return ecommerceCustomerEnabled
    }
}
