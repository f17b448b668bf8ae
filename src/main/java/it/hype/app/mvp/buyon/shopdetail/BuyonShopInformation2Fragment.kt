/*
 * Fills a shop information page from the Shop kept in the fragment's arguments and handles its
 * single redirect button. setupViews binds the views and copies the logo, description, button
 * label and terms from the shop. onActivityCreated stores the host activity, which both
 * browser-opening paths need. A click logs a tracking event, then does one of three things
 * depending on the user's cashback flag: it asks the presenter for a redirect URL, opens the shop
 * URL directly, or starts the sign-up agreement screen. Presenter answers arrive through
 * showUrlRedirectSuccess and showUrlRedirectError once onStart has subscribed this view.
 */
package it.hype.app.mvp.buyon.shopdetail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.squareup.picasso.Picasso

import it.hype.app.R
import it.hype.app.fragments.BaseFragment
import it.hype.app.mvp.buyon.agreement.BuyonAgreementPresenter
import it.hype.app.mvp.buyon.agreement.BuyonSignUpAgreementActivity
import it.hype.app.mvp.buyon.agreement.IBuyonRedirectUrlView
import it.hype.app.mvp.buyon.agreement.IBuyonUrlRedirectPresenter
import it.hype.app.mvp.buyon.util.BuyonUtility
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.preferences.BuyonPreferences
import it.hype.core.model.vo.buyon.shop.Shop
import it.hype.core.model.vo.buyon.transaction.BuyonConst

/**
 * Shows a shop's logo, description and terms, plus a button that sends the user to the shop. The
 * shop is read from the arguments that only newInstance sets.
 */
class BuyonShopInformation2Fragment : BaseFragment(), IBuyonRedirectUrlView,
    View.OnClickListener {

    /**
     * Read from the arguments on every access rather than cached, and null when newInstance
     * received null.
     */
    private val shop: Shop? get() = arguments?.getParcelable(SHOP)
    private var imgShopLogo: ImageView? = null
    private var txtShopDescription: TextView? = null
    private var txtShopTerms: TextView? = null
    private var btnExplore: Button? = null
    var util: BuyonUtility = BuyonUtility()
    private var activity: BuyonShopDetail2Activity? = null
    /**
     * Created on first use, which is the subscribe call in onStart, so subscriptions and redirect
     * requests go to the same instance.
     */
    private val presenter: IBuyonUrlRedirectPresenter by lazy { BuyonAgreementPresenter() }

    override fun getLayoutResId(): Int = R.layout.fragment_buyon_shop_detail_information

    override fun setupViews(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) {
        imgShopLogo = findViewById(R.id.info_shop_logo) as ImageView?
        txtShopDescription = findViewById(R.id.txt_shop_description) as TextView?
        txtShopTerms = findViewById(R.id.txt_shop_terms) as TextView?
        btnExplore = findViewById(R.id.btn_redirect) as Button?
        btnExplore?.setOnClickListener(this)
        // Loading is asynchronous, so the logo may appear after setupViews returns.
        Picasso.get().load(shop?.urlImage).into(imgShopLogo)
        // Kotlin's toString on a null value gives the text "null", so a missing shop or
        // description shows that text rather than nothing.
        txtShopDescription?.text = shop?.description.toString()
        // String concatenation with a null name puts "null" into the label.
        btnExplore?.text = "Vai su " + shop?.name
        // The terms list's string form without its enclosing brackets
        val terms = shop?.terms?.toString()?.let { it.substring(1, it.length - 1) } ?: ""
        // Shown only when the trimmed text is non-empty: a list [a, b] becomes "a, b" and is
        // shown, while [] becomes "" and is hidden, as is a missing shop or terms list.
        txtShopTerms?.visibility = if ((terms.isEmpty())) View.GONE else View.VISIBLE
        txtShopTerms?.text = terms
    }

    override fun getBaseTAG(): String = TAG

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws if another activity type hosts this fragment. Until this runs, the
        // browser-opening paths find a null activity and do nothing.
        activity = getActivity() as BuyonShopDetail2Activity
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_redirect -> {
                // Preferences are read at click time, so a cashback flag changed elsewhere applies
                // on the next click.
                val currentUser: BuyonPreferences = BuyonPreferences.getPreferences(context)
                val cashBackEnable: Boolean = currentUser.cashBackEnable
                val userInfo: MutableMap<String, String> = HashMap<String, String>()
                userInfo["merchant"] = shop?.name ?: ""
                // Runs on every button click before the branch, with an empty merchant name if the
                // shop is missing.
                HypeMixPanel.track("BUYON_REDIRECT_TO", userInfo)
                if (cashBackEnable) {
                    // The marker URL is not opened. Instead the presenter resolves a real URL from
                    // the shop id with no offer id, and the answer returns through
                    // showUrlRedirectSuccess or showUrlRedirectError.
                    if (shop?.urlRedirect == BuyonConst.URL_CHECK_SIGN_UP) {
                        presenter.urlRedirectShop(shop?.shopId!!.toString(), null)
                    } else {
                        val activity = this.activity
                        if (activity != null) {
                            util.openUrlRedirectInBrowser(shop?.urlRedirect, activity, true)
                        }
                    }
                } else {
                    // Without cashback the user goes to the agreement screen. A missing shop or
                    // shop id makes the click do nothing.
                    val shopId = shop?.shopId ?: return
                    val signUpAgreement = Intent(getActivity(), BuyonSignUpAgreementActivity::class.java)
                    signUpAgreement.putExtra("shopId", shopId.toString())
                    startActivity(signUpAgreement)
                }
            }

            else -> {}
        }
    }

    override fun onStart() {
        super.onStart()
        // Registers this view for presenter callbacks each time the fragment starts, so answers to
        // later redirect requests are delivered here.
        presenter.subscribeUrlRedirect(this)
    }

    override fun showUrlRedirectError(e: Throwable) {
        // Shows a generic network error message. The Throwable is neither shown nor logged.
        Toast.makeText(activity, R.string.errore_rete, Toast.LENGTH_LONG).show()
    }

    override fun showUrlRedirectSuccess(url: String) {
        val activity = this.activity
        if (activity != null) {
            // Opens the presenter's URL the same way as a direct redirect, and is skipped when no
            // activity has been stored.
            util.openUrlRedirectInBrowser(url, activity, true)
        }
    }

    companion object {
        /**
         * Full class name, returned by getBaseTAG.
         */
        private val TAG = BuyonShopInformation2Fragment::class.java.name
        private const val SHOP = "shop"
        /**
         * The shop may be null and is kept in the fragment's arguments, so a recreated page reads it back.
         */
        fun newInstance(shop: Shop?): BuyonShopInformation2Fragment {
            val fragment = BuyonShopInformation2Fragment()
            fragment.arguments = Bundle().apply { putParcelable(SHOP, shop) }
            return fragment
        }
    }
}
