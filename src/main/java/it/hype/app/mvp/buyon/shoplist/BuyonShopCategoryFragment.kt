/*
 * Runs a shop browsing screen that has a tabbed pager of category pages above a search area with a
 * horizontal category strip and a two-column shop grid. setupViews binds the views, creates the
 * working lists and asks the presenter for category titles. onActivityCreated builds the pager
 * adapter over listCategory, so titles later added by showShopCategoryList become tabs. A keyboard
 * search goes to the presenter, and its results come back through showShopSearchCategoryList.
 * Tapping a strip category then calls onClickAction, which rebuilds the grid from the selected
 * categories, using uniqueList so that no shop appears twice.
 */
package it.hype.app.mvp.buyon.shoplist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.github.rahatarmanahmed.cpv.CircularProgressView
import com.google.android.material.tabs.TabLayout

import it.hype.app.R
import it.hype.app.fragments.BaseFragment
import it.hype.app.mvp.buyon.adapter.BuyonShopListAdapter
import it.hype.app.mvp.buyon.adapter.SearchItemAdapter
import it.hype.app.mvp.buyon.shopcategory.BuyonShopsFilterListFragment
import it.hype.app.mvp.buyon.shopdetail.BuyonShopDetail2Activity
import it.hype.app.mvp.buyon.transaction.BuyonTransactionActivity
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.core.model.vo.buyon.shop.Shop
import it.hype.core.model.vo.buyon.shop.ShopCategory

import org.apache.commons.text.StringEscapeUtils

import timber.log.Timber

@StabilityInferred(parameters = 0)
class BuyonShopCategoryFragment : BaseFragment(), IBuyonShopCategoryView, SearchItemAdapter.OnClickAction, BuyonShopListAdapter.OnBuyOnShopClickListener {
	private var mToolbar: Toolbar? = null
	private var searchCategoryList: RecyclerView? = null
	private var pager: ViewPager? = null
	private var loaderView: FrameLayout? = null
	private var searchCategoryTab: RecyclerView? = null
	private var searchBarPic: ImageView? = null
	private var searchListLayout: LinearLayout? = null
	private var indicator: TabLayout? = null
	private var searchBar: EditText? = null
	private var shopListAdapter: BuyonShopListAdapter? = null
	private var searchItemAdapter: SearchItemAdapter? = null
	private var adapter: BuyonShopCategoryAdapter? = null
	private var activity: BuyOnShopActivity? = null
	/**
	 * Categories from the latest non-empty search result, cleared and refilled by
	 * showShopSearchCategoryList.
	 */
	var mCategoryList: ArrayList<ShopCategory>? = null
	private var layoutManager: GridLayoutManager? = null
	private lateinit var listCategory: ArrayList<String>
	private var errorLayout: ConstraintLayout? = null
	/**
	 * Shops gathered from categories before duplicates are removed, so the same shop can appear
	 * here more than once.
	 */
	var selectedList: ArrayList<Shop>? = null
	/**
	 * Shops already pushed into shopListAdapter; showCategories checks it with contains, so
	 * duplicates are detected by Shop equality.
	 */
	var uniqueList: ArrayList<Shop>? = null
	private var searchLoadingIcon: CircularProgressView? = null

	/**
	 * Every shop of the latest search, shown when no category in the strip is selected.
	 */
	var fullList = ArrayList<Shop>()

	/**
	 * Built on first access, so the presenter is not created before setupViews or onStart touches
	 * it.
	 */
	private val presenter: IBuyonShopCategoryPresenter by lazy {
		BuyonShopCategoryPresenter()
	}

	companion object {
		private val TAG: String = BuyonShopCategoryFragment::class.java.name

		fun getInstance(): BuyonShopCategoryFragment = BuyonShopCategoryFragment()
	}

	@Deprecated("Deprecated in Java")
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		// Throws ClassCastException if the fragment is hosted by any other activity type.
		activity = getActivity() as BuyOnShopActivity

		// The adapter keeps the same listCategory reference, so titles appended later show up once
		// notifyDataSetChanged is called; listCategory must already be set by setupViews here or
		// the lateinit access throws.
		adapter = BuyonShopCategoryAdapter(childFragmentManager, listCategory)
		pager?.adapter = adapter
		adapter?.notifyDataSetChanged()
		indicator?.setupWithViewPager(pager)
	}

	/**
	 * Clears the grid and refills it from the current strip selection; e.g. A with shops s1,s2 and
	 * B with s2,s3 selected gives s1,s2 after A, then selectedList s1,s2,s2,s3 and only s3 added
	 * after B.
	 */
	override fun onClickAction(category: ShopCategory) {
		var size = searchItemAdapter?.selected?.size
		uniqueList?.clear()
		selectedList?.clear()
		shopListAdapter?.clear()
		shopListAdapter?.notifyDataSetChanged()
		// size is null when searchItemAdapter is null, which does not equal 0, so the full list is
		// not shown in that case.
		if (size == 0) {
			for (element in fullList) {
				showCategories(fullList)
			}
		}
		// The !! throws if searchItemAdapter or its selected list is null.
		for (i in 0 until searchItemAdapter?.selected!!.size) {
			selectedList?.addAll(searchItemAdapter?.selected!![i].shops)
			showCategories(selectedList!!)
		}
		shopListAdapter?.notifyDataSetChanged()
	}

	override fun onBuyonShopClick(shops: Shop) {
		val intent: Intent = Intent(getActivity(), BuyonShopDetail2Activity::class.java)
		intent.putExtra("Shops", shops)
		startActivity(intent)
	}

	inner class BuyonShopCategoryAdapter(fm: FragmentManager, private var categoryArray: ArrayList<String>) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
		override fun getCount(): Int = categoryArray.size

		/**
		 * Each page gets its tab title as the argument, read through the outer adapter field,
		 * which holds this adapter once onActivityCreated has run.
		 */
		override fun getItem(position: Int): Fragment {
			return BuyonShopsFilterListFragment().newInstance(adapter?.getPageTitle(position).toString())
		}

		override fun getPageTitle(position: Int): CharSequence {
			// The modulo maps any position onto an existing title index.
			return categoryArray[position % categoryArray.size]
		}
	}

	private fun setList() {
		// Two columns per row in the search result grid.
		layoutManager = GridLayoutManager(getActivity(), 2)

		searchCategoryList?.setHasFixedSize(true)
		searchCategoryList?.setItemViewCacheSize(20)
		searchCategoryList?.setDrawingCacheEnabled(true)

		searchCategoryList?.layoutManager = layoutManager

		shopListAdapter = BuyonShopListAdapter(getActivity()?.applicationContext, this)
		searchCategoryList?.adapter = shopListAdapter
	}

	private fun setSearchBar() {
		searchBar = findViewById(R.id.search_bar) as EditText?
		searchBar?.isCursorVisible = false
		searchBar?.clearFocus()
		// The cursor stays hidden until the user taps the field.
		searchBar?.setOnClickListener {
			searchBar?.isCursorVisible = true
			searchBar?.requestFocus()
		}

		searchLoadingIcon = findViewById(R.id.search_loading_view) as CircularProgressView?
		searchItemAdapter = SearchItemAdapter(getActivity(), this)
		searchCategoryTab?.adapter = searchItemAdapter

		searchBarPic = findViewById(R.id.search_icon) as ImageView?
		searchBarPic?.setImageDrawable(getHypeDrawable(R.drawable.icon_search, R.color.stone_lightest))

		// Gaining focus restores the hint and shows the keyboard, and losing focus hides it.
		searchBar?.setOnFocusChangeListener { view, hasFocus ->
			if (hasFocus) {
				context?.let { searchBar?.setHintTextColor(ContextCompat.getColor(it, R.color.cloudy_blue)) }
				searchBar?.setHint(R.string.cerca_hint)
				val inputMethodManager = getActivity()?.applicationContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

				inputMethodManager.showSoftInput(searchBar, InputMethodManager.SHOW_IMPLICIT)
			} else {
				val inputMethodManager = getActivity()?.applicationContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
				inputMethodManager.hideSoftInputFromWindow(searchBar?.getWindowToken(), 0)
			}
		}
		// Only the search IME action is handled and consumed; other actions return false so
		// default handling still runs.
		searchBar?.setOnEditorActionListener { v, actionId, event ->
			val searchQuery = if (TextUtils.isEmpty(v.text)) "" else v.text.toString()

			when (actionId) {
				EditorInfo.IME_ACTION_SEARCH -> {
					// A non-empty query shows the spinner until showShopSearchCategoryList hides
					// it; an empty query instead hides the results and error areas.
					if (!searchQuery.isNullOrEmpty()) {
						searchLoadingIcon?.visibility = View.VISIBLE
						presenter.getShopSearchList(searchQuery)
						setSoftKeyboardVisibility(this, false)
					} else {
						searchLoadingIcon?.visibility = View.INVISIBLE
						searchListLayout?.visibility = View.GONE
						errorLayout?.visibility = View.GONE
						setSoftKeyboardVisibility(this, false)
						searchBar?.isCursorVisible = false
					}
					return@setOnEditorActionListener true
				}
				else -> return@setOnEditorActionListener false
			}
		}
	}

	/**
	 * Adds each shop not yet in uniqueList to both uniqueList and the grid adapter, keeping
	 * first-seen order, so calling it again with the same list adds nothing.
	 */
	private fun showCategories(list: ArrayList<Shop>) {
		for (i in 0 until list.size) {
			if (!uniqueList!!.contains(list[i])) {
				uniqueList!!.add(list[i])
				shopListAdapter?.add(list[i])
			}

		}
		shopListAdapter?.notifyDataSetChanged()
	}

	@Deprecated("Deprecated in Java")
	override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
		R.id.action_buyon -> {
			val intent = Intent(getActivity(), BuyonTransactionActivity::class.java)
			startActivity(intent)
			true
		}

		else -> super.onOptionsItemSelected(item)
	}

	override fun onStart() {
		super.onStart()
		// Subscribed here and unsubscribed in onStop, so presenter callbacks are tied to the
		// visible lifecycle.
		presenter.subscribe(this)

		(getActivity() as AppCompatActivity).setSupportActionBar(mToolbar)
		(getActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
		(getActivity() as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
		(getActivity() as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
		// Hides the keyboard before going back so it does not stay open over the previous screen.
		mToolbar?.setNavigationOnClickListener {
			setSoftKeyboardVisibility(this, false)
			Timber.v("Actvity Move home back")
			getActivity()?.onBackPressed()
		}
	}

	override fun setupViews(
		inflater: LayoutInflater?,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	) {
		// Binds views and creates the lists that every later callback relies on; it runs before
		// the presenter request at the end.
		mToolbar = findViewById(R.id.toolbar_actionbar) as Toolbar?
		loaderView = findViewById(R.id.loader_view) as FrameLayout?
		pager = findViewById(R.id.pager) as ViewPager?
		searchCategoryTab = findViewById(R.id.search_category) as RecyclerView?
		searchCategoryList = findViewById(R.id.search_category_list) as RecyclerView?
		searchListLayout = findViewById(R.id.search_layout) as LinearLayout?
		indicator = findViewById(R.id.indicator) as TabLayout?
		listCategory = ArrayList()
		// The loader stays visible from the start until showLoader(false) is called.
		loaderView?.visibility = View.VISIBLE
		mCategoryList = arrayListOf()
		selectedList = arrayListOf<Shop>()
		uniqueList = arrayListOf<Shop>()

		errorLayout = findViewById(R.id.search_bar_error_layout) as ConstraintLayout?

		searchCategoryTab?.setHasFixedSize(true)
		// The category strip scrolls horizontally, in contrast to the two-column grid.
		var linearLayoutManager = LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false)
		searchCategoryTab?.layoutManager = linearLayoutManager

		setList()
		setSearchBar()

		// The titles it produces arrive in showShopCategoryList.
		presenter.getShopCategoryList()
	}

	override fun getBaseTAG(): String = TAG

	override fun getLayoutResId(): Int = R.layout.fragment_buyon_shop_category2
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setHasOptionsMenu(true)
	}

	@Deprecated("Deprecated in Java")
	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.transaction_menu, menu);
		val menuItem: MenuItem = menu.getItem(0)
		// menu.getItem(0) assumes the inflated menu has at least one item.
		menuItem.setIcon(getHypeDrawable("e9bf", R.color.stone_light))
		super.onCreateOptionsMenu(menu, inflater)
	}

	override fun onStop() {
		super.onStop()
		presenter.unsubscribe()
	}

	override fun showError(th: Throwable) {
		Toast.makeText(activity, R.string.errore_rete, Toast.LENGTH_LONG).show()
	}

	override fun showLoader(show: Boolean) {
		loaderView?.visibility = if (show) View.VISIBLE else View.GONE
	}

	/**
	 * With an empty listCategory and result [Food, Tech], the tabs become [Recommended, Food,
	 * Tech]; an empty result adds nothing, not even the recommended title.
	 */
	override fun showShopCategoryList(result: ArrayList<String>) {
		try {
			if (result.size > 0) {
				listCategory.add(0, resources.getString(R.string.recommended))
				for (shopCategory in result) {
					listCategory.add(shopCategory)
					adapter?.notifyDataSetChanged()
				}
				// Each tab view is a child of the indicator's first child and gets a 50-pixel
				// right margin. Any exception in this block ends in the network error toast.
				val tabsCount: Int = indicator?.tabCount!!
				for (j in 0 until tabsCount) {
					val vgTab =
						(indicator?.getChildAt(0) as ViewGroup).getChildAt(j)
					val lp = vgTab.layoutParams as ViewGroup.MarginLayoutParams
					lp.setMargins(0, 0, 50, 0)
					vgTab.requestLayout()
				}
			}
		} catch (ex: Exception) {
			Toast.makeText(activity, R.string.errore_rete, Toast.LENGTH_LONG).show()
		}
	}

	override fun showShopSearchCategoryList(result: ArrayList<ShopCategory>) {
		searchLoadingIcon?.visibility = View.INVISIBLE
		// An empty result shows the error layout and keeps the previous strip and grid contents.
		if (result.isEmpty()) {
			searchListLayout?.visibility = View.GONE
			errorLayout?.visibility = View.VISIBLE
		} else {
			searchItemAdapter?.clearAll(true);
			mCategoryList?.clear()
			selectedList?.clear()
			uniqueList?.clear()
			fullList.clear()
			shopListAdapter?.clear()
			shopListAdapter?.notifyDataSetChanged()
			searchListLayout?.visibility = View.VISIBLE
			errorLayout?.visibility = View.GONE
			for (item in result) {
				mCategoryList?.add(item)
				searchItemAdapter?.add(item)
			}

			// fullList collects every shop for the empty-selection case, while selectedList grows
			// per category and showCategories adds only the shops not seen yet.
			for (item in result) {
				fullList.addAll(item.shops)
				selectedList?.addAll(item.shops)
				showCategories(selectedList!!)
			}
		}
	}
}
