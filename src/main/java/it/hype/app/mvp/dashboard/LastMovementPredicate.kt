/*
 * Ignores its argument; true exactly when ecommerceCustomerEnabled is false.
 */
package it.hype.app.mvp.dashboard

class LastMovementPredicate(private val ecommerceCustomerEnabled: Boolean) : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        return !ecommerceCustomerEnabled
    }
}
