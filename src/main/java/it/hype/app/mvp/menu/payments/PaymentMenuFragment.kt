/*
 * Shows the payments menu: two fixed rows start peer-to-peer send or request flows, and a list
 * offers payment options that open MainActivity flows. Each list row forwards its click to the
 * shared onClick by copying the option id into the clicked view's tag, and onClick picks the flow
 * from that tag. Send and request both reset the shared P2PSessionStorage before navigating into
 * the p2p graph. On each resume a service check may add a bollettino option in front of the
 * default two, and onStop unsubscribes that check.
 */
package it.hype.app.mvp.menu.payments

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.components.dls.HypeRow
import it.hype.app.mvp.main.MainActivity
import it.hype.app.mvp.model.menu.HypeOptionButton
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.showToast
import it.hype.core.model.vo.EnumAvailableServices
import it.hype.core.model.vo.p2p.P2PAction
import it.hype.core.oldcore.multihypeservices.AvailableServicesManager
import it.hype.core.repository.p2p.P2PSessionStorage
import net.idik.lib.slimadapter.SlimAdapter
import net.idik.lib.slimadapter.SlimInjector
import net.idik.lib.slimadapter.viewinjector.IViewInjector

class PaymentMenuFragment: Fragment(R.layout.fragment_payment_menu), View.OnClickListener {

    /**
     * Default menu entries, built on first use because getString needs an attached context; the
     * first argument is the id that onClick later reads from the view tag.
     */
    private val optionsList: List<HypeOptionButton> by lazy {
        listOf(
            HypeOptionButton(2, getString(R.string.bonifico), R.drawable.e_icon_bonifico),
            HypeOptionButton(1, getString(R.string.paga_in_negozio), R.drawable.e_icon_paga_in_negozio)
        )
    }

    /**
     * Converts 16 dp to pixels with the window's display metrics, truncated to Int, for example 16
     * dp at density 2.0 gives 32.
     */
    private val sedicidp: Int by lazy {
        val metrics = DisplayMetrics()
        val wm = activity?.windowManager
        wm?.defaultDisplay?.getMetrics(metrics)
        val spd = 16f
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spd, metrics).toInt()
    }

    /**
     * Same conversion for 8 dp, for example 8 dp at density 2.0 gives 16.
     */
    private val ottodp: Int by lazy {
        val metrics = DisplayMetrics()
        val wm = activity?.windowManager
        wm?.defaultDisplay?.getMetrics(metrics)
        val spd = 8f
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spd, metrics).toInt()
    }

    private val mAdapter: SlimAdapter by lazy {
        // Each payment_row is bound to one HypeOptionButton, with its title and a tinted icon on a
        // circular background.
        SlimAdapter.create().register(R.layout.payment_row, object: SlimInjector<HypeOptionButton> {
                override fun onInject(option: HypeOptionButton, healthViewInjector: IViewInjector<out IViewInjector<*>>) {
                    val view = healthViewInjector.findViewById(R.id.element) as HypeRow
                    view.setTitle(option.title)
                    view.left(option.image.getHypeDrawable(R.attr.spyroIcon, requireContext()), background = R.drawable.circle_spyro_alpha_20)
                    // The row's listener stamps option.id into the tag before calling onClick,
                    // because onClick knows only the view and its id.
                    healthViewInjector.clicked(R.id.element, object: View.OnClickListener {
                        override fun onClick(view: View) {
                            view.tag = option.id
                            this@PaymentMenuFragment.onClick(view)
                        }
                    })
                }

            })
    }

    /**
     * Fixed rows are routed by view id; list rows all share R.id.element and are routed by tag
     * instead.
     */
    override fun onClick(v: View?) {
        val activity = activity as MainActivity
        when (v?.id) {
            R.id.element -> {
                val tag: Any? = v?.tag
                when {
                    // Tag 1 opens pay-in-shop, 2 opens bank transfer and 3 opens bollettino; any
                    // other tag does nothing.
                    tag == 1 -> activity.startPayShopActivity()
                    tag == 2 -> activity.startBonificoActivity()
                    tag == 3 -> activity.startPayBolActivity()
                }
            }
            R.id.send_money_action -> {
                // The session is cleared and the action set before navigating, so the p2p flow
                // starts from fresh state.
                P2PSessionStorage.p2pSession.clear()
                P2PSessionStorage.action = P2PAction.Action.SEND
                findNavController().navigate(PaymentMenuFragmentDirections.actionPaymentMenuFragmentToP2pNavigation())
            }
            R.id.request_money_action -> {
                P2PSessionStorage.p2pSession.clear()
                // Unlike send, a request also drops any stored contact.
                P2PSessionStorage.clearSessionContact()
                P2PSessionStorage.action = P2PAction.Action.RECEIVE
                findNavController().navigate(PaymentMenuFragmentDirections.actionPaymentMenuFragmentToP2pNavigation())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The check runs on every resume, and the menu gains the bollettino option only when the
        // success callback fires.
        AvailableServicesManager.areServicesAvailable(arrayOf(EnumAvailableServices.BILLPAY_HYPE, EnumAvailableServices.MAVRAV_HYPE, EnumAvailableServices.PAGOPA),
            { _ ->
                val option = HypeOptionButton(3, getString(R.string.bollettino), R.drawable.icon_bollettino)
                // The update is skipped when the adapter data is null or already holds an equal
                // option, so repeated resumes do not add it twice.
                if (mAdapter.data?.contains(option) == false) {
                    // The bollettino entry is placed before the two default options.
                    mAdapter.updateData(listOf(option) + optionsList)
                }
            },
            {
                // On failure a network-error toast is shown and the list keeps its current
                // entries.
                showToast(R.string.errore_rete)
            })
    }

    override fun onStop() {
        super.onStop()
        // Ends the subscription opened in onResume.
        AvailableServicesManager.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<HypeAppBar>(R.id.hypeappbar).setTitle(getString(R.string.pagamenti_title))
        view.findViewById<HypeRow>(R.id.send_money_action).setOnClickListener(this)
        view.findViewById<HypeRow>(R.id.request_money_action).setOnClickListener(this)

        view.findViewById<RecyclerView>(R.id.other_actions).adapter = mAdapter
        // The list starts with the two default options until onResume may add a third.
        mAdapter.updateData(optionsList)
    }

    companion object {

        private const val NUMBER_OF_COLOUMN: Int = 2

    }

}
