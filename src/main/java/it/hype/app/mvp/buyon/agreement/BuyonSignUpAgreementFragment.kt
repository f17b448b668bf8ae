/*
 * Shows the Buyon agreement texts and, when the agree button is pressed, asks the presenter for a
 * sign-up, then for a redirect URL for the shop and offer, which it opens in a browser before
 * finishing the activity. The fragment registers itself as both the sign-up and the redirect
 * listener in onStart and unsubscribes in onDestroy. While a request runs, the back key and the up
 * arrow are disabled. A network error turns them back on, while a BuyonException closes the
 * screen. The cash-back preference is set to true on sign-up success and to false on sign-up
 * failure.
 */
package it.hype.app.mvp.buyon.agreement

import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.github.rahatarmanahmed.cpv.CircularProgressView
import it.hype.app.R
import it.hype.app.fragments.BaseFragment
import it.hype.app.mvp.buyon.util.BuyonUtility
import it.hype.app.preferences.BuyonPreferences
import it.hype.components.views.HypeTextView
import it.hype.core.model.util.exception.BuyonException

class BuyonSignUpAgreementFragment : BaseFragment(), IBuyonAgreementView, IBuyonRedirectUrlView {


    /**
     * Created on first use and kept for the fragment's whole life, so every subscribe and
     * unsubscribe call goes to the same presenter.
     */
    private val presenter: BuyonAgreementPresenter by lazy { BuyonAgreementPresenter() }

    private var mToolbar: Toolbar? = null
    private var txtAgreement: HypeTextView? = null
    private var txtAgreementTwo: HypeTextView? = null
    private var btnAgree: Button? = null
    private var progressView: CircularProgressView? = null
    // Read from the arguments, so a fragment the system recreates keeps them
    private val shopId: String? get() = arguments?.getString(BuyonSignUpAgreementActivity.SHOP_ID)
    private val offerId: String? get() = arguments?.getString(BuyonSignUpAgreementActivity.OFFER_ID)


    /**
     * Written only by newInstance, and holds the last fragment that call built.
     */
    private var fragment: BuyonSignUpAgreementFragment? = null

    companion object {


        private val TAG = BuyonSignUpAgreementFragment::class.java.name

        /**
         * No arguments are set here, so shopId and offerId read as null on the returned fragment.
         */
        fun getInstance() : BuyonSignUpAgreementFragment
        {
            return BuyonSignUpAgreementFragment()
        }
    }

    override fun getBaseTAG() : String = TAG

    /**
     * Binds the views, fills both agreement texts and wires the agree button that starts the whole
     * sign-up and redirect flow.
     */
    override fun setupViews(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) {
        mToolbar = findViewById(R.id.toolbar_actionbar) as Toolbar?
        txtAgreement = findViewById(R.id.txt_agreement) as HypeTextView?
        txtAgreementTwo = findViewById(R.id.txt_agreement_two) as HypeTextView?
        btnAgree = findViewById(R.id.btn_agree) as Button?
        progressView = findViewById(R.id.progress_view) as CircularProgressView?

        val buyonUtil = BuyonUtility()
        // Html.fromHtml turns the agreement markup into styled text for the text views.
        val agreementHtml = Html.fromHtml(buyonUtil.buyonAgreement)
        val agreementTwoHtml = Html.fromHtml(buyonUtil.buyonAgreementTwo)

        txtAgreement?.text = agreementHtml
        txtAgreementTwo?.text = agreementTwoHtml


        // The order matters: show the spinner, hide the up arrow and block the back key, so that
        // nothing can leave the screen before the request answers.
        btnAgree?.setOnClickListener {
            startLoadingView(true)
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
            // Without focus in touch mode the view would not take focus, and the key listener
            // below would never receive the back key.
            view?.isFocusableInTouchMode  = true
            view?.requestFocus()
            // Swallow the back key while the sign-up request is running
            view?.setOnKeyListener(object: View.OnKeyListener {
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent?) : Boolean {
                    if ( keyCode == KeyEvent.KEYCODE_BACK ) {
                        return true
                    }
                    return false
                }
            })

            // The answer comes back through showSignUpSuccess or showSignUpError.
            presenter.getSignUp()
        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_buyon_agreement
    }

    /**
     * Puts the ids in the arguments of a newly created fragment, not of the receiver, and returns
     * that new fragment.
     */
    fun newInstance(shopId: String, offerId: String?) : BuyonSignUpAgreementFragment {
        fragment = BuyonSignUpAgreementFragment()

        fragment!!.arguments = Bundle().apply {
            putString(BuyonSignUpAgreementActivity.SHOP_ID, shopId)
            putString(BuyonSignUpAgreementActivity.OFFER_ID, offerId)
        }

        return fragment!!
    }

    /**
     * Lets the fragment receive options menu callbacks from its toolbar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Subscribes both listeners again on every start, then makes the fragment's toolbar the
     * activity's action bar with the up arrow shown and the title hidden.
     */
    override fun onStart() {
        super.onStart()
        presenter.subscribe(this)
        presenter.subscribeUrlRedirect(this)
        (activity as AppCompatActivity).setSupportActionBar(mToolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending sign-up or redirect request, so its answer does not reach this fragment
        presenter.unsubscribe()
    }

    /**
     * Shows the up arrow again and replaces the key listener that swallows back with one that
     * hands back to the activity.
     */
    private fun enableAndroidBackButton() {
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        // Taking focus works only because focusableInTouchMode was already set, either in the
        // click handler or in showSignUpError.
        view?.requestFocus()
        view?.setOnKeyListener( object: View.OnKeyListener  {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    activity?.onBackPressed()

                    return true
                }
                return false
            }
        })
    }

    /**
     * For a BuyonException, the server message is shown and the screen closes. Any other error
     * keeps the screen open with back enabled, and the agree button can be pressed again.
     */
    override fun showSignUpError(e: Throwable) {
        startLoadingView(false)

        BuyonPreferences.getPreferences(context).putCashBackEnable(false)

        if (e is BuyonException)
        {
            Toast.makeText(activity, e.errMsg, Toast.LENGTH_LONG).show()
            activity?.onBackPressed()
        } else {
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            view?.isFocusableInTouchMode  = true
            enableAndroidBackButton()
            Toast.makeText(activity, R.string.errore_rete, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The spinner is hidden, but back stays blocked until the redirect request answers.
     */
    override fun showSignUpSuccess() {
        startLoadingView(false)

        BuyonPreferences.getPreferences(context).putCashBackEnable(true)

        // A null shopId is passed on as the text "null".
        presenter.urlRedirectShop(shopId.toString(), offerId)
    }

    /**
     * Only the spinner needs hiding here, because showSignUpSuccess already restored the button
     * text.
     */
    override fun showUrlRedirectError(e: Throwable) {
        progressView?.visibility = View.GONE
        enableAndroidBackButton()
        Toast.makeText(activity, R.string.errore_rete, Toast.LENGTH_LONG).show()
    }

    /**
     * Opens the URL with the activity as context, then always finishes the activity, even if that
     * activity is gone.
     */
    override fun showUrlRedirectSuccess(url: String) {
        progressView?.visibility = View.GONE

        val buyonUtil = BuyonUtility()
        activity?.let {
            buyonUtil.openUrlRedirectInBrowser(url,
                    it, true)
        }

        activity?.finish()
    }

    /**
     * For example, start = true shows the spinner and empties the button text. start = false hides
     * the spinner and restores the accept label.
     */
    private fun startLoadingView(start: Boolean)
    {
        progressView?.visibility = if ( start ) View.VISIBLE else View.GONE
        btnAgree?.text = if ( start ) "" else resources.getString(R.string.accept_and_continue)
    }
}
