/*
 * Shows the user's buyon payment requests in a list that loads more pages as the user scrolls.
 * setupViews binds the views and then calls setList, which builds the adapter and the
 * endless-scroll listener. The first page is requested from onResume or pull-to-refresh, and only
 * while the adapter is empty; scrolling requests later pages, using the adapter's item count as
 * the offset. The presenter, subscribed in onStart, answers through loadTransactionRequestData or
 * showError. Results are split by status into pending and completed lists, shared with the adapter
 * through a map, and an empty-state message replaces the list when nothing is loaded.
 */
package it.hype.app.mvp.buyon.transactionrequest

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.rahatarmanahmed.cpv.CircularProgressView
import it.hype.app.R
import it.hype.app.components.decoration.FirstLastRoundedDecoration
import it.hype.app.components.listener.EndlessRecyclerGridOnScrollListener
import it.hype.app.fragments.BaseFragment
import it.hype.app.mvp.buyon.adapter.BuyOnTransactionRequestAdapter
import it.hype.app.util.showToast
import it.hype.core.model.vo.buyon.transaction.BuyonPayments

class BuyonTransactionRequestListFragment2 : BaseFragment(), ITransactionRequestListView, SwipeRefreshLayout.OnRefreshListener, BuyOnTransactionRequestAdapter.OnBuyonRequestClickListener {

    companion object {
        private val TAG = BuyonTransactionRequestListFragment2::class.java.name
        fun getInstance() = BuyonTransactionRequestListFragment2()

        fun getInstance(amount: String): BuyonTransactionRequestListFragment2 =
                BuyonTransactionRequestListFragment2().apply {
                    cashbackAmount = amount
                }

        /**
         * Values of BuyonPayments.status, also used as the map keys; any status other than "0" is
         * filed as paid.
         */
        const val KEY_PAID = "1"
        const val KEY_NOT_PAID = "0"
    }

    private var cashbackAmount: String? = null
    var mAdapter: BuyOnTransactionRequestAdapter? = null

    private var endlessRecyclerOnScrollListener: EndlessRecyclerGridOnScrollListener? = null
    private var recyclerView: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var progressView: RelativeLayout? = null
    private var errorMsgLayout: ConstraintLayout? = null
    private var txtTransaction: TextView? = null
    private var layoutManager: LinearLayoutManager? = null
    private var rotateImg: CircularProgressView? = null
    private var loaderLayout: FrameLayout? = null
    private var txtNoRequestmade: TextView? = null
    private var isRefreshing: Boolean = false
    /**
     * Both lists keep growing across pages, because each delivered page is appended rather than
     * replacing earlier ones.
     */
    private var pendingList: MutableList<BuyonPayments> = mutableListOf()
    private var completedList: MutableList<BuyonPayments> = mutableListOf()
    /**
     * Holds the same two list instances under the status keys, so the adapter receives the
     * accumulated pending and completed payments on every fillData call.
     */
    private var map: MutableMap<String, List<BuyonPayments>> = hashMapOf()
    private val presenter: ITransactionRequestListPresenter by lazy {
        TransactionRequestListPresenter()
    }

    private fun recallBuyonTransactionPaymentLoader() {
        // The offset is the number of items already shown, so after one full page of 15 the next
        // request sends "15". If mAdapter is null, the nullable Int converts to the string "null".
        presenter.getTransactionRequestList(mAdapter?.itemCount.toString())
    }


    private fun setEndlessScrollListener(endlessRecyclerOnScrollListener: EndlessRecyclerGridOnScrollListener) {
        recyclerView?.addOnScrollListener(endlessRecyclerOnScrollListener)
    }


    @SuppressLint("NewApi")
    private fun setList() {

        recyclerView = findViewById(R.id.recyclerView) as RecyclerView?
        layoutManager = LinearLayoutManager(activity)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.addItemDecoration(FirstLastRoundedDecoration())
        // Starts the spinner before any data arrives. It only appears if swipeRefreshLayout was
        // bound first, which is why setupViews calls setList last.
        setRefreshing(true)
        mAdapter = context?.let { BuyOnTransactionRequestAdapter(it, this) }
        recyclerView?.adapter = mAdapter

        // page and totalItemsCount are ignored; the footer spinner is shown and the offset comes
        // from the adapter count instead.
        endlessRecyclerOnScrollListener = object : EndlessRecyclerGridOnScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                showFooter(true)
                recallBuyonTransactionPaymentLoader()
            }
        }
        setEndlessScrollListener(endlessRecyclerOnScrollListener as EndlessRecyclerGridOnScrollListener)

    }


    private fun setRefreshing(refreshing: Boolean) {
        isRefreshing = refreshing
        // The posted runnable reads the field when it runs, not the argument. So if true and then
        // false are posted back to back, both runs apply the latest value, false.
        swipeRefreshLayout?.post {
            swipeRefreshLayout?.isRefreshing = isRefreshing
        }
    }

    override fun setupViews(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) {
        progressView = findViewById(R.id.progress_layout) as RelativeLayout?
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout) as SwipeRefreshLayout?
        swipeRefreshLayout?.setOnRefreshListener(this)
        swipeRefreshLayout?.setColorSchemeResources(R.color.blue_app)

        errorMsgLayout = findViewById(R.id.layout_error_msg) as ConstraintLayout?
        txtTransaction = findViewById(R.id.txt_transfer_cash_back) as TextView?
        txtNoRequestmade = findViewById(R.id.txt_error_msg) as TextView?
        rotateImg = findViewById(R.id.img_rotate) as CircularProgressView?
        loaderLayout = findViewById(R.id.loader_layout) as FrameLayout?

        setList()
    }

    override fun getBaseTAG(): String = TAG

    override fun getLayoutResId() = R.layout.fragment_buyon_shop_category_list2

    /**
     * Stops both spinners, appends the page to the status lists and refreshes the adapter, then
     * chooses between the list and the empty-state message.
     */
    override fun loadTransactionRequestData(paymentList: ArrayList<BuyonPayments>) {
        setRefreshing(false)
        showFooter(false)
        // Re-inserting the current instances keeps the map and the fields pointing at the same
        // lists, so the casts inside the loop return exactly these lists.
        map[KEY_NOT_PAID] = pendingList
        map[KEY_PAID] = completedList

        try {
            // An empty page skips fillData, so the visibility check below relies only on the items
            // already held by the adapter.
            if (paymentList.isNotEmpty()) {
                for (buyonPayment in paymentList) {
                    if (buyonPayment.status == KEY_NOT_PAID) {
                        pendingList = map[KEY_NOT_PAID] as MutableList<BuyonPayments>
                        pendingList.add(buyonPayment)
                    } else {
                        completedList = map[KEY_PAID] as MutableList<BuyonPayments>
                        completedList.add(buyonPayment)
                    }

                }
                mAdapter?.fillData(map)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // An empty first page hides the whole refresh layout. Because of that, pull-to-refresh is
        // not reachable while the message is shown.
        if (mAdapter?.itemCount == 0) {
            errorMsgLayout?.visibility = View.VISIBLE
            txtNoRequestmade?.setText(R.string.no_request_made)
            swipeRefreshLayout?.visibility = View.GONE
        } else {
            errorMsgLayout?.visibility = View.GONE
            swipeRefreshLayout?.visibility = View.VISIBLE
        }
        mAdapter?.notifyDataSetChanged()
    }


    override fun onBuyonRequestClick(payments: BuyonPayments) {
        try {
            val intent = Intent(activity, BuyonTransactionDocumentActivity::class.java)
            // The whole payment is handed to the document screen under the "document" key.
            intent.putExtra("document", payments)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure to open the document screen is reported with the network-error string.
            showToast(R.string.errore_rete, Toast.LENGTH_SHORT)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true);
    }


    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The action_menu item is consumed without doing anything.
            R.id.action_menu -> return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRefresh() {
        // Pulling to refresh reloads only when nothing is loaded; otherwise it just stops the
        // spinner, and the loaded items stay as they are.
        if (mAdapter?.itemCount == 0) {
            recallBuyonTransactionPaymentLoader()
        } else setRefreshing(false)
    }

    override fun onResume() {
        super.onResume()
        // The first page is requested only while nothing is loaded; later pages come from scrolling.
        if (mAdapter?.itemCount == 0) recallBuyonTransactionPaymentLoader()
    }

    override fun onStart() {
        super.onStart()
        // Runs before onResume, so the view is attached to the presenter by the time the first
        // request can be made.
        presenter.subscribe(this)
    }

    /**
     * Uses the same empty-versus-list visibility rule as loadTransactionRequestData, so a failed
     * later page keeps the items already shown.
     */
    override fun showError(e: Throwable) {
        e.printStackTrace()
        setRefreshing(false)
        showFooter(false)
        if (mAdapter?.itemCount == 0) {
            errorMsgLayout?.visibility = View.VISIBLE
            txtNoRequestmade?.setText(R.string.no_request_made)
            swipeRefreshLayout?.visibility = View.GONE

        } else {
            errorMsgLayout?.visibility = View.GONE
            swipeRefreshLayout?.visibility = View.VISIBLE
        }
    }

    fun showFooter(show: Boolean) {
        // The footer is the progress layout shown while a further page loads.
        progressView?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
