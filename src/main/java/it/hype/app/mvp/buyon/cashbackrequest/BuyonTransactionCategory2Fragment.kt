/*
 * Shows a collapsing header with the spendable cashback amount above a two-tab pager, and sends a
 * cashback request when the ripple and drag gesture finish. setupViews binds the views, hands
 * several of them to DragLayout and subscribes the presenter. onActivityCreated builds the pager
 * and records the header views' layout sizes. onOffsetChanged shrinks the header views as the app
 * bar collapses. The request runs as a chain: startRipple hides the amount, stopRipple starts a
 * zoom-out animation, and the start of that animation calls presenter.getCashBackRequest. The
 * presenter answers through showCBRequestSuccess or showCBRequestError, and both call
 * setOriginalView to restore the recorded sizes.
 */
package it.hype.app.mvp.buyon.cashbackrequest

import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.TypedArray
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.github.rahatarmanahmed.cpv.CircularProgressView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.skyfishjy.library.RippleBackground

import it.hype.app.BuyonAssistenceActivity
import it.hype.app.R
import it.hype.app.components.views.DragLayout
import it.hype.app.components.views.HypeAutoFitTextView
import it.hype.app.components.views.RippleView
import it.hype.app.fragments.BaseFragment
import it.hype.app.fragments.BuyonConfirmFragment
import it.hype.app.model.buyon.MessageCode
import it.hype.app.model.buyon.Transaction
import it.hype.app.mvp.buyon.tranactionlist.BuyonTransactionListFragment2
import it.hype.app.mvp.buyon.transaction.BuyonTransactionActivity
import it.hype.app.mvp.buyon.transactiondisable.BuyonTransactionDisableActivity
import it.hype.app.mvp.buyon.transactionrequest.BuyonTransactionRequestListFragment2
import it.hype.app.mvp.errorview.ErrorActionPopupFragment
import it.hype.app.util.getHypeDrawable
import it.hype.core.generics.getHypeLocale
import it.hype.core.generics.getSum
import it.hype.core.model.network.Wrapper
import it.hype.core.repository.UrlsStaticRepository

import kotlin.math.abs

import org.koin.android.ext.android.inject

import timber.log.Timber

/**
 * Acts as the view for the presenter and as listener for app bar offsets, ripple state and the
 * zoom-out animation; onClick and two of the animation callbacks are empty.
 */
class BuyonTransactionCategory2Fragment : BaseFragment(), ICashBackRequestView, View.OnClickListener, AppBarLayout.OnOffsetChangedListener, RippleView.RippleStateListener, Animation.AnimationListener {
    private var mToolbar: Toolbar? = null
    private var view2: View? = null
    private var bgImage: LinearLayout? = null
    private var loadingImage: LinearLayout? = null
    private var appbarLayout: AppBarLayout? = null
    private var amount_layout: View? = null
    private var cashBackPanel: LinearLayout? = null
    private var dragLayout: DragLayout? = null
    private var loaderLayout: FrameLayout? = null
    private var transaction: Transaction? = null
    private var pager: ViewPager? = null
    private var indicator: TabLayout? = null
    private var tabAdapter: BuyonTransactionCategoryAdapter? = null
    private var activity: BuyonTransactionActivity? = null
    /**
     * Layout-param sizes recorded in onActivityCreated, plus the text size in pixels recorded in
     * setupViews, which setOriginalView writes back after a request.
     */
    private var txtHight: Int = 0
    private var txtWidth: Int = 0
    private var txtSize: Int = 0
    private var imgArrowWidth: Int = 0
    private var imgArrowHeight: Int = 0
    private var imgLogoWidth: Int = 0
    private var imgLogoHight: Int = 0
    /**
     * These sizes are measured on the first onOffsetChanged call, guarded by spendebleTVH == 0,
     * and are the base every collapse scale is applied to.
     */
    private var spendebleTVW: Int = 0
    /**
     * Total app bar scroll range in pixels, the divisor for the collapse percentage; it is re-read
     * in onOffsetChanged while it is still 0.
     */
    private var mMaxScrollSize: Int = 0
    private var spendebleTVH: Int = 0
    private var messageTVW: Int = 0
    private var messageTVH: Int = 0
    private var imageLoadingTVW: Int = 0
    private var imageLoadingTVH: Int = 0
    private var imageTVH: Int = 0
    private var imageTVW: Int = 0
    /**
     * The last applied collapse percentage, so layout params are only rewritten when the integer
     * percentage changes.
     */
    private var lastPercentageScroll: Int = 0
    /**
     * px1 is the expanded header height (300dp in pixels), pac the theme's action bar height, and
     * topMessage the expanded top margin (30dp) of the message text.
     */
    private var px1: Int = 0
    private var pac: Int = 0
    private var topMessage: Int = 0
    private var handler: Handler? = null
    private var strCashBackAmount: String? = null
    private var mRippleView: RippleView? = null
    private var rippleBackground: RippleBackground? = null
    private var rotateImg: CircularProgressView? = null
    private var txtTransaction: HypeAutoFitTextView? = null
    private var txtCashBackAmt: HypeAutoFitTextView? = null
    private var spannableTxtCashBack: HypeAutoFitTextView? = null

    /**
     * Supplied by Koin on first access.
     */
    private val urlsStaticRepository: UrlsStaticRepository by inject()

    /**
     * Created lazily on first use, which is the subscribe call in setupViews.
     */
    private val presenter: ICashBackRequestPresenter by lazy {
        CashBackRequestPresenter()
    }

    override fun onClick(v: View) {}

    override fun getLayoutResId(): Int {
        return R.layout.fragment_buyon_transaction_list
    }

    override fun getBaseTAG(): String = TAG

    /**
     * Must run after appbarLayout is bound, because it registers the offset listener and reads the
     * scroll range and dimensions used by onOffsetChanged.
     */
    private fun setCollapseLayout() {
        appbarLayout?.addOnOffsetChangedListener(this)
        val behavior = (appbarLayout?.layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior?
        // Prevent the app bar from being dragged directly
        behavior?.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return false
            }
        })
        // The range can still be 0 if the app bar has not been laid out yet; onOffsetChanged reads
        // it again in that case.
        mMaxScrollSize = appbarLayout!!.totalScrollRange
        px1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300f, resources.displayMetrics).toInt()
        val arr: TypedArray? = getActivity()?.theme?.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        // Falls back to 0 when the fragment has no activity, so a fully collapsed header would
        // shrink to height 0.
        pac = if (arr != null) arr.getDimension(0, 0f).toInt() else 0
        // The styled-attributes array is recycled once the dimension has been read.
        arr?.recycle()
        topMessage = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, resources.displayMetrics).toInt()

    }

    /**
     * Undoes both the startRipple hiding and the collapse scaling: it shows the amount views,
     * hides the ripple view and loader, and writes back the sizes recorded in onActivityCreated
     * and setupViews.
     */
    private fun setOriginalView() {
        rotateImg?.clearAnimation()
        txtCashBackAmt?.setVisibility(View.VISIBLE)
        spannableTxtCashBack?.setVisibility(View.VISIBLE)
        loadingImage?.setVisibility(View.VISIBLE)
        mRippleView?.setVisibility(View.GONE)
        txtTransaction?.setAlpha(0.0f)
        rippleBackground?.setBackgroundResource(0)
        loaderLayout?.setVisibility(View.GONE)

        var params = bgImage?.layoutParams
        params?.height = imgLogoHight
        params?.width = imgLogoWidth
        bgImage?.layoutParams = params

        params = loadingImage?.layoutParams
        params?.height = imgArrowHeight
        params?.width = imgArrowWidth
        loadingImage?.layoutParams = params

        params = spannableTxtCashBack?.layoutParams
        params?.height = txtHight
        params?.width = txtWidth
        spannableTxtCashBack?.layoutParams = params
        spannableTxtCashBack?.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize.toFloat())
    }

    /**
     * Binds views and wires DragLayout. The header is scaled later from these references, so the
     * view ids must exist in the layout or the forced unwraps below throw.
     */
    override fun setupViews(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) {
        mToolbar = findViewById(R.id.toolbar) as Toolbar?
        view2 = findViewById(R.id.view2)
        bgImage = findViewById(R.id.logo_layout) as LinearLayout?
        loadingImage = findViewById(R.id.loading_image_view) as LinearLayout?
        txtCashBackAmt = findViewById(R.id.txt_cashBack) as HypeAutoFitTextView?
        spannableTxtCashBack = findViewById(R.id.spendable_cashback_amoumt) as HypeAutoFitTextView?
        amount_layout = findViewById(R.id.top)
        appbarLayout = findViewById(R.id.app_bar) as AppBarLayout?
        cashBackPanel = findViewById(R.id.puoi_spend_panel) as LinearLayout?
        txtTransaction = findViewById(R.id.txt_transfer_cash_back) as HypeAutoFitTextView?
        mRippleView = findViewById(R.id.root_rv) as RippleView?
        mRippleView?.setRippleStateListener(this)
        rotateImg = findViewById(R.id.img_rotate) as CircularProgressView?
        dragLayout = findViewById(R.id.dragLayout) as DragLayout?
        loaderLayout = findViewById(R.id.loader_layout) as FrameLayout?
        pager = findViewById(R.id.pager) as ViewPager?
        indicator = findViewById(R.id.indicator) as TabLayout?

        (appbarLayout?.layoutParams as CoordinatorLayout.LayoutParams)
                .setBehavior(object : AppBarLayout.Behavior() {})

        // textSize is in pixels, which is why setOriginalView restores it with COMPLEX_UNIT_PX.
        txtSize = spannableTxtCashBack!!.textSize.toInt()

        setCollapseLayout()

        // The drag stays disabled unless a positive amount is given below.
        dragLayout?.disableDraggableView()
        rippleBackground = findViewById(R.id.content) as RippleBackground?
        handler = Handler()

        spannableTxtCashBack?.setClickable(false)
        spannableTxtCashBack?.setTag("CashbackAmount")
        // DragLayout receives the ripple view, the arrow, the logo and the transfer text that it
        // moves during a vertical drag.
        dragLayout?.setDragVertical(true, mRippleView, loadingImage, bgImage, txtTransaction)
        presenter.subscribe(this)

        // Only runs when an amount was passed to getInstance. The string must parse as a Double:
        // "12.50" enables dragging, while "0" leaves it disabled, so no request can start.
        strCashBackAmount?.apply {
            spannableTxtCashBack?.setText(getSum(this, getHypeLocale()))

            if ((strCashBackAmount ?: "").toDouble() > 0.0)
                dragLayout?.enableDraggableView()
            else
                dragLayout?.disableDraggableView()
        }


    }

    /**
     * Adds the two list pages in a fixed order; their titles come from CONTENT by the same
     * positions.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        tabAdapter?.addFragment(BuyonTransactionListFragment2.getInstance())
        tabAdapter?.addFragment(BuyonTransactionRequestListFragment2.getInstance())

        viewPager.adapter = tabAdapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity = getActivity() as BuyonTransactionActivity
        // CONTENT must be filled before the adapter is attached, because getPageTitle indexes it,
        // and it needs at least two entries.
        CONTENT = resources.getStringArray(R.array.transaction_category_tab)
        // The pages are this fragment's children, so they are restored with it.
        tabAdapter = BuyonTransactionCategoryAdapter(childFragmentManager)
        pager?.let { setupViewPager(it) }
        indicator?.setupWithViewPager(pager)
        // These are the layout-param values, not measured sizes, so setOriginalView gets back the
        // values from the layout file.
        imgLogoHight = bgImage!!.layoutParams.height
        imgLogoWidth = bgImage!!.layoutParams.width

        imgArrowHeight = loadingImage!!.layoutParams.height
        imgArrowWidth = loadingImage!!.layoutParams.width

        txtHight = spannableTxtCashBack!!.layoutParams.height
        txtWidth = spannableTxtCashBack!!.layoutParams.width
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes items already added by the host before this fragment's own menu is inflated.
        menu.clear()
        inflater.inflate(R.menu.transaction_menu, menu)
        // Tints the first menu item's icon white.
        menu.getItem(0)?.setIcon(getHypeDrawable(R.drawable.icon_faq, R.color.white))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The help item opens the assistance screen with a URL from the repository, which receives
        // a fallback base address.
        return if (item.itemId == R.id.action_buyon) {
            startActivity(Intent(activity, BuyonAssistenceActivity::class.java).apply {
                putExtra("help_url", urlsStaticRepository.getBuyOnAssistance("http://beta.cashback.example/"))
            })
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * offset runs from 0 when expanded to -totalScrollRange when collapsed. Example: range 600 and
     * offset -150 give (150*100)/600 = 25 percent in integer arithmetic.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        if (mMaxScrollSize == 0) {
            mMaxScrollSize = appBarLayout.totalScrollRange
        }

        val percentageScroll = abs(offset) * 100 / mMaxScrollSize

        // The base sizes are captured once, on the first callback after layout, so later scaling
        // always starts from the expanded sizes.
        if (spendebleTVH == 0) {
            spendebleTVH = spannableTxtCashBack!!.height
            spendebleTVW = spannableTxtCashBack!!.width

            messageTVH = txtCashBackAmt!!.height
            messageTVW = txtCashBackAmt!!.width

            imageTVW = bgImage!!.width
            imageTVH = bgImage!!.height

            imageLoadingTVW = loadingImage!!.width
            imageLoadingTVH = loadingImage!!.height
        }

        // Scale the header views with the collapse percentage of the app bar
        if (lastPercentageScroll != percentageScroll) {
            lastPercentageScroll = percentageScroll

            // Header height moves linearly from px1 to pac. Example: px1 = 900 and pac = 168 at 25
            // percent give 900 - 732*25/100 = 717.
            val altezza2 = px1 - (px1 - pac) * percentageScroll / 100

            val params = amount_layout?.layoutParams
            params?.height = altezza2
            amount_layout?.layoutParams = params

            // Fades faster than it collapses: 0.3 at 20 percent, reaching 0 near 29 percent.
            val alpha = 1.00f - 3.5f * percentageScroll / 100
            if (view2 != null) view2!!.alpha = alpha

            val messageParams = txtCashBackAmt?.layoutParams as LinearLayout.LayoutParams
            // At full collapse the message keeps 70 percent of its height and 90 percent of its
            // width, and its top margin falls from topMessage to 0.
            messageParams.height = (messageTVH * (1 - (0.3f * percentageScroll) / 100)).toInt()
            messageParams.width = (messageTVW * (1 - (0.1f * percentageScroll) / 100)).toInt()
            messageParams.topMargin = (topMessage - topMessage * percentageScroll / 100.0f).toInt()
            txtCashBackAmt?.layoutParams = messageParams


            val amountParams = spannableTxtCashBack?.layoutParams as LinearLayout.LayoutParams
            // The amount text shrinks to 40 percent of its measured size at full collapse, e.g.
            // 200px to 80px.
            amountParams.height = (spendebleTVH * (1.00f - 0.6f * percentageScroll / 100)).toInt()
            amountParams.width = (spendebleTVW * (1.00f - 0.6f * percentageScroll / 100)).toInt()
            spannableTxtCashBack?.layoutParams = amountParams

            val logoParams = bgImage?.layoutParams
            // The logo scales to zero size at full collapse.
            logoParams?.height = (imageTVH * (1 - 1.00f * percentageScroll / 100)).toInt()
            logoParams?.width = (imageTVW * (1 - 1.00f * percentageScroll / 100)).toInt()
            bgImage?.layoutParams = logoParams

            val loadingParams = loadingImage?.layoutParams
            // With factor 1.6 the arrow reaches zero at 62.5 percent, so it disappears well before
            // the bar is fully collapsed.
            loadingParams?.height = (imageLoadingTVH * (1 - 1.6f * percentageScroll / 100)).toInt()
            loadingParams?.width = (imageLoadingTVW * (1 - 1.6f * percentageScroll / 100)).toInt()
            loadingImage?.layoutParams = loadingParams


        }
    }

    /**
     * Called on each ripple animator update, and starts the background ripple every time.
     */
    override fun onRippleUpdate(animation: ValueAnimator) {
        rippleBackground?.startRippleAnimation()
    }

    /**
     * Installs the toolbar as the support action bar on each start; the navigation button finishes
     * the hosting activity.
     */
    override fun onStart() {
        super.onStart()
        (getActivity() as AppCompatActivity).setSupportActionBar(mToolbar)
        (getActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (getActivity() as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (getActivity() as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        mToolbar?.setNavigationOnClickListener {
            Timber.v("Actvity Move: home back")
            getActivity()?.finish()
        }

    }

    override fun onStop() {
        super.onStop()
        // Detaches the presenter; it is subscribed again only by setupViews.
        presenter.unsubscribe()
    }

    /**
     * Ends the ripple and starts the request. It shows the loader over a solid background and runs
     * zoom_out on the progress view. The listener is attached just after startAnimation, and its
     * start callback comes once the animation begins on a later frame.
     */
    override fun stopRipple() {
        rippleBackground?.setBackgroundResource(R.color.dark_blue_grey)
        rippleBackground?.stopRippleAnimation()
        loaderLayout?.visibility = View.VISIBLE

        val animation = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_out)
        animation.reset()
        rotateImg?.startAnimation(animation)
        animation.setAnimationListener(this)

    }

    /**
     * Hides the amount views while the ripple runs; setOriginalView makes them visible again.
     */
    override fun startRipple() {
        txtCashBackAmt?.setVisibility(View.GONE)
        spannableTxtCashBack?.setVisibility(View.GONE)
        loadingImage?.setVisibility(View.GONE)
    }

    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {

    }

    /**
     * Sends the request when the zoom-out begins, so each stopRipple leads to one request.
     */
    override fun onAnimationStart(animation: Animation) {
        presenter.getCashBackRequest()
    }

    /**
     * "200" opens the confirm screen with the amount text shown. Codes "16" and "20" open the
     * disabled screen with the code's message. Any other code shows an error popup with a link to
     * the transactions.
     */
    override fun showCBRequestSuccess(response: Wrapper) {
        if (response.responseCode == "200") {
            addFragment(BuyonConfirmFragment.getInstance(spannableTxtCashBack?.text.toString()))
        } else {
            if (response.internalErrror == "16" || response.internalErrror == "20") {

                // Enum valueOf throws IllegalArgumentException when MessageCode has no MSG_
                // constant for the returned code.
                var value = MessageCode.valueOf("MSG_${response.internalErrror}").description

                if (response.internalErrror == "16")
                    // Only code 16 gets the fixed euro amount appended to its message.
                    value += "10 \u20ac"

                startActivity(Intent(activity, BuyonTransactionDisableActivity::class.java).apply {
                    putExtra("amount", spannableTxtCashBack?.text.toString())
                    putExtra("errorMsg", value)
                })
            } else
                addFragment(ErrorActionPopupFragment.getFragment(MessageCode.valueOf("MSG_${response.internalErrror}").description, getString(R.string.azione_non_eseguita), getString(R.string.goto_transaction), ErrorActionPopupFragment.MOVE_TRANSACTION))
        }
        // The header is restored on every response path, after the next screen has been requested.
        setOriginalView()
    }

    /**
     * Restores the header first; the network error toast is only shown while the fragment is
     * attached.
     */
    override fun showCBRequestError(e: Throwable) {
        setOriginalView()
        if (activity != null && isAdded) {
            Toast.makeText(activity, R.string.errore_rete, Toast.LENGTH_LONG).show()
        }
    }


    /**
     * Keeps the page fragments in insertion order; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only
     * the visible page is resumed.
     */
    class BuyonTransactionCategoryAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()

        fun addFragment(fragment: Fragment) {
            mFragmentList.add(fragment)
        }

        /**
         * Also stores a title, but getPageTitle reads CONTENT, not this list.
         */
        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        /**
         * Returns the instance added at that position; the pager calls this when it creates a
         * page.
         */
        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return CONTENT[position]
        }
    }

    companion object {

        /**
         * Shared by all instances and the adapter; it is filled from resources in
         * onActivityCreated.
         */
        var CONTENT = arrayOf<String>()
        private val TAG = BuyonTransactionCategory2Fragment::class.java.name

        /**
         * Sets the transaction field directly on the new instance rather than through arguments.
         */
        fun getInstance(transaction: Transaction): BuyonTransactionCategory2Fragment {
            return BuyonTransactionCategory2Fragment().apply {
                this@apply.transaction = transaction
            }
        }

        fun getInstance(): BuyonTransactionCategory2Fragment {
            return BuyonTransactionCategory2Fragment()
        }

        /**
         * The amount is read in setupViews, formatted for display, and decides whether dragging is
         * enabled.
         */
        fun getInstance(strAmount: String?): BuyonTransactionCategory2Fragment = BuyonTransactionCategory2Fragment().apply {
            this.strCashBackAmount = strAmount
        }
    }

}
