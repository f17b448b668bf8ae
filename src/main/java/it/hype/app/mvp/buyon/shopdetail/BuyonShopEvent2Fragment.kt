/*
 * Fills a RecyclerView with a shop's events. setupViews creates a BuyOnEventAdapter, attaches it,
 * copies each event of the argument Shop into it and then notifies once. The shop is read from the
 * arguments on each access, so a recreated fragment gets it back.
 */
package it.hype.app.mvp.buyon.shopdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.fragments.BaseFragment
import it.hype.app.mvp.buyon.adapter.BuyOnEventAdapter
import it.hype.core.model.vo.buyon.shop.Shop

/**
 * Lists the events of one shop; the shop is put in the arguments only through newInstance.
 */
class BuyonShopEvent2Fragment : BaseFragment() {
    override fun getBaseTAG(): String = TAG
    override fun getLayoutResId() = R.layout.fragment_buyon_shop_detail_list

    private val shopEvent: Shop? get() = arguments?.getParcelable(SHOP)
    private var recyclerView: RecyclerView? = null
    private var eventAdapter: BuyOnEventAdapter? = null

    override fun setupViews(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) {
        recyclerView = (findViewById(R.id.recyclerView) as RecyclerView?)?.apply {
            // This tells the RecyclerView that changes to its items do not change its own size.
            setHasFixedSize(true)
        }

        eventAdapter = BuyOnEventAdapter(activity)
        recyclerView?.adapter = eventAdapter

        // A null shop or a null event list leaves the adapter empty.
        shopEvent?.events?.forEach {
            this.eventAdapter?.add (it)
        }
        // A single full refresh after all the adds, rather than one per event.
        this.eventAdapter?.notifyDataSetChanged()
    }

    companion object {
        private val TAG = BuyonShopEvent2Fragment::class.java.name
        private const val SHOP = "shop"
        fun newInstance(shop: Shop?): BuyonShopEvent2Fragment {
            val fragment = BuyonShopEvent2Fragment()
            // A null shop is stored as null, so shopEvent reads null and the list stays empty.
            fragment.arguments = Bundle().apply { putParcelable(SHOP, shop) }
            return fragment
        }
    }
}
