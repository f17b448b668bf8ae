/*
 * Shows the app menu as a two-column grid whose first item is a full-width header built from
 * PrettyMenuData, followed by option buttons. menuList holds what the main adapter renders, and
 * functionalityList collects the option buttons. addToList merges the buttons back into menuList
 * right after the header, and updateList pushes menuList to the adapter on the UI thread only when
 * its action returns true. onViewCreated seeds a placeholder header and the phone recharge button.
 * onStart asks the presenter and the service availability checks to add more, and onStop
 * unsubscribes both. Tapping a button records an analytics event and navigates according to the
 * button's numeric id.
 */
package it.hype.app.mvp.menu.implementations

import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.components.views.HypeImageButton
import it.hype.app.databinding.MenuFragmentBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.main.MainActivity
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.mvp.model.menu.HypeOptionButton
import it.hype.app.mvp.model.menu.PrettyConto
import it.hype.app.mvp.model.menu.PrettyMenuData
import it.hype.app.mvp.model.menu.ProfileHypeOptionButton
import it.hype.app.mvp.model.remoteconfig.RemoteConfigBean
import it.hype.app.util.ImageUtil
import it.hype.app.util.MutableSortList
import it.hype.app.util.getHypeDrawable
import it.hype.core.model.vo.EnumAvailableServices
import it.hype.core.oldcore.LoginSharedPrefs
import it.hype.core.oldcore.multihypeservices.AvailableServicesManager
import kotlinx.coroutines.launch

/**
 * Reports whether the item at the position is the remote config banner. An empty list yields
 * false, so before any data arrives every position spans one column.
 */
private fun <D> GenericHypeAdapter<D>.isFooter(position: Int): Boolean =
  if (data.isEmpty()) false else data[position] is RemoteConfigBean

/**
 * Same check for the header item, which the grid lets span both columns.
 */
private fun <D> GenericHypeAdapter<D>.isHeader(position: Int): Boolean =
  if (data.isEmpty()) false else data[position] is PrettyMenuData

class MenuFragment : Fragment(), MenuView, ViewBindingHolder<MenuFragmentBinding> by ViewBindingHolderImpl() {

    /**
     * Cached text drawable for profile buttons, built from the first non-null name and then reused
     * for every later profile.
     */
    private var profilePlaceholder: Drawable? = null
    /**
     * Main grid adapter, created in onViewCreated. Until then, the null-safe call in updateList
     * drops refreshes.
     */
    private var adapter: GenericHypeAdapter<Any>? = null
    /**
     * Items the main adapter renders: the header at index 0, then the option buttons.
     */
    private val menuList = mutableListOf<Any>()
    /**
     * Option buttons collected so far, kept in MutableSortList's order. addToList copies them into
     * menuList after the header.
     */
    private val functionalityList = MutableSortList<HypeOptionButton>()
    private val presenter: MenuPresenter by lazy { MenuPresenter() }
    /**
     * Starting values come from the stored account type; showData overwrites both with the
     * presenter's data.
     */
    private var isToShowUpgradeButton = LoginSharedPrefs.accountType.isNotPremium()
    private var isPremiumAvailable = LoginSharedPrefs.accountType.isPremium()
    /**
     * Adapter for option rows showing text and an icon, and for profile rows showing the text
     * placeholder.
     */
    private val secondAdapter: GenericHypeAdapter<HypeOptionButton> by lazy {
        GenericHypeAdapter.create<HypeOptionButton>()
            .register(R.layout.menu_options_row, HypeOptionButton::class.java) { d, injector ->
                val button = d as HypeOptionButton
                val element: HypeImageButton? = injector.findViewById(R.id.element)
                element?.setText(button.title)
                element?.imageAndBackground(getHypeDrawable(button.image, R.attr.spyroIcon, requireContext()))
            }
            .register(R.layout.menu_options_row, ProfileHypeOptionButton::class.java) { d, injector ->
                val button = d as ProfileHypeOptionButton
                val element: HypeImageButton? = injector.findViewById(R.id.element)
                element?.setText(button.title)
                // profile entries show a text placeholder instead of an icon
                element?.imageAndBackground(getProfilePlaceHolderImage(button.title, sedicidp))
            }
    }
    private val rowAdapter: GenericHypeAdapter<PrettyConto> by lazy {
        GenericHypeAdapter.create<PrettyConto>()
            .register(R.layout.menu_bank_row, PrettyConto::class.java) { _, _ -> }
    }
    // 16dp expressed in pixels
    private val sedicidp: Int by lazy { (16 * Resources.getSystem().displayMetrics.density).toInt() }
    /**
     * Availability errors are swallowed, so a failing check leaves the menu unchanged.
     */
    private val showError: (Throwable) -> Unit = { }

    /**
     * A null answer does nothing. A non-null answer runs the update, adding the insurance button
     * (id 4) once if it is not already collected, and the adapter refreshes only when the answer
     * is true.
     */
    private val showInsurance: (Boolean?) -> Unit = { isAvaialble ->
        if (isAvaialble != null) {
            updateList {
                val insuranceButton = HypeOptionButton(4, getString(R.string.assicurazioni), R.drawable.icon_assicurazioni)
                if (isAvaialble && !functionalityList.contains(insuranceButton))
                    addToList(insuranceButton)
                isAvaialble
            }
        }
    }

    /**
     * Unlike the other checks, this one looks for a duplicate in menuList and calls updateList
     * only when the service is available, adding the button with id 2.
     */
    private val showEvrovex: (Boolean?) -> Unit = { isAvaialble ->
        val cryptoDayHypeOptionButton = HypeOptionButton(2, getString(R.string.bitcoin), R.drawable.e_icon_bitcoin)
        if (isAvaialble == true && !menuList.contains(cryptoDayHypeOptionButton)) {
            updateList {
                addToList(cryptoDayHypeOptionButton)
                true
            }
        }
    }

    /**
     * Runs the update for every answer, null included, but adds the cashback button (id 1) and
     * refreshes the adapter only when availability is true.
     */
    private val showBuyon: (Boolean?) -> Unit = { isAvaialble ->
        updateList {
            val cashbackButton = HypeOptionButton(1, getString(R.string.cashback), R.drawable.icon_cashback)
            if (isAvaialble == true && !functionalityList.contains(cashbackButton))
                addToList(cashbackButton)
            isAvaialble == true
        }
    }

    /**
     * Property attached to every analytics event sent from this screen.
     */
    private val ops = mapOf(
            "point_of_engagement" to "MENU"
    )


    override fun showData(menuData: PrettyMenuData) {
        // && binds tighter than ||, so the upgrade action shows for a non-premium user when
        // premium is offered, or when premium is not offered and the account type is start. For
        // example, isPremium false with isPremiumAvailable true gives true.
        isToShowUpgradeButton = !menuData.isPremium && menuData.isPremiumAvailable || !menuData.isPremiumAvailable && menuData.accountType.isStart()
        isPremiumAvailable = menuData.isPremiumAvailable
        updateList {
            // Replaces the header at index 0, relying on onViewCreated having put a placeholder
            // there; removeAt(0) throws on an empty list.
            menuList.removeAt(0)
            menuList.add(0, menuData)
            // The loans button (id 3) is added at most once, when the first menu data arrives.
            val prestitiButton = HypeOptionButton(3, getString(R.string.title_prestiti), R.drawable.icon_finanziamenti);
            if (!functionalityList.contains(prestitiButton))
                addToList(prestitiButton)
            true
        }
    }

    /**
     * Requires the hosting activity to be a MainActivity; the cast fails otherwise.
     */
    override fun showLoader(toShow: Boolean) {
        (activity as MainActivity).showLoader(toShow)
    }

    companion object {

        /**
         * Returns a new instance on every access.
         */
        val fragment: MenuFragment
            get() = MenuFragment()
    }

    /**
     * Removes every collected button from menuList, then reinserts the whole functionalityList at
     * index 1. Buttons therefore stay right after the header without duplicates. This needs at
     * least one item in menuList, or addAll at index 1 is out of range.
     */
    private fun addToList(c: HypeOptionButton) {
        functionalityList.add(c)
        menuList.removeAll(functionalityList)
        menuList.addAll(1, functionalityList)
    }

    /**
     * The action mutates the lists and returns whether to redraw. The refresh goes through
     * runOnUiThread and is skipped when the fragment has no activity or the adapter is not yet
     * created.
     */
    private fun updateList(action: () -> Boolean) {
        if (action())
            activity?.runOnUiThread { adapter?.updateData(menuList) }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MenuFragmentBinding.inflate(inflater)
        return initBinding(binding, this)
    }

    /**
     * Each start requests the menu data and runs three availability checks: cashback, insurance
     * (two services asked together) and the BITCOIN service.
     */
    override fun onStart() {
        super.onStart()
        presenter.subscribe(this)
        presenter.getPrettyData()
        AvailableServicesManager.run {
            areServicesAvailable(arrayOf(EnumAvailableServices.CASHBACK_HYPE), showBuyon, showError)
            areServicesAvailable(arrayOf(EnumAvailableServices.SIMPLENSURANCE, EnumAvailableServices.INSURANCE_VEHICLE), showInsurance, showError)
            areServicesAvailable(arrayOf(EnumAvailableServices.BITCOIN), showEvrovex, showError)
        }
    }

    /**
     * Detaches from the presenter and the services manager, pairing the subscriptions made in
     * onStart.
     */
    override fun onStop() {
        super.onStop()
        presenter.unsubscribe()
        AvailableServicesManager.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<HypeAppBar>(R.id.hypeappbar).setTitle(getString(R.string.menu))


        // Cleared so a recreated view starts again from just the placeholder header and the
        // recharge button.
        menuList.clear()
        functionalityList.clear()

        // Seeds the placeholder header at index 0, which showData later replaces, and the phone
        // recharge button (id 5). The launched coroutine requests one more refresh.
        updateList {
            menuList.add(0, PrettyMenuData())
            val ricaricaButton = HypeOptionButton(5, getString(R.string.ricarica_cellulare), R.drawable.icon_ricarica_cellulare)
            addToList(ricaricaButton)
            lifecycleScope.launch { updateList { true } }
            true
        }

        // Binds each item type: option buttons with click routing by id, the remote config banner
        // with no binding, and the header, whose secondary action follows isToShowUpgradeButton
        // and starts the upgrade.
        adapter = GenericHypeAdapter.createGenericAdapter()
            .register(R.layout.menu_options_row_not_slim, HypeOptionButton::class.java) { d, injector ->
                val data = d as HypeOptionButton
                val pushButton: HypeImageButton? = injector.findViewById(R.id.element)
                pushButton?.setText(data.title)
                pushButton?.imageAndBackground(getHypeDrawable(data.image, R.attr.spyroIcon, requireContext()))
                injector.clicked(R.id.element) {
                    // Ids match those given where each button is created: 1 cashback, 2 BITCOIN, 3
                    // loans, 4 insurance, 5 phone recharge. Any other id does nothing.
                    when (data.id) {
                        1 -> openBuyon()
                        2 -> startEvrovexActivity()
                        3 -> startInstantCreditSection()
                        4 -> startInsuranceSection()
                        5 -> startRechargePhone()
                    }
                }
            }
            .register(R.layout.remote_config_banner, RemoteConfigBean::class.java) { _, _ -> }
            .register(R.layout.menu_header, PrettyMenuData::class.java) { d, injector ->
                val data = d as PrettyMenuData
                injector.with(R.id.secondary_action) { secondaryAction: View ->
                    secondaryAction.visibility = if (isToShowUpgradeButton) View.VISIBLE else View.GONE
                    secondaryAction.setOnClickListener { doUpgrade() }
                }
                AvailableServicesManager.areServicesAvailable(arrayOf(EnumAvailableServices.MMH_CLOUD), { })
            }
        binding?.list?.run {
            val d = GridLayoutManager(activity, 2)
            // The header and the banner span both columns; every other item takes one of the two.
            d.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val menuAdapter = this@MenuFragment.adapter
                    return if (menuAdapter?.isHeader(position) == true || menuAdapter?.isFooter(position) == true)
                        d.spanCount
                    else
                        1
                }
            }
            layoutManager = d
            // Adds sedicidp pixels of space below every item.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.bottom = sedicidp
                }
            })
        }
        adapter?.attachTo(binding?.list)
    }

    private fun doUpgrade() {
        HypeMixPanel.track("UPGRADE_REQUESTED", ops)
        findNavController().navigate(MenuFragmentDirections.actionMenuFragmentToUpgradeFragment())
    }

    private fun openBuyon() {
        HypeMixPanel.track("GO_TO_CASHBACK", ops)
        findNavController().navigate(MenuFragmentDirections.actionMenuFragmentToCashbackNavigation())
    }

    private fun startInstantCreditSection() {
        HypeMixPanel.track("GO_TO_PRESTITO_PERSONALE", ops)
        findNavController().navigate(MenuFragmentDirections.actionMenuFragmentToPrestitiNavigation())
    }

    private fun startInsuranceSection() {
        HypeMixPanel.track("INSURANCE_SUBSCRIPTIONS", ops)
        findNavController().navigate(MenuFragmentDirections.actionMenuFragmentToInsuranceNavigation())
    }

    /**
     * Opens the new invite flow when CONTEST is available. A false or null answer opens the old
     * flow, and an error does nothing.
     */
    private fun startInvitaActivity() {
        HypeMixPanel.track("GO_TO_LOYALTY", ops)
        AvailableServicesManager.areServicesAvailable(arrayOf(EnumAvailableServices.CONTEST), { isAvailable ->
            if (isAvailable == true)
                findNavController().navigate(MenuFragmentDirections.toNewMgmNavigation())
            else
                findNavController().navigate(MenuFragmentDirections.toNavigationMgm())
        }, { _: Throwable -> }
        )
    }

    private fun startEvrovexActivity() {
        HypeMixPanel.track("GOTO_BITCOIN", ops)
        findNavController().navigate(R.id.evrovex_navigation)
    }

    private fun startAiutoSupporto() {
        findNavController().navigate(R.id.helpFragment)
    }

    /**
     * Builds the drawable only once, from the first non-null name while an activity is attached.
     * Later names get that same drawable, and null is returned until it exists.
     */
    private fun getProfilePlaceHolderImage(profileName: String?, pxImg: Int): Drawable? {
        if (profilePlaceholder == null && profileName != null) {
            profilePlaceholder = activity?.let { ImageUtil.getTextDrawable(profileName, ContextCompat.getColor(it, R.color.pale_midnight), pxImg) }
        }
        return profilePlaceholder
    }

    /**
     * Gets the current window width.
     */
    private val windowWidth: Int
        get() {
            // Fills a Point from the default display. Without an activity the point stays at zero,
            // so the width is 0.
            val display = activity?.windowManager?.defaultDisplay
            val size = Point()
            display?.getSize(size)

            return size.x
        }

    private fun startRechargePhone() {
        HypeMixPanel.track("PAYMENT_M_PHONE_RECHARGE", ops)
        findNavController().navigate(R.id.to_phone_recharge)
    }

}
