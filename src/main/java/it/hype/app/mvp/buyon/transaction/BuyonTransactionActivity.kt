/*
 * Fetches the cashback amount through the presenter, then shows a category fragment or hands off
 * to a disable screen. setupContent shows the loader and starts the request, and the presenter
 * answers through showLoader, showCashBack or showError. onStop detaches the presenter and records
 * whether a request was still in flight, so onStart can repeat it after reattaching.
 */
package it.hype.app.mvp.buyon.transaction

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import it.hype.app.R
import it.hype.app.SecondaryActivity
import it.hype.app.mvp.buyon.cashbackrequest.BuyonTransactionCategory2Fragment
import it.hype.app.mvp.buyon.transactiondisable.BuyonTransactionDisableActivity
import it.hype.core.generics.getHypeLocale
import it.hype.core.generics.getSum
import it.hype.core.model.vo.buyon.transaction.CashBackAmount

class BuyonTransactionActivity : it.hype.app.SecondaryActivity(), ITransactionView {

    private val presenter: ITransactionPresenter by lazy { TransactionPresenter() }
    private var loaderView: FrameLayout? = null
    private var message: String? = null
    /**
     * True when the loader was visible at stop, so the result may have been dropped while the
     * presenter was detached.
     */
    private var requestStopped = false

    override fun onStart() {
        super.onStart()
        this.presenter.subscribe(this)
        if (requestStopped) {
            requestStopped = false
            presenter.getCashBackAmount()
        }
    }

    override fun onStop() {
        super.onStop()
        // The loader is visible only between the start of a request and its result, so a visible
        // loader here means the request has not finished.
        requestStopped = loaderView?.visibility == View.VISIBLE
        this.presenter.unsubscribe()
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        loaderView = findViewById(R.id.loader_view)
        loaderView?.visibility = View.VISIBLE
        // The error text is built once here and is passed on only in the disable branch.
        message = resources.getString(R.string.cashback_error_limit, "10 €")
        presenter.getCashBackAmount()
    }

    override fun showCashBack(response: CashBackAmount) {
        "${response.active}".toDouble().run {
            if (this >= 10.0) {
                loadFragment("${response.active}")
            } else {
                val intent = Intent(this@BuyonTransactionActivity, BuyonTransactionDisableActivity::class.java)
                intent.putExtra("amount", getSum(response.active.toString(), getHypeLocale()))
                intent.putExtra("errorMsg", message)
                startActivity(intent)
                finish()
            }
        }

    }

    override fun showError(e: Throwable) {
        e.printStackTrace()
        // On error the fragment still loads, with a null amount.
        loadFragment(null)
    }

    override fun showLoader(isLoading: Boolean) {
        loaderView?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun getLayoutResId(): Int = R.layout.activity_shop_list

    private fun loadFragment(amount: String?) {
        val frag = BuyonTransactionCategory2Fragment.getInstance(amount)
        // The fragment is replaced, so each call leaves a single fragment in the container.
        supportFragmentManager.beginTransaction().replace(R.id.container, frag).commit()
    }
}
