/*
 * Shows a two-column grid of shops for one category query and loads it page by page through a
 * presenter, which answers through showShopList or showError. The query comes from the fragment
 * arguments in onCreate; setupViews then binds the views, starts the refresh spinner, builds the
 * adapter and asks for the first page. Each request uses the adapter's current item count as
 * offset, so new pages append after the shops already shown. The presenter is subscribed in
 * onStart and unsubscribed in onStop, and tapping a shop opens its detail screen.
 */
package it.hype.app.mvp.buyon.shopcategory

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import it.hype.app.R
import it.hype.app.components.listener.EndlessRecyclerGridOnScrollListener
import it.hype.app.fragments.BaseFragment
import it.hype.app.mvp.buyon.adapter.BuyonShopListAdapter
import it.hype.app.mvp.buyon.shopdetail.BuyonShopDetail2Activity
import it.hype.app.mvp.buyon.shoplist.BuyOnShopActivity
import it.hype.core.model.vo.buyon.shop.Shop

class BuyonShopsFilterListFragment : BaseFragment(), IBuyonShopListView, SwipeRefreshLayout.OnRefreshListener, BuyonShopListAdapter.OnBuyOnShopClickListener {

    private var recyclerView: RecyclerView? = null
    private var buyOnActivity: BuyOnShopActivity? = null
    /**
     * Created on first use, so one presenter lives as long as this fragment instance.
     */
    private val presenter: IBuyonShopListPresenter by lazy { BuyonShopListPresenter() }
    private var shopListAdapter: BuyonShopListAdapter? = null
    private var layoutManager: GridLayoutManager? = null
    private var progressView: RelativeLayout? = null
    /**
     * Latest requested spinner state; the runnable posted in setRefreshing reads it when it runs,
     * not when it was posted.
     */
    private var isRefreshing = false
    private var endlessRecyclerOnScrollListener: EndlessRecyclerGridOnScrollListener? = null
    private var fragment: BuyonShopsFilterListFragment? = null

    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var errorMsgLayout: RelativeLayout? = null
    private var txtErrorMsg: TextView? = null

    /**
     * Category sent with every request; an empty value means no category filter.
     */
    private var query: String = ""

    override fun getLayoutResId() = R.layout.fragment_buyon_shop_category_list
    override fun getBaseTAG() = TAG

    private fun recallShopListLoader(category: String?) {
        // The offset is the number of shops already shown, so after 20 shops the next request
        // sends "20"; query is a non-null String at every call here, so the !! does not throw.
        presenter.getShopList(shopListAdapter?.itemCount.toString(), category!!)
    }

    private fun setEndlessScrollListener(listener: EndlessRecyclerGridOnScrollListener) {
        recyclerView?.addOnScrollListener(listener)
    }

    override fun onStart() {
        super.onStart()
        presenter.subscribe(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.unsubscribe()
    }

    override fun setupViews(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) {
        recyclerView = findViewById(R.id.recyclerView) as RecyclerView?
        progressView = findViewById(R.id.progress_layout) as RelativeLayout?

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout) as SwipeRefreshLayout?
        swipeRefreshLayout?.setOnRefreshListener(this)
        swipeRefreshLayout?.setColorSchemeResources(R.color.blue_app)

        errorMsgLayout = findViewById(R.id.layout_error_msg) as RelativeLayout?
        txtErrorMsg = findViewById(R.id.txt_error_msg) as TextView?

        setRefreshing(true)

        setList()
        presenter.checkBuyOnEnable()
    }

    @SuppressLint("NewApi")
    private fun setList() {
        layoutManager = GridLayoutManager(activity, 2)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.setItemViewCacheSize(20)
        recyclerView?.isDrawingCacheEnabled = true
        recyclerView?.layoutManager = layoutManager
        shopListAdapter = BuyonShopListAdapter(activity?.applicationContext, this)
        recyclerView?.adapter = shopListAdapter

        // "Selezionati" stands for no category filter
        query = if (query.equals("Selezionati", ignoreCase = true)) {
            ""
        } else {
            query
        }

        recallShopListLoader(query)

        // On each load-more callback the footer spinner appears and the next page is requested;
        // showShopList or showError hides the footer again.
        endlessRecyclerOnScrollListener = object : EndlessRecyclerGridOnScrollListener(layoutManager) {
            override fun onLoadMore(current_page: Int, totalItemsCount: Int) {
                showFooter(true)
                recallShopListLoader(query)
            }
        }
        setEndlessScrollListener(endlessRecyclerOnScrollListener as EndlessRecyclerGridOnScrollListener)
    }

    fun showFooter(show: Boolean) {
        progressView?.setVisibility(if (show) View.VISIBLE else View.GONE)
    }

    override fun showShopList(shopList: ArrayList<Shop>) {
        setRefreshing(false)
        showFooter(false)
        for (i in shopList.indices) {
            shopListAdapter?.add(shopList[i])
        }
        // Items are appended before this check, so an empty adapter means the first page came back
        // empty; the grid is then swapped for the no-shops message, while an empty later page
        // leaves the list shown.
        if (shopListAdapter?.getItemCount() == 0 && shopList.size == 0) {
            swipeRefreshLayout?.setVisibility(View.GONE)
            errorMsgLayout?.setVisibility(View.VISIBLE)
            txtErrorMsg?.setText(R.string.non_ci_sono_negozi_per_la_categoria_selezionata)
        } else {
            errorMsgLayout?.setVisibility(View.GONE)
            swipeRefreshLayout?.setVisibility(View.VISIBLE)
        }
        shopListAdapter?.notifyDataSetChanged()
    }

    private fun setRefreshing(isRefreshing: Boolean) {
        this.isRefreshing = isRefreshing
        // Posted so the change runs on the view's message queue; if true and then false are set
        // before it runs, both posts apply false.
        swipeRefreshLayout?.post {
            swipeRefreshLayout?.isRefreshing = this@BuyonShopsFilterListFragment.isRefreshing
        }
    }

    override fun showError(e: Throwable) {
        setRefreshing(false)
        showFooter(false)
        // buyOnActivity is set in onActivityCreated, so it holds the host activity only once that
        // callback has run.
        Toast.makeText(buyOnActivity, R.string.errore_rete, Toast.LENGTH_LONG).show()
    }

    /**
     * The query is put in the new instance's arguments, so a page the pager recreates keeps it;
     * onCreate reads it back and setList uses it when the views are set up.
     */
    fun newInstance(content: String): BuyonShopsFilterListFragment {
        val instance = BuyonShopsFilterListFragment()
        fragment = instance
        instance.arguments = Bundle().apply { putString(QUERY, content) }
        return instance
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Missing arguments or a missing key yield an empty query, meaning no category filter.
        query = arguments?.getString(QUERY).orEmpty()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws unless the host activity is a BuyOnShopActivity.
        buyOnActivity = activity as BuyOnShopActivity
    }

    override fun onRefresh() {
        // Pull-to-refresh reloads only when nothing is listed yet, for example after an error;
        // with shops already shown it just stops the spinner and fetches nothing.
        if (shopListAdapter != null && shopListAdapter?.getItemCount() == 0) {
            recallShopListLoader(query)
        } else {
            setRefreshing(false)
        }
    }

    companion object {
        private val TAG = BuyonShopsFilterListFragment::class.java.name
        /**
         * Argument key shared by newInstance and onCreate.
         */
        private const val QUERY = "query"
    }

    /**
     * Opens the detail screen with the tapped shop passed as an intent extra.
     */
    override fun onBuyonShopClick(shops: Shop) {
        val intent = Intent(activity, BuyonShopDetail2Activity::class.java)
        intent.putExtra("Shops", shops)
        startActivity(intent)
    }

}
