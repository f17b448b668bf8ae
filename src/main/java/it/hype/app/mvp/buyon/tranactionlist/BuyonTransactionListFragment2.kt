/*
 * Shows the user's purchase transactions as a paged list, split into pending, completed and denied
 * groups. setupViews binds the views and the layout manager, then setList builds the adapter and
 * an endless-scroll listener that asks the presenter for the next page. onStart attaches this
 * fragment to the presenter, and onResume starts the first load while all three groups are still
 * empty. Each page arrives in loadTransactionData, which sorts it by type code into the shared
 * lists and passes the grouped map to the adapter. Both the data and error callbacks hide the
 * footer spinner and show the empty-list message when the adapter has no items.
 */
package it.hype.app.mvp.buyon.tranactionlist

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.rahatarmanahmed.cpv.CircularProgressView
import it.hype.app.R
import it.hype.app.components.decoration.FirstLastRoundedDecoration
import it.hype.app.components.listener.EndlessRecyclerGridOnScrollListener
import it.hype.app.fragments.BaseFragment
import it.hype.app.model.buyon.Transaction
import it.hype.app.mvp.buyon.adapter.BuyOnTransactionListAdapter

class BuyonTransactionListFragment2 : BaseFragment(), ITransactionListView, View.OnClickListener {

  private var recyclerView: RecyclerView? = null

  private var endlessRecyclerOnScrollListener: EndlessRecyclerGridOnScrollListener? = null

  private var progressView: RelativeLayout? = null

  internal var handler: Handler? = null

  private var errorMsgLayout: ConstraintLayout? = null

  private var transaction: Transaction? = null
  var mAdapter: BuyOnTransactionListAdapter? = null
  private var layoutManager: LinearLayoutManager? = null
  private var txtTransaction: TextView? = null
  private var loaderLayout: FrameLayout? = null
  private var rotateImg: CircularProgressView? = null
  private var txtNoTransactionMade: TextView? = null
  /**
   * These three lists keep growing across pages, since each loaded page is appended to them. All
   * three empty means nothing has loaded yet.
   */
  private var pendingList: MutableList<Transaction> = ArrayList()
  private var completedList: MutableList<Transaction> = ArrayList()
  private var deniedList: MutableList<Transaction> = ArrayList()

  /**
   * Maps each group key to one of the three lists above. It holds the same list objects, so the
   * adapter sees every appended page.
   */
  private var map: MutableMap<String, List<Transaction>> = HashMap()
  /**
   * Created on first use, which is the subscribe call in onStart.
   */
  private val presenter : ITransactionListPresenter by lazy {  TransactionListPresenter() }


  private fun recallBuyonTransactionLoader() {
    // The adapter's current item count is the offset of the next page. For example, after one full
    // page of 15 items the request asks from index 15.
    presenter.getTransactionList(mAdapter?.getItemCount().toString())
  }


  private fun setEndlessScrollListener(endlessRecyclerOnScrollListener: EndlessRecyclerGridOnScrollListener) {
    recyclerView?.addOnScrollListener(endlessRecyclerOnScrollListener)
  }

  @SuppressLint("NewApi")
  private fun setList() {
    val fragmentActivity = activity
    // An adapter exists only while the fragment is attached to an activity. Otherwise every later
    // mAdapter call does nothing.
    mAdapter = if (fragmentActivity != null) {
      BuyOnTransactionListAdapter(fragmentActivity, requireActivity())
    } else {
      null
    }
    recyclerView?.setAdapter(mAdapter)

    // The listener reads layoutManager, so setList must run after layoutManager is assigned in
    // setupViews.
    val listener =  object : EndlessRecyclerGridOnScrollListener(layoutManager) {
      override fun onLoadMore(currentPage: Int, totalItemsCount: Int) {
        showFooter(true)
        recallBuyonTransactionLoader()
      }
    }
    endlessRecyclerOnScrollListener = listener

    setEndlessScrollListener(listener)
  }

  override fun setupViews(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) {
    progressView = findViewById(R.id.progress_layout) as RelativeLayout?
    errorMsgLayout = findViewById(R.id.layout_error_msg) as ConstraintLayout?
    txtNoTransactionMade = findViewById(R.id.txt_error_msg) as TextView?
    txtTransaction = findViewById(R.id.txt_transfer_cash_back) as TextView?
    rotateImg = findViewById(R.id.img_rotate) as CircularProgressView?

    loaderLayout = findViewById(R.id.loader_layout) as FrameLayout?

    recyclerView = findViewById(R.id.recyclerView) as RecyclerView?
    recyclerView?.addItemDecoration(FirstLastRoundedDecoration())
    layoutManager = LinearLayoutManager(getActivity())
    recyclerView?.setLayoutManager(layoutManager)
    // Kept last because setList needs the layout manager created just above.
    setList()
  }

  override fun getBaseTAG(): String {
    return TAG
  }

  override fun getLayoutResId(): Int {
    return R.layout.fragment_buyon_shop_category_list2
  }

  override fun loadTransactionData(transactionList: ArrayList<Transaction>) {
    showFooter(false)

    // The lists are put in again on every call. After this, reading from the map returns the same
    // objects the fields point to.
    map[KEY_COMPLETED] = completedList
    map[KEY_PENDING] = pendingList
    map[KEY_DENIED] = deniedList

    try {

      if (transactionList.size != 0) {

        for (trans in transactionList) {

          // Type "P" goes to pending and "A" goes to completed. Any other code falls through to
          // denied.
          if (trans.type.equals("P")) {
            pendingList = map[KEY_PENDING] as MutableList<Transaction>
            pendingList.add(trans)

          } else if (trans.type.equals("A")) {
            completedList = map[KEY_COMPLETED] as MutableList<Transaction>
            completedList.add(trans)

          } else {
            deniedList = map[KEY_DENIED] as MutableList<Transaction>
            deniedList.add(trans)
          }
        }
        // The adapter is refilled only when the page has rows. An empty page leaves the adapter as
        // it was.
        mAdapter?.fillData(map)

      }
    } catch (e: Exception) {
      e.printStackTrace()
    }

    // The message shows only when nothing has loaded at all. For example, an empty first page
    // shows it, while an empty later page keeps the rows already on screen.
    if (mAdapter != null && mAdapter!!.getItemCount() == 0) {
      errorMsgLayout?.setVisibility(View.VISIBLE)
      txtNoTransactionMade?.setText(R.string.no_transaction_made)
    } else {
      errorMsgLayout?.setVisibility(View.GONE)
    }

    mAdapter?.notifyDataSetChanged()
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
  }

  override fun onClick(v: View) {

  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    val id = item.getItemId()
    // The menu action is consumed but triggers nothing.
    return if (id == R.id.action_menu) {
      true
    } else super.onOptionsItemSelected(item)
  }

  override fun onResume() {
    super.onResume()
    // Here the offset is the count of child views currently laid out, not the adapter count. On a
    // first resume with no rows it is "0". Once rows have loaded, later pages come from the scroll listener.
    if (pendingList.isEmpty() && completedList.isEmpty() && deniedList.isEmpty()) {
      presenter.getTransactionList(recyclerView?.getLayoutManager()?.getChildCount().toString())
    }
  }

  override fun onStart() {
    super.onStart()
    // The view is attached before onResume makes the first request, so that request's result has a
    // receiver.
    presenter.subscribe(this)
  }

  override fun showError(e: Throwable) {
    showFooter(false)
    // The error itself is not shown. Rows that have already loaded stay visible, and only an empty
    // adapter shows the no-transactions message.
    if (mAdapter != null && mAdapter!!.getItemCount() == 0) {
      errorMsgLayout?.setVisibility(View.VISIBLE)
      txtNoTransactionMade?.setText(R.string.no_transaction_made)
    } else {
      errorMsgLayout?.setVisibility(View.GONE)
    }
  }

  fun showFooter(isVisible: Boolean) {
    progressView?.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
  }


  companion object {
    private val TAG = BuyonTransactionListFragment2::class.java.getName()
    /**
     * These keys are the group names the adapter receives in the map.
     */
    const val KEY_COMPLETED = "COMPLETED"
    const val KEY_PENDING = "PENDING"
    const val KEY_DENIED = "DENIED"

    fun getInstance(transaction: Transaction): BuyonTransactionListFragment2 {
      val fragment = BuyonTransactionListFragment2()
      fragment.transaction = transaction
      return fragment
    }

    fun getInstance(): BuyonTransactionListFragment2 {
      return BuyonTransactionListFragment2()
    }

    fun getInstance(amount: String): BuyonTransactionListFragment2 {
      return BuyonTransactionListFragment2()
    }
  }


}
