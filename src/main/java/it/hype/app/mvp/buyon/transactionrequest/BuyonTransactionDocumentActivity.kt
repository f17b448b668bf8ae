/*
 * Shows one BuyonPayments item by reading it from the launching intent and putting a
 * BuyonTransactionDocumentFragment2 built from it into the container view.
 */
package it.hype.app.mvp.buyon.transactionrequest

import android.os.Bundle
import it.hype.app.R
import it.hype.app.SecondaryActivity
import it.hype.core.model.vo.buyon.transaction.BuyonPayments

class BuyonTransactionDocumentActivity : SecondaryActivity() {

	private var buyonPayments: BuyonPayments? = null
	private var fragment: BuyonTransactionDocumentFragment2? = null

	override fun getLayoutResId(): Int = R.layout.activity_shop_list

	override fun setupContent(savedInstanceState: Bundle?) {
		// The extra is read only while no payment is held. If "document" is missing, no fragment
		// is made and the container stays empty.
		if (buyonPayments == null) {
			buyonPayments = intent.extras?.getParcelable("document")
		}
		fragment = buyonPayments?.let { transaction ->
			BuyonTransactionDocumentFragment2.getInstance(transaction)
		}
		fragment?.let { supportFragmentManager.beginTransaction().replace(R.id.container, it, it.baseTAG).commit() }
	}
}
