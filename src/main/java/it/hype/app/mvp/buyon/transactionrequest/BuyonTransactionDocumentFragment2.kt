/*
 * Displays a payment's net cashback amount and its transaction list below a collapsing app bar. A
 * button opens the payment's document URL, and a menu item opens an assistance screen. getInstance
 * sets the payment directly on the new instance. setupViews then binds the views, runs setList to
 * attach the list and amount text, runs setCollapseLayout to configure the app bar, and finally
 * fills a fresh adapter with the transactions. onStart installs the toolbar as the activity's
 * action bar each time the fragment starts.
 */
package it.hype.app.mvp.buyon.transactionrequest

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.rahatarmanahmed.cpv.CircularProgressView
import com.google.android.material.appbar.AppBarLayout
import com.lb.auto_fit_textview.AutoResizeTextView
import it.hype.app.BuyonAssistenceActivity
import it.hype.app.R
import it.hype.app.fragments.BaseFragment
import it.hype.app.mvp.buyon.adapter.BuyOnTransactionDoumentListAdapter
import it.hype.app.mvp.buyon.util.BuyonUtility
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.components.views.HypeTextView
import it.hype.core.model.vo.buyon.transaction.BuyonPayments
import it.hype.core.repository.UrlsStaticRepository
import org.koin.android.ext.android.inject
import timber.log.Timber

class BuyonTransactionDocumentFragment2 : BaseFragment(), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener {

	/**
	 * Both are filled only from getInstance or left null. strMessage is shown as the request
	 * message in setList.
	 */
	private var strCashBackAmount: String? = null
	private var strMessage: String? = null
	private var paymentList: BuyonPayments? = null
	/**
	 * Pixel sizes computed in setCollapseLayout: the theme's actionBarSize, 280dp, 34dp and the
	 * app bar's total scroll range.
	 */
	private var actionBarHeightPx: Int = 0
	private var collapseHeightPx: Int = 0
	private var topMessage: Int = 0
	private var mMaxScrollSize: Int = 0
	/**
	 * Resolved lazily through Koin on first use, which happens when the assistance menu item is
	 * selected.
	 */
	private val urlsStaticRepository: UrlsStaticRepository by inject()

	private var swipeRefreshLayout: SwipeRefreshLayout? = null
	private var recyclerView: RecyclerView? = null
	private var layoutManager: LinearLayoutManager? = null
	var mAdapter: BuyOnTransactionDoumentListAdapter? = null
	private var errorMsgLayout: NestedScrollView? = null
	private var appbarLayout: AppBarLayout? = null
	private var amountLayout: View? = null
	private var view2: View? = null
	private var cashBackPanel: LinearLayout? = null
	private var mToolbar: Toolbar? = null

	private var txtCashBackAmt: AutoResizeTextView? = null
	private var txtCashbackRequest: HypeTextView? = null
	private var spannableTxtCashBack: AutoResizeTextView? = null
	private var btnDoucmentURL: Button? = null
	private var progressView: CircularProgressView? = null

	override fun getLayoutResId(): Int = R.layout.fragment_buyon_transaction_request_pdf

	override fun getBaseTAG(): String = TAG

	override fun setupViews(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) {

		mToolbar = findViewById(R.id.toolbar) as Toolbar?
		view2 = findViewById(R.id.view2)

		txtCashBackAmt = findViewById(R.id.txt_cashBack) as AutoResizeTextView?

		spannableTxtCashBack = findViewById(R.id.spendable_cashback_amoumt) as AutoResizeTextView?
		amountLayout = findViewById(R.id.top)
		appbarLayout = findViewById(R.id.app_bar) as AppBarLayout?
		cashBackPanel = findViewById(R.id.puoi_spend_panel) as LinearLayout?
		progressView = findViewById(R.id.progress_view) as CircularProgressView?
		swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout) as SwipeRefreshLayout?
		swipeRefreshLayout?.setOnRefreshListener(this)
		swipeRefreshLayout?.setColorSchemeResources(R.color.blue_app)
		errorMsgLayout = findViewById(R.id.layout_error_msg) as NestedScrollView?

		txtCashbackRequest = findViewById(R.id.txt_cash_back_request_msg) as HypeTextView?
		btnDoucmentURL = findViewById(R.id.btn_pdf) as Button?
		btnDoucmentURL?.setOnClickListener(this)
		// The non-null cast requires app_bar to exist inside a CoordinatorLayout. Installing a
		// Behavior here gives setCollapseLayout an AppBarLayout.Behavior to cast and configure.
		val appBarLayout = appbarLayout?.layoutParams as CoordinatorLayout.LayoutParams
		appBarLayout.setBehavior(object : AppBarLayout.Behavior() {
		})

		// setList must run first, because it assigns recyclerView, which the adapter below is
		// attached to.
		setList()
		setCollapseLayout()

		// Replaces the adapter that setList attached, so the transactions added next go into the
		// adapter the list shows. When there is no activity, this is null and nothing is shown.
		mAdapter = activity?.let { BuyOnTransactionDoumentListAdapter(it) }
		recyclerView?.adapter = mAdapter
		// Adds nothing when paymentList or its transactions is null, as after the fragment
		// is recreated without the payment fields set.
		paymentList?.transactions?.forEach {
			mAdapter?.add(it)
		}
		// A single full refresh after all the adds.
		mAdapter?.notifyDataSetChanged()
	}

	override fun onClick(v: View) {
		when (v.id) {
			R.id.btn_pdf -> {

				// Hands the payment's document URL to whichever app handles ACTION_VIEW for it.
				val builder = Intent(Intent.ACTION_VIEW, Uri.parse(paymentList?.documentUrl))
				startActivity(builder)

			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
		// fragment.
		setHasOptionsMenu(true)
	}

	@Deprecated("Deprecated in Java")
	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.transaction_menu, menu)
		// Tints the first item of transaction_menu, so that menu must have at least one item.
		menu.getItem(0).setIcon(getHypeDrawable(R.drawable.icon_faq, R.color.stone_lightest))
		super.onCreateOptionsMenu(menu, inflater)
	}

	@Deprecated("Deprecated in Java")
	override fun onOptionsItemSelected(item: MenuItem): Boolean =	when (item.itemId) {
		R.id.action_buyon -> {
			// The resulting URL is passed to BuyonAssistenceActivity under the "help_url" extra.
			val url = urlsStaticRepository.getBuyOnAssistance("http://beta.cashback.example/")
			var intent = Intent(activity, BuyonAssistenceActivity::class.java)
			intent.putExtra("help_url", url)
			startActivity(intent)
			true
		}
		else -> super.onOptionsItemSelected(item)
	}

	override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {}

	override fun onRefresh() {
		// Stops the spinner at once. Nothing is reloaded, so a swipe never changes the list.
		swipeRefreshLayout?.isRefreshing = false
	}

	private fun setCollapseLayout() {
		appbarLayout?.addOnOffsetChangedListener(this)
		val param = appbarLayout?.layoutParams as CoordinatorLayout.LayoutParams
		val behaviour = param.behavior as AppBarLayout.Behavior
		// Returning false stops the user from dragging the app bar itself. It can still move with
		// scrolling content.
		behaviour.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
			override fun canDrag(appBarLayout: AppBarLayout): Boolean {
				return false
			}
		})
		// The !! throws if app_bar was not found.
		mMaxScrollSize = appbarLayout!!.totalScrollRange
		//collapse layout height
		collapseHeightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280f, resources.displayMetrics).toInt()
		val styledAttributes = activity?.theme?.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
		// Falls back to 0 when there is no activity or theme. recycle then releases the
		// TypedArray.
		actionBarHeightPx = styledAttributes?.getDimension(0, 0f)?.toInt() ?: 0
		styledAttributes?.recycle()
		// At a density of 3.0, 34dp becomes 102px.
		topMessage = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 34f, resources.displayMetrics).toInt()
	}

	override fun onStart() {
		super.onStart()
		(activity as AppCompatActivity).setSupportActionBar(mToolbar)
		(activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
		(activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
		(activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
		mToolbar?.setNavigationOnClickListener {
			// Hides the keyboard before delegating to the activity's back handling.
			setSoftKeyboardVisibility(false)
			Timber.v("Actvity Move: home back")
			activity?.onBackPressed()
		}
		mToolbar?.setNavigationIcon(R.drawable.icon_left_arrow)
	}

	@SuppressLint("NewApi")
	@Suppress("DEPRECATION")
	private fun setList() {
		recyclerView = findViewById(R.id.recyclerView) as RecyclerView?
		spannableTxtCashBack?.text = BuyonUtility.getBuyonAmount(paymentList?.netCashback) + " \u20ac"
		txtCashbackRequest?.text = strMessage

		layoutManager = LinearLayoutManager(activity)
		recyclerView?.layoutManager = layoutManager
		mAdapter = activity?.let { BuyOnTransactionDoumentListAdapter(it) }
		recyclerView?.adapter = mAdapter

	}

	companion object {
		/**
		 * The class's full name, returned by getBaseTAG and used by the activity as the fragment's
		 * transaction tag.
		 */
		private val TAG = BuyonTransactionDocumentFragment2::class.java.name

		/**
		 * Sets the fields directly rather than through arguments, so they are not saved with the
		 * fragment's state.
		 */
		fun getInstance(paymentTransaction: BuyonPayments): BuyonTransactionDocumentFragment2 =
			BuyonTransactionDocumentFragment2().apply {
				strCashBackAmount = paymentTransaction.netCashback
				paymentList = paymentTransaction
			}

	}
}
