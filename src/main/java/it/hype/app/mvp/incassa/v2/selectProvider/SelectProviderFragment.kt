/*
 * Shows the providers available for a cash top-up and, once one is chosen, stores it in the
 * Koin-scoped SessionProviderSelected and navigates to the walkthrough. The view model's provider
 * fetch starts in onStart, and its results reach the observers registered in onViewCreated.
 * Loading state goes to the activity-wide MainActivityViewModel loader, and errors open the error
 * screen. A list of more than one provider fills the adapter; otherwise the first entry is
 * selected automatically and this screen is popped from the back stack.
 */
package it.hype.app.mvp.incassa.v2.selectProvider

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.components.dls.HypeRow
import it.hype.app.mvp.incassa.v2.SessionProviderSelected
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.getImageFromCode
import it.hype.core.model.vo.incassa.IncassaProviderBean
import org.koin.android.ext.android.getKoinScope

class SelectProviderFragment : Fragment(R.layout.fragment_incassa_provider) {

    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val viewModel: SelectProviderViewModel by viewModels()

    /**
     * Built lazily once per fragment instance, binding each IncassaProviderBean to an
     * incassa_provider_row layout whose HypeRow shows the title, an icon resolved from iconId and
     * an optional subtitle.
     */
    private val mAdapter by lazy {
        GenericHypeAdapter.createGenericAdapter()
            .register(R.layout.incassa_provider_row, IncassaProviderBean::class.java) { obj, injector ->
                obj as IncassaProviderBean
                injector
                    .with<HypeRow>(R.id.row) {
                        it.title = obj.title
                        val drawableId = getImageFromCode(obj.iconId)
                        it.left(
                            drawable = getHypeDrawable(drawableId, R.attr.spyroIcon, requireContext()),
                            background = R.drawable.circle_spyro_alpha_20
                        )
                        // The merchant label is "SisalPay" only when value contains "sis" and
                        // "viacash" otherwise, including a null value; for example, a value of
                        // "sisal" is tracked as SisalPay.
                        it.action = {
                            HypeMixPanel.track(
                                "RECHARGE_CASH",
                                hashMapOf(Pair("merchant", if (obj.value?.contains("sis") == true) "SisalPay" else "viacash"))
                            )
                            toWalkThrough(obj.value)
                        }

                        // When description is null the subtitle is not assigned here.
                        obj.description?.let { des -> it.subtitle = des }
                    }
            }
    }


    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they stop with the view and are attached
        // before onStart requests data.
        liveObserve()
        v.findViewById<HypeAppBar>(R.id.hypeappbar).run {
            title = getString(R.string.title_in_cassa)
            setsupportActionBar(activity as AppCompatActivity)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }

        v.findViewById<RecyclerView>(R.id.recycler).run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }

    /**
     * With forceComeBack, popUpTo removes selectProviderFragment inclusively, so pressing back
     * from the walkthrough skips this screen.
     */
    private fun toWalkThrough(provider: String?, forceComeBack: Boolean = false) {
        // The provider is stored before navigating, so the next screen can read it from the same
        // scope.
        getKoinScope().get<SessionProviderSelected>().setProvider(provider)

        if (forceComeBack) findNavController().navigate(
            directions = SelectProviderFragmentDirections.toWalkThrough(),
            navOptions = NavOptions.Builder().setPopUpTo(R.id.selectProviderFragment, true).build()
        )
        else findNavController().navigate(
            directions = SelectProviderFragmentDirections.toWalkThrough()
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so providers are fetched again each time the fragment becomes
        // visible.
        viewModel.getProviders()
    }

    private fun liveObserve() {
        viewModel.liveLoading.observe(viewLifecycleOwner, mainViewModel::showLoader)

        viewModel.liveError.observe(viewLifecycleOwner) {
            findNavController().navigate(
                SelectProviderFragmentDirections.actionSelectProviderFragmentToErrorInCassaFragment(
                    "SELECTOR_PROVIDER",
                    getString(R.string.servizio_non_disponibile_momentaneamente)
                )
            )
        }
        // A single provider skips the selection screen
        viewModel.liveProviderList.observe(viewLifecycleOwner) { listProvider ->
            if (listProvider.size > 1) mAdapter.updateData(listProvider)
            else toWalkThrough(listProvider[0].value, true)
        }
    }

}
