/*
 * Lists a shop's offers from the Shop kept in the fragment's arguments and turns a tap on an offer
 * into a redirect. setupViews wires the RecyclerView, the adapter and pull-to-refresh, then either
 * fills the adapter or shows an empty-list message. Depending on the user's cashback flag, a tap
 * asks the presenter for a redirect URL, opens the offer URL directly, or starts the sign-up
 * agreement screen with the shop and offer ids. Presenter answers come back through
 * showUrlRedirectSuccess and showUrlRedirectError after onStart subscribes. onActivityCreated
 * stores the host activity that the browser paths need.
 */
package it.hype.app.mvp.buyon.shopdetail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import it.hype.app.R
import it.hype.app.fragments.BaseFragment
import it.hype.app.mvp.buyon.adapter.BuyOnOfferAdapter
import it.hype.app.mvp.buyon.agreement.BuyonAgreementPresenter
import it.hype.app.mvp.buyon.agreement.BuyonSignUpAgreementActivity
import it.hype.app.mvp.buyon.agreement.IBuyonRedirectUrlView
import it.hype.app.mvp.buyon.agreement.IBuyonUrlRedirectPresenter
import it.hype.app.mvp.buyon.util.BuyonUtility
import it.hype.app.preferences.BuyonPreferences
import it.hype.core.model.vo.buyon.shop.Offer
import it.hype.core.model.vo.buyon.shop.Shop
import it.hype.core.model.vo.buyon.transaction.BuyonConst

class BuyonShopOffer2Fragment : BaseFragment(), IBuyonRedirectUrlView,
    SwipeRefreshLayout.OnRefreshListener, BuyOnOfferAdapter.OnOfferClickListener {

    /**
     * Re-read from the arguments on every access, and null when newInstance received null.
     */
    private val shop: Shop? get() = arguments?.getParcelable(SHOP)

    private var recyclerView: RecyclerView? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Holds the most recently requested state, so a posted runnable applies the newest value even
     * if it was changed again before the runnable ran.
     */
    private var isRefreshing: Boolean = false
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var offerAdapter: BuyOnOfferAdapter? = null
    private var activity: BuyonShopDetail2Activity? = null
    private var txtTitle: TextView? = null
    var util: BuyonUtility = BuyonUtility()
    private val presenter: IBuyonUrlRedirectPresenter by lazy { BuyonAgreementPresenter() }

    private fun setRefreshing(isRefreshing: Boolean) {
        this.isRefreshing = isRefreshing
        // Posted to the view's queue so the indicator changes after pending layout work. The
        // runnable reads the field when it runs, not the argument.
        swipeRefreshLayout?.post(Runnable { swipeRefreshLayout?.isRefreshing = this@BuyonShopOffer2Fragment.isRefreshing })
    }

    override fun getLayoutResId(): Int = R.layout.fragment_buyon_shop_offer_list

    override fun setupViews(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) {
        recyclerView = findViewById(R.id.recyclerView) as RecyclerView?
        recyclerView?.setHasFixedSize(true)
        layoutManager = LinearLayoutManager(getActivity())
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout) as SwipeRefreshLayout?
        swipeRefreshLayout?.setOnRefreshListener(this)
        swipeRefreshLayout?.setColorSchemeResources(R.color.blue_app)
        txtTitle = findViewById(R.id.txt_list_titile) as TextView?
        recyclerView?.setLayoutManager(layoutManager)
        // The fragment is the adapter's click listener, so taps arrive in onOfferItemClick.
        offerAdapter = BuyOnOfferAdapter(getActivity(), this)
        recyclerView?.setAdapter(offerAdapter)
        // A missing shop or missing offers is treated as an empty list. Offers are added
        // one by one, then a single notify refreshes the list.
        if ((shop?.offers?.size ?: 0) > 0) {
            txtTitle?.visibility = View.GONE
            // The size check above ensures that shop and offers are non-null here.
            for (offer in shop!!.offers) {
                offerAdapter?.add(offer)
            }
            offerAdapter?.notifyDataSetChanged()
        } else {
            txtTitle?.visibility = View.VISIBLE
            txtTitle?.setText(R.string.non_ci_sono_offerte_per_questo_negozio)
        }
    }

    override fun getBaseTAG(): String = TAG

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws if another activity type hosts this fragment. Until this runs, the
        // browser-opening paths do nothing.
        activity = getActivity() as BuyonShopDetail2Activity
    }

    override fun onOfferItemClick(offer: Offer) {
        // Read on each tap, so a changed cashback setting takes effect on the next tap.
        val currentUser = BuyonPreferences.getPreferences(context)
        val cashBackEnable = currentUser.cashBackEnable

        if (cashBackEnable) {
            // The marker URL is resolved by the presenter from both the shop id and this offer's
            // id, whereas the information page sends no offer id.
            if (offer.urlRedirect == BuyonConst.URL_CHECK_SIGN_UP) {
                presenter.urlRedirectShop(shop?.shopId!!.toString(), offer.offerId.toString())
            } else {
                val activity = this.activity
                if (activity != null) {
                    util.openUrlRedirectInBrowser(offer.urlRedirect, activity, true)
                }
            }
        } else {
            // The agreement screen receives both ids as strings under the keys "shopId" and
            // "offerId".
            val signUpAgreement = Intent(getActivity(), BuyonSignUpAgreementActivity::class.java)
            signUpAgreement.putExtra("shopId", shop?.shopId!!.toString())
            signUpAgreement.putExtra("offerId", offer.offerId.toString())
            startActivity(signUpAgreement)
        }
    }

    override fun onRefresh() {
        // Pull-to-refresh reloads nothing and only stops the spinner, because offers come only
        // from the arguments.
        setRefreshing(false)
    }

    override fun onStart() {
        super.onStart()
        // Subscribes each time the fragment starts, so redirect answers for later taps reach this
        // view.
        presenter.subscribeUrlRedirect(this)
    }

    override fun showUrlRedirectError(e: Throwable) {
        // Shows a generic network error message. The Throwable is not used.
        Toast.makeText(activity, R.string.errore_rete, Toast.LENGTH_LONG).show()
    }

    override fun showUrlRedirectSuccess(url: String) {
        val activity = this.activity
        if (activity != null) {
            // Opens the presenter's URL like a direct offer redirect, and is skipped when no
            // activity has been stored.
            util.openUrlRedirectInBrowser(url, activity, true)
        }
    }

    companion object {
        private val TAG = BuyonShopOffer2Fragment::class.java.name
        private const val SHOP = "shop"
        fun newInstance(shop: Shop?): BuyonShopOffer2Fragment {
                val fragment = BuyonShopOffer2Fragment()
                // Kept in the arguments so the shop survives fragment recreation. A null shop
                // leads to the empty-offers message.
                fragment.arguments = Bundle().apply { putParcelable(SHOP, shop) }
                return fragment
            }
    }
}
