/*
 * Shows a cashback amount and a message taken from the fragment's arguments, along with an app bar
 * whose help icon opens an assistance screen and a two-tab pager of transaction lists. setupViews
 * binds the views and fills in the text through setList. onActivityCreated builds the tab adapter,
 * adds both list fragments to the pager, links the TabLayout to it and restyles the tab titles, so
 * it expects pager and indicator to be bound already. The string factory keeps its values in the
 * arguments, while the Transaction factory only sets a field.
 */
package it.hype.app.mvp.buyon.transactiondisable

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import it.hype.app.BuyonAssistenceActivity
import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.components.formatCurrencyMultiSource
import it.hype.app.fragments.BaseFragment
import it.hype.app.model.buyon.Transaction
import it.hype.app.mvp.buyon.adapter.BuyOnTransactionListAdapter
import it.hype.app.mvp.buyon.cashbackrequest.BuyonTransactionCategory2Fragment
import it.hype.app.mvp.buyon.tranactionlist.BuyonTransactionListFragment2
import it.hype.app.mvp.buyon.transactionrequest.BuyonTransactionRequestListFragment2
import it.hype.app.util.getHypeDrawable
import it.hype.components.views.FontUtil
import it.hype.components.views.HypeTextView
import it.hype.core.repository.UrlsStaticRepository

import org.koin.android.ext.android.getKoinScope

@StabilityInferred(parameters = 0)
class BuyonTransactionDisabledFragment2 : BaseFragment() {

    private var layoutManager: LinearLayoutManager? = null
    private var txtCashBackAmt: HypeTextView? = null
    private var txtCashbackRequest: HypeTextView? = null
    private var view2: View? = null
    private var amount_layout: View? = null
    private var progressView: RelativeLayout? = null
    /**
     * Each access reads the arguments again, so this is null when the fragment came from the
     * Transaction factory, which never sets arguments.
     */
    internal val strMessage: String? get() = arguments?.getString(MESSAGE)
    internal val strCashBackAmount: String? get() = arguments?.getString(CASHBACK_AMOUNT)
    /**
     * Set only by getInstance(Transaction); because it is a plain field, it is not kept in the
     * arguments bundle.
     */
    internal var transaction: Transaction? = null
    private var mAdapter: BuyOnTransactionListAdapter? = null
    private var tabAdapter: BuyonTransactionCategory2Fragment.BuyonTransactionCategoryAdapter? = null
    internal var pager: ViewPager? = null
    internal var indicator: TabLayout? = null
    /**
     * Resolved from the Koin scope on first use, which is the first tap on the help icon.
     */
    private val urlsStaticRepository: UrlsStaticRepository by lazy {
        getKoinScope().get()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_buyon_transaction_disabled

    override fun getBaseTAG(): String = TAG

    override fun setupViews(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) {
        findViewById<HypeAppBar>(R.id.hypeappbar).apply {
            this.setNavigationOnClickListener { activity?.onBackPressed() }
            // When toolbarLayout is null, no help icon is added to the bar.
            toolbarLayout?.let { toolbarLayout ->
                toolbarLayout.menuAdHoc(
                    icon = R.drawable.icon_faq,
                    action = {
                        val buyOnHelpUrl =
                            urlsStaticRepository.getBuyOnAssistance("http://beta.buyon.it/")
                        startActivity(
                            Intent(activity, BuyonAssistenceActivity::class.java).apply {
                                // The help address is looked up on every tap and passed to
                                // BuyonAssistenceActivity under the "help_url" extra.
                                putExtra("help_url", buyOnHelpUrl)
                            }
                        )
                    }
                )
            }
        }
        view2 = findViewById(R.id.view2)
        txtCashBackAmt = findViewById(R.id.txt_cashBack)
        spannableTxtCashBack = findViewById(R.id.spendable_cashback_amoumt)
        amount_layout = findViewById(R.id.top)
        cashBackPanel = findViewById(R.id.puoi_spend_panel)
        progressView = findViewById(R.id.progress_layout)
        txtCashbackRequest = findViewById(R.id.txt_cash_back_request_msg)
        pager = findViewById(R.id.pager)
        indicator = findViewById(R.id.indicator)
        // setList has to run after the lookups above; before them spannableTxtCashBack and
        // txtCashbackRequest are still null, and their safe calls would set nothing.
        setList()
    }

    /**
     * Walks the TabLayout's first child, the strip of tab views, and each tab's direct children,
     * giving every TextView found the medium typeface. It assumes that child and each tab are
     * ViewGroups; otherwise the casts throw.
     */
    private fun changeTabsFont(indicator: TabLayout) {
        val vg = indicator.getChildAt(0) as ViewGroup
        val tabsCount = vg.childCount
        for (j in 0 until tabsCount) {
            val vgTab = vg.getChildAt(j) as ViewGroup
            val tabChildsCount = vgTab.childCount
            for (i in 0 until tabChildsCount) {
                val tabViewChild = vgTab.getChildAt(i)
                if (tabViewChild is TextView) {
                    tabViewChild.typeface = FontUtil.getTypeFace(
                        requireContext(),
                        FontUtil.FontType.MEDIUM
                    )
                }
            }
        }
    }

    private var cashBackPanel: LinearLayout? = null

    private var spannableTxtCashBack: HypeTextView? = null

    @SuppressLint("NewApi")
    private fun setList() {
        // If the cashback argument is absent, the safe call yields null, and that null is what
        // gets assigned as the text.
        spannableTxtCashBack?.text = strCashBackAmount?.formatCurrencyMultiSource()
        txtCashbackRequest?.text = strMessage
        layoutManager = LinearLayoutManager(activity)
        // The adapter is created only while the fragment is attached to an activity; otherwise
        // mAdapter stays null.
        mAdapter = activity?.let { BuyOnTransactionListAdapter(it, requireActivity()) }

    }

    /**
     * Tabs follow the order of addFragment: the transaction list comes first, then the request
     * list. If tabAdapter is null, nothing is added and the pager's adapter is set to null.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        tabAdapter?.addFragment(BuyonTransactionListFragment2.getInstance())
        tabAdapter?.addFragment(BuyonTransactionRequestListFragment2.getInstance())
        viewPager.adapter = tabAdapter
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // CONTENT is a companion field shared through BuyonTransactionCategory2Fragment, and every
        // call here overwrites it.
        BuyonTransactionCategory2Fragment.CONTENT = resources.getStringArray(R.array.transaction_category_tab)
        // childFragmentManager nests the page fragments inside this fragment rather than in the
        // activity.
        tabAdapter = BuyonTransactionCategory2Fragment.BuyonTransactionCategoryAdapter(childFragmentManager)
        pager?.let { setupViewPager(it) }

        // setupWithViewPager creates the tabs from the pager's adapter, so changeTabsFont must
        // come after it for the tab views to exist.
        indicator?.setupWithViewPager(pager)
        changeTabsFont(indicator!!)
    }

    companion object {

        private val TAG = BuyonTransactionDisabledFragment2::class.java.name
        private const val CASHBACK_AMOUNT = "cashBackAmount"
        private const val MESSAGE = "msg"

        /**
         * No arguments are set here, so strMessage and strCashBackAmount are null and setList
         * fills both texts with null.
         */
        fun getInstance(transaction: Transaction): BuyonTransactionDisabledFragment2 {
            val fragment = BuyonTransactionDisabledFragment2()
            fragment.transaction = transaction
            return fragment
        }

        /**
         * Both values are stored in the arguments, so a recreated fragment has them too; setList
         * reads them during setupViews.
         */
        fun getInstance(cashBackAmount: String, msg: String): BuyonTransactionDisabledFragment2 {
            val fragment = BuyonTransactionDisabledFragment2()
            fragment.arguments = Bundle().apply {
                putString(CASHBACK_AMOUNT, cashBackAmount)
                putString(MESSAGE, msg)
            }
            return fragment
        }
    }
}
