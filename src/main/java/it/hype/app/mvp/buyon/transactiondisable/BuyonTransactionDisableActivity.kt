/*
 * Reads the "amount" and "errorMsg" extras from the launching intent and shows them in a
 * BuyonTransactionDisabledFragment2 placed in this screen's container. setupContent stores both
 * extras in fields and then hands them to loadTransactionDisableFragment.
 */
package it.hype.app.mvp.buyon.transactiondisable

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import it.hype.app.R
import it.hype.app.SecondaryActivity

@StabilityInferred(parameters = 0)
class BuyonTransactionDisableActivity : SecondaryActivity() {

        internal var amount: String? = null
    internal var message: String? = null
        override fun getLayoutResId(): Int = R.layout.activity_shop_list

        private fun loadTransactionDisableFragment(amount: String?, message: String?) {
            val fragment =
                BuyonTransactionDisabledFragment2.getInstance(amount!!, message!!)
            // replace swaps out any fragment already in R.id.container instead of stacking a
            // second one on top of it.
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        }

        override fun setupContent(savedInstanceState: Bundle?) {
            val extras = intent.extras
            amount = extras?.getString("amount")
            message = extras?.getString("errorMsg")
            loadTransactionDisableFragment(this.amount, this.message)
        }

}
