/*
 * Shows one shop's header and three tabs (information, events, offers), all built from the same
 * Shop read from the arguments. setupViews binds the views and fills the header: the app bar
 * title, the logo, the background image and the maximum cashback text. onActivityCreated then
 * builds the pager adapter with the tab titles from resources and links the TabLayout to the
 * pager. That step uses pager and indicator as set by setupViews; if either is still null, its
 * part is skipped. The action bar home item pops the hosting activity's fragment back stack.
 */
package it.hype.app.mvp.buyon.shopdetail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lb.auto_fit_textview.AutoResizeTextView
import com.squareup.picasso.Picasso
import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.fragments.BaseFragment
import it.hype.app.mvp.buyon.util.BuyonUtility
import it.hype.components.views.HypeTextView
import it.hype.core.model.vo.buyon.shop.Shop

class BuyonShopDetail2Fragment : BaseFragment() {
    override fun getLayoutResId() = R.layout.fragment_buyon_shop_detail

    /**
     * Put in the arguments only by getFragment, so a recreated fragment reads it back; every
     * section reads it as nullable.
     */
    private val shop: Shop? get() = arguments?.getParcelable(SHOP)
    private var adapter: ShopDetailTabPageAdapter? = null
    private var pager: ViewPager? = null
    private var indicator: TabLayout? = null
    private var spannableTxtCashBack: HypeTextView? = null
    private var txtCashBackAmt: AutoResizeTextView? = null
    private var amount_layout: View? = null
    private var topMessage: Int = 0
    private var titleLayout: LinearLayout? = null
    /**
     * The tab titles, loaded in onActivityCreated; getPageTitle indexes them by page position, so
     * the array needs an entry for each of the three pages.
     */
    private var CONTENT: Array<String> = emptyArray()

    override fun getBaseTAG(): String = TAG


    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        CONTENT = resources.getStringArray(R.array.shop_detail_tab)
        adapter = ShopDetailTabPageAdapter(childFragmentManager, CONTENT)
        pager?.let { setupViewPager(it) }
        // This runs after the adapter is set, so the tabs are built from getPageTitle.
        indicator?.setupWithViewPager(pager)
    }

    /**
     * Pages are kept in the order they were added. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only
     * the visible page reach the resumed state.
     */
    inner class ShopDetailTabPageAdapter
        (fragmentManager: FragmentManager, content: Array<String>) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()

        fun addFragment(fragment: Fragment) {
            mFragmentList.add(fragment)
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getCount(): Int = mFragmentList.size

        override fun getItem(position: Int): Fragment = mFragmentList[position]

        // Titles come from the fragment's tab array
        override fun getPageTitle(position: Int): CharSequence? = CONTENT[position]

    }

    /**
     * The order of the calls sets the tab order: page 0 is information, 1 is events and 2 is
     * offers, matched by index against CONTENT.
     */
    private fun setupViewPager(pager: ViewPager) {
        adapter?.addFragment(BuyonShopInformation2Fragment.newInstance(shop))
        adapter?.addFragment(BuyonShopEvent2Fragment.newInstance(shop))
        adapter?.addFragment(BuyonShopOffer2Fragment.newInstance(shop))
        pager.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    @SuppressLint("SetTextI18n")
    override fun setupViews(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) {
        txtCashBackAmt = findViewById(R.id.txt_cashBack) as AutoResizeTextView?
        spannableTxtCashBack = findViewById(R.id.spendable_cashback_amoumt) as HypeTextView?
        amount_layout = findViewById(R.id.top)
        titleLayout = findViewById(R.id.puoi_spend_panel) as LinearLayout?
        pager = findViewById(R.id.pager) as ViewPager?
        indicator = findViewById(R.id.indicator) as TabLayout?

        try {
            // With no shop, the whole block is skipped. also returns the shop, so apply then loads
            // its urlImage into the logo. Any exception here is printed, and the rest of
            // setupViews still runs.
            shop?.also {
                (findViewById(R.id.hypeappbar) as HypeAppBar?)?.apply {
                    title = it.name
                    setNavigationOnClickListener {activity?.onBackPressed()}
                }

            }?.apply {
                Picasso.get().load(this.urlImage).into(findViewById(R.id.logo) as ImageView?)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        val cashMaxPercentage = BuyonUtility.getBuyonAmount(shop?.cashbackMax)
        val cashbackMaxAmount = StringBuilder().apply {
            // Inside the argument, the inner append writes the amount first; the branch then
            // yields its suffix, which the outer append adds. For example, a cashbackType of
            // "Percentage" (case ignored) gives "<amount> %", while any other type, or null, gives
            // "<amount> €".
            append(if (shop?.cashbackType?.equals("percentage",true) == true) {
                this.append(cashMaxPercentage)
                " %"
            } else {
                this.append(cashMaxPercentage)
                " €"
            })
        }.toString()


        // The placeholder shows while loading and the failure drawable shows on error. fit with
        // centerCrop(Gravity.TOP) scales the image to the view and keeps its top part.
        Picasso.get()?.load(shop?.urlBgImage)?.placeholder(R.drawable.placeholder)?.error(R.drawable.shop_image_fetch_failed)?.fit()?.centerCrop(Gravity.TOP)?.into(findViewById(R.id.bgimage) as ImageView?)
        spannableTxtCashBack?.apply {
            text = "${getString(R.string.guadagni_fino_al)} $cashbackMaxAmount"

        }
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The item is consumed by returning true after popping the activity's back stack at
            // once.
            android.R.id.home -> {
                activity?.supportFragmentManager?.popBackStackImmediate()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.transaction_menu, menu)
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    companion object {

        private val TAG = BuyonShopDetail2Fragment::class.java.name
        private const val SHOP = "shop"

        /**
         * The only factory: it stores a non-null shop under SHOP, so the shop survives recreation
         * through the arguments.
         */
        fun getFragment(shop: Shop): BuyonShopDetail2Fragment = BuyonShopDetail2Fragment().apply { arguments = Bundle().apply { putParcelable(SHOP, shop) } }
    }
}
