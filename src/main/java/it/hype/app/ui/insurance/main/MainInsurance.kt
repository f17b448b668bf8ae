/*
 * Shows the user's insurance policies and offers to add new ones, using a fragment whose
 * view-model LiveData drives everything shown. onViewCreated sets up the app bar, the saved-quotes
 * row and two list adapters. It registers every observer through observe() and only then asks the
 * view model to load insurances from the navigation argument. Tapping an active policy branches on
 * its super type. Vehicle and NEXT taps go through the view model, whose later LiveData emissions
 * trigger navigation. Other types open the InsuranceDetail activity directly.
 */
package it.hype.app.ui.insurance.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.dls.HypeRowExpanded
import it.hype.app.components.views.HypeImageButton
import it.hype.app.databinding.ActivityInsuranceMainBinding
import it.hype.app.dialogs.upgradeaccount.WebViewMode
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.insurance.InsuranceDetail
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.mvp.model.insurance.getDrawable
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.getImageFromCode
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.app.util.toDp
import it.hype.app.util.crm.bindCrmGenericBanner
import it.hype.core.model.vo.crm.CrmGenericDisclaimerEvent
import it.hype.core.model.vo.crm.CrmItemLocation
import it.hype.core.model.vo.detail.DetailUrlsType
import it.hype.core.model.vo.insurance.InsuranceButtonInfo
import it.hype.core.model.vo.insurance.InsuranceType
import it.hype.core.model.vo.insurance.SubscribedInsurance
import it.hype.core.repository.crm.CrmManager
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The binding lives in the ViewBindingHolderImpl delegate and is nullable, which is why every view
 * access below goes through binding?.
 */
class MainInsurance : Fragment(), ViewBindingHolder<ActivityInsuranceMainBinding> by ViewBindingHolderImpl() {
    companion object {
        /**
         * Intent extra keys read by InsuranceDetail; navigateToInsuranceDetail fills both.
         */
        const val INSURANCE_TYPE = "Insurance_type"
        const val INSURANCE_ID = "Insurance_id"
    }

    /**
     * Supplies mainInsuranceExtra, which onViewCreated passes to viewModel.getInsurance.
     */
    private val args: MainInsuranceArgs by navArgs()
    /**
     * Activity-scoped view model shared with the host, used here for the loader and the CRM
     * disclaimer request.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    internal val viewModel: MainInsuranceViewModel by viewModels()
    private val crmManager: CrmManager by inject()

    /**
     * Starts a separate activity rather than a nav-graph destination, and sends the super type's
     * string, so subtypes of one family reach InsuranceDetail as the same type.
     */
    internal fun navigateToInsuranceDetail(insurance: SubscribedInsurance) {
        val insuranceType = insurance.type.getSuperType()

        val intent = Intent(context, InsuranceDetail::class.java)
        intent.putExtra(INSURANCE_TYPE, insuranceType.string)
        intent.putExtra(INSURANCE_ID, insurance.id)
        startActivity(intent)
    }

    /**
     * Opens upgradeFragment as a web view in AUTH_HEADER mode, using the same url as both page and
     * auth url and leaving landing and return urls empty.
     */
    private fun navigateToWoptaInfo(url: String) {
        findNavController().navigate(
            R.id.upgradeFragment, bundleOf(
                "url" to url,
                "landingUrl" to "",
                "returnUrl" to "",
                "webViewMode" to WebViewMode.AUTH_HEADER,
                "authUrl" to url
            )
        )
    }

    /**
     * Runs in the fragment's lifecycleScope, so by the time the banner arrives the view may be
     * gone; every view access is therefore null-checked.
     */
    private fun setupGenericBanner() {
        lifecycleScope.launch {
            val banner = crmManager.getCrmGenericBanner(CrmItemLocation.INSURANCE_EVENT)
            binding?.ottieniBanner?.let {
                // If context is null the inner let yields null, so the elvis branch below hides
                // the banner root.
                context?.let { context ->
                    it.root.setPadding(0, 16.toDp().toInt(), 0, 16.toDp().toInt())
                    it.title.setLineSpacing(1.toDp(), 1f)
                    it.title.maxLines = 2
                    bindCrmGenericBanner(context, it, banner)
                }
            } ?: run { binding?.ottieniBanner?.root?.setVisible(false) }
        }
    }

    /**
     * Lazy, so it is built on the first setAdapter call and then kept as a fragment field across
     * view recreations.
     */
    private val activeInsuranceAdapter: GenericHypeAdapter<SubscribedInsurance> by lazy {
        GenericHypeAdapter
            .create<SubscribedInsurance>()
            .register(R.layout.active_insurance_row, SubscribedInsurance::class.java) { insurance, injector ->
                insurance as SubscribedInsurance
                injector
                    .with<HypeRow>(R.id.row) {
                        it.title = insurance.title
                        // Premium trip rows show only the title.
                        if (insurance.type.getSuperType() != InsuranceType.PREMIUM_TRIP) it.subtitle = insurance.subtitle
                        val iconRes = insurance.type.getDrawable()
                        it.left(iconRes.getHypeDrawable(R.attr.spyroIcon, it.context), background = R.drawable.circle_spyro_alpha_20)
                        it.action = {
                            when (insurance.type.getSuperType()) {
                                // No navigation happens here; the view model answers through
                                // insuranceBuyLiveData, whose observer opens the detail fragment.
                                InsuranceType.VEHICLE -> {
                                    viewModel.getInsuranceBuy(insurance.id, insurance.type, insurance.vehicleInsuranceId)
                                }
                                InsuranceType.NEXT -> {
                                    // The lambda is handed to the view model, and navigation to
                                    // InsuranceDetail happens only if it invokes it.
                                    viewModel.getWoptaInsurance { navigateToInsuranceDetail(insurance) }
                                }
                                else -> {
                                    navigateToInsuranceDetail(insurance)
                                }
                            }
                        }
                        it.setMargin16(true)
                    }
            }
    }

    /**
     * Only VEHICLE entries get an icon, a label and a click action; other types keep the row
     * layout's defaults and ignore taps.
     */
    private val addInsuranceAdapter: GenericHypeAdapter<InsuranceButtonInfo> by lazy {
        GenericHypeAdapter
            .Companion
            .create<InsuranceButtonInfo>()
            .register(R.layout.insurance_type_row, InsuranceButtonInfo::class.java) { insurance, injector ->
                insurance as InsuranceButtonInfo
                // A nullable cast, so a row layout without a HypeImageButton at R.id.element just
                // skips the icon and label.
                val vehicleButton = (injector.findViewById(R.id.element) as HypeImageButton?)
                when (insurance.type) {
                    InsuranceType.VEHICLE -> {
                        vehicleButton?.imageAndBackground(R.drawable.icon_veicoli_trasporti.getHypeDrawable(R.attr.spyroIcon, requireContext()))
                        vehicleButton?.text = getString(R.string.veicoli)
                    }
                    else -> {}
                }
                injector.clicked(R.id.element) {
                    when (insurance.type) {
                        InsuranceType.VEHICLE -> {
                            // Same tracking event and destination as the deep-link vehicle path in
                            // observe().
                            HypeMixPanel.track("INSURANCE_VEHICLE_CREATE_PREVENTIVE_DISCLAIMER", hashMapOf("point_of_engagement" to "INSURANCE_HOME"))
                            findNavController().navigate(MainInsuranceDirections.actionMainInsuranceToAutoNavigation2())
                        }
                        else -> {}
                    }
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; initBinding stores the binding in the delegate and returns
        // the root view.
        val binding = ActivityInsuranceMainBinding.inflate(inflater)
        return initBinding(binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.apply {
            title = getString(R.string.assicurazioni)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }

        mainViewModel.getCRMGenericDisclaimer(CrmGenericDisclaimerEvent.INSURANCE_EVENT)
        viewModel.promoBanner

        binding?.actionRow?.apply {
            setMargin16(true)
            val iconRes = R.drawable.icon_archive.getHypeDrawable(R.attr.spyroIcon, context)
            left(iconRes, background = R.drawable.circle_spyro_alpha_20)
            // Tracks the event, then opens the saved quotes screen through its deep-link URI.
            action = {
                HypeMixPanel.track("INSURANCE_VEHICLE_PREVENTIVES_SAVED", hashMapOf("point_of_engagement" to "INSURANCE_HOME"))
                findNavController().navigate(Uri.parse("android-app:/it.hype.app/preventive"))
            }
        }
        binding?.activeInsurances?.setAdapter(activeInsuranceAdapter)
        binding?.addInsurance?.setAdapter(addInsuranceAdapter)

        observe()
        viewModel.getInsurance(args.mainInsuranceExtra)
        setupGenericBanner()
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so observers are dropped when the view is
     * destroyed and registered again with the next view.
     */
    fun observe(){
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            if (it) showToast(R.string.errore_rete, Toast.LENGTH_SHORT)
        }

        viewModel.loadingLiveData.observe(viewLifecycleOwner) { mainViewModel.showLoader(it) }

        viewModel.initialStateLiveData.observe(viewLifecycleOwner) {
            // A true value hides the active section; false leaves its visibility unchanged.
            if (it) {
                binding?.activeInsuranceSection?.visibility = View.GONE
            }
        }

        // The first matching branch wins. With no actives but some expired policies, only the
        // expired button is shown and the adapter is not updated in that branch.
        viewModel.subscribedInsuranceLiveData.observe(viewLifecycleOwner) {
            when {
                it.actives.isEmpty() && it.expiredList.isNotEmpty() -> {
                    binding?.showExpiredInsurance?.apply {
                        setVisible(true)
                        setOnClickListener { v ->
                            v.findNavController().navigate(
                                MainInsuranceDirections.actionMainInsuranceToAllInsurance(it)
                            )
                        }
                    }
                }
                // With 5 actives, rows 0 and 1 are shown and showAll leads to the full list.
                it.actives.size > 2 -> {
                    activeInsuranceAdapter.updateData(it.actives.subList(0, 2))
                    binding?.showAll?.apply {
                        setVisible(true)
                        setOnClickListener { v ->
                            v.findNavController().navigate(
                                MainInsuranceDirections.actionMainInsuranceToAllInsurance(it)
                            )
                        }
                    }
                }
                // With 1 active and no expired, the single row is shown and showAll stays hidden;
                // with any expired policy, showAll appears.
                it.actives.size <= 2 -> {
                    activeInsuranceAdapter.updateData(it.actives)
                    binding?.showAll?.apply {
                        setVisible(it.expiredList.isNotEmpty())
                        setOnClickListener { v ->
                            v.findNavController().navigate(
                                MainInsuranceDirections.actionMainInsuranceToAllInsurance(it)
                            )
                        }
                    }
                }
            }
        }

        viewModel.showTypeLiveData.observe(viewLifecycleOwner) {
            // The section is hidden on an empty list. The quotes title is shown when any type is
            // VEHICLE, and nothing here hides it again.
            binding?.addInsuranceSection?.setVisible(it.isNotEmpty())
            if (it.isNotEmpty()) {
                addInsuranceAdapter.updateData(it)
                if (it.any { it.type == InsuranceType.VEHICLE }) {
                    binding?.mostraPreventiviTitle?.visibility = View.VISIBLE
                }
            }
        }

        // true opens the vehicle quote flow with the same tracking as the add button; false opens
        // the saved quotes deep link.
        viewModel.deepLinkOpenVehicle.observe(viewLifecycleOwner) {
            if (it) {
                HypeMixPanel.track("INSURANCE_VEHICLE_CREATE_PREVENTIVE_DISCLAIMER", hashMapOf("point_of_engagement" to "INSURANCE_HOME"))
                findNavController().navigate(MainInsuranceDirections.actionMainInsuranceToAutoNavigation2())
            } else {
                findNavController().navigate(Uri.parse("android-app:/it.hype.app/preventive"))
            }
        }

        viewModel.isNewUser.observe(viewLifecycleOwner) {
            if (it) {
                // The promo observer is registered only once isNewUser emits true.
                viewModel.promoBanner.observe(viewLifecycleOwner) {
                    // Title and color are checked here, and the !! calls below depend on this; a
                    // null banner leaves the compose view as it was.
                    if (it != null && it.title != null && it.color != null) {
                        binding?.composeViewBanner?.setVisible(true)
                        binding?.composeViewBanner?.setContent {
                            HypeRowExpanded(
                                icon = getImageFromCode(it.icon),
                                title = it.title!!,
                                subtitle = it.body,
                                style = it.color!!,
                                context = requireContext()
                            )
                        }
                    }
                }
            }
        }

        viewModel.insuranceBuyLiveData.observe(viewLifecycleOwner) {
            // The detail path comes from the super type in the third value, and the id comes from
            // the second value.
            findNavController().navigate(
                MainInsuranceDirections.actionMainInsuranceToDetailFragment2(
                    path = DetailUrlsType.typeInsurance(it.third.getSuperType()),
                    id = it.second
                )
            )
        }

        viewModel.woptaSubscriptionLiveData.observe(viewLifecycleOwner) {
            // The second value is the url opened in the authenticated web view.
            navigateToWoptaInfo(it.second)
        }
    }
}
