/*
 * Shows the menu of ways to recharge by bank transfer, loaded only after the view model reports
 * that the feature is available. onViewCreated first registers the LiveData observers and then
 * asks for the availability check. A true result loads the menu items and the payment chronology.
 * A false result sends the user to the bank account coordinates screen instead. Each menu row
 * navigates according to its menu type, and every binding access uses a safe call.
 */
package it.hype.app.ui.pisrecharge.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.FragmentBonificoRechargeMenuBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.util.getHypeDrawable
import it.hype.core.model.vo.pisrecharge.PisMenu
import it.hype.core.model.vo.pisrecharge.PisMenuType

class BonificoRechargeMenuFragment : Fragment(), ViewBindingHolder<FragmentBonificoRechargeMenuBinding> by ViewBindingHolderImpl() {

    private val viewmodel: BonificoRechargeMenuViewModel by viewModels()

    private fun bindObservable() {
        // Reacts to the result of checkPisAvailable, so both loads start only once availability is
        // known.
        viewmodel.pisRechargeAvailability.observe(viewLifecycleOwner) { avActive ->
            if (avActive) {
                viewmodel.getMenuData()
                viewmodel.getAccountChronology()
            } else {
                // The redirect replaces this menu, so neither the menu nor the chronology is ever
                // requested.
                findNavController().navigate(BonificoRechargeMenuFragmentDirections.toBankAccountCoordFragment(true))
            }
        }

        viewmodel.menuLivedata.observe(viewLifecycleOwner) {list ->
            list?.let {
                // A null list is ignored, so any rows already shown stay in place.
                pisMenuAdapter.updateData(list)
            }
        }

        viewmodel.chronologyLivedata.observe(viewLifecycleOwner){ pisLog ->
            // The chronology entry is shown only when there is at least one payment
            if(pisLog?.payments?.isNotEmpty() == true) binding?.pisMenuCronology?.visibility = View.VISIBLE
        }
    }

    /**
     * The adapter is built when the fragment is created, before any view exists, so the click
     * handler looks up the nav controller only when a row is tapped.
     */
    private val pisMenuAdapter =  GenericHypeAdapter.create<PisMenu>().register(R.layout.pi_header, PisMenu::class.java) { item, injector ->
        val data = item as PisMenu
        injector.with<HypeRow>(R.id.row) {
            it.title = data.title
            it.subtitle = data.subtitle
            it.left(
                drawable = data.icon.getHypeDrawable(R.attr.spyroIcon, requireContext()),
                background = R.drawable.circle_spyro_alpha_20
            )

            it.setOnClickListener {
                // Only SHARE rows are tracked and open the coordinates screen, and every other
                // menu type opens the PisWt screen.
                if (data.enumTypePis == PisMenuType.SHARE) {
                    HypeMixPanel.track("RECHARGE_BONIFICO_CONDIVIDI_COORDINATE_BANCARIE")
                    findNavController().navigate(BonificoRechargeMenuFragmentDirections.toBankAccountCoordFragment(true))
                } else {
                    findNavController().navigate(BonificoRechargeMenuFragmentDirections.toPisWtFragment())
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return initBinding(FragmentBonificoRechargeMenuBinding.inflate(inflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before checkPisAvailable so the availability result is already being observed
        // when it arrives.
        bindObservable()
        viewmodel.checkPisAvailable()

        binding?.pisListHypeappbar?.apply {
            title = getString(R.string.ricarica_bonifico)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }

        binding?.pisTypeList?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = pisMenuAdapter
        }

        binding?.pisMenuCronology?.setOnClickListener {
            findNavController().navigate(BonificoRechargeMenuFragmentDirections.toChronologyFragment())
        }
    }
}
