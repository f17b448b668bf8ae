/*
 * Shows the recap of a car insurance quote and drives the step after it. onViewCreated subscribes
 * this fragment to a PreventiviPresenter and asks it for the quote whose id arrives in the
 * navigation args. The presenter answers through showPreventivo, which stores the Recap and fills
 * the toolbar price, the two recycler lists, the logo, the privacy text and an optional CRM
 * banner. The single continue button then branches on the stored Recap (renewal, explicitly not
 * payable, otherwise payable) and on args.type. Each branch logs Mixpanel events and then either
 * navigates with the Navigation component or pushes an InsuranceAutoResultFragment through the
 * activity's fragment manager under the back-stack name "insuranceAutoResultFragment".
 */
package it.hype.app.mvp.insurance.auto.recap

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.squareup.picasso.Picasso
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.views.setProperties
import it.hype.app.databinding.DlsAlertBannerBinding
import it.hype.app.databinding.FragmentRecapInsuranceAutoBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.insurance.auto.InsuranceAutoResultFragment
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.ResultType
import it.hype.app.util.crm.bindCrmGenericBanner
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.showToast
import it.hype.core.model.vo.crm.CrmGenericBean
import it.hype.core.model.vo.crm.CrmItemLocation
import it.hype.core.model.vo.insurance.auto.GuaranteeSimple
import it.hype.core.model.vo.insurance.auto.InsuranceData
import it.hype.core.model.vo.insurance.auto.Recap
import it.hype.core.model.vo.insurance.auto.TypeRecap.ADDITIONAL
import it.hype.core.repository.crm.CrmManager
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The presenter calls back into this class through RecapPreventiviView (error, loading,
 * showPreventivo). The binding comes from the delegated ViewBindingHolderImpl and is nullable,
 * which is why every view access goes through binding?.
 */
class RecapPreventivo :
    Fragment(),
    RecapPreventiviView,
    ViewBindingHolder<FragmentRecapInsuranceAutoBinding> by ViewBindingHolderImpl() {

    /**
     * Lazy, so the adapter is first built when onViewCreated attaches it. It maps each
     * InsuranceData to a title/value row and reads recap only when a click happens, so it always
     * uses the latest Recap stored by showPreventivo.
     */
    private val adaperDati by lazy {
        GenericHypeAdapter.createGenericAdapter().register(
            R.layout.recap_insurance_auto_row,
            InsuranceData::class.java
        ) { data, injector ->
            val insuranceData = data as InsuranceData
            injector.text(R.id.title, insuranceData.title)
            injector.text(R.id.subtitle, insuranceData.value)
            // The FAQ icon is hidden on every bind before the provider check. A recycled view that
            // once showed the provider row would otherwise keep its icon on an unrelated row.
            injector.visibility(R.id.faq, View.GONE)
            // Only the provider row offers the info button
            if (insuranceData.title == "Provider") {
                // With no provider the provider row stays without an info button. The fields are
                // read again inside the click lambda, so they reflect recap at tap time.
                if (recap?.provider != null) {
                    injector.visibility(R.id.faq, View.VISIBLE)
                    injector.clicked(R.id.faq) {
                        // Missing provider fields become empty strings, so the info-provider
                        // destination always receives non-null arguments.
                        val helpUri = recap?.provider?.helpUri.orEmpty()
                        val description = recap?.provider?.description.orEmpty()
                        val imageUri = recap?.provider?.imageUri.orEmpty()

                        findNavController()
                            .navigate(
                                RecapPreventivoDirections.toInfoProvider(
                                    helpUri,
                                    description,
                                    imageUri,
                                ),
                            )
                    }
                }
            }
        }
    }

    /**
     * Coverage rows show a title and the guarantee drawable. The ImageView is looked up again so a
     * circular background can also be applied; the safe cast skips this if the id is not an
     * ImageView.
     */
    private val adaperCopertura by lazy {
        GenericHypeAdapter.createGenericAdapter()
            .register(
                R.layout.recap_insurance_auto_row_copertura,
                GuaranteeSimple::class.java
            ) { data, injector ->
                val guaranteeSimple = data as GuaranteeSimple
                injector.text(R.id.title, guaranteeSimple.title)
                injector.image(R.id.image, guaranteeSimple.image)
                (injector.findViewById(R.id.image) as? ImageView)?.let {
                    it.setImageDrawable(guaranteeSimple.image)
                    it.setBackgroundResource(R.drawable.circle_spyro_alpha_20)
                }
            }
    }

    /**
     * Lives as long as the fragment. It is subscribed in onViewCreated and unsubscribed in
     * onDestroy.
     */
    private val presenter = PreventiviPresenter()
    /**
     * Stays null until showPreventivo runs, so every reader (adapters, click listeners) handles
     * null.
     */
    internal var recap: Recap? = null
    /**
     * Supplies quoteId for the presenter request and type, which selects both the button label and
     * the continue-button branch.
     */
    private val args by navArgs<RecapPreventivoArgs>()
    private val crmManager by inject<CrmManager>()

    override fun error() {
        showToast(R.string.errore_generico)
    }

    /**
     * Requires the fragment to be hosted by MainActivity; the unchecked cast throws otherwise.
     */
    override fun loading(flag: Boolean) {
        (activity as MainActivity).showLoader(flag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        initBinding(FragmentRecapInsuranceAutoBinding.inflate(inflater), this)

    override fun onDestroy() {
        super.onDestroy()
        presenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subscribing before the request ensures the view is attached when loading, error or
        // showPreventivo are called back.
        presenter.subscribe(this)
        presenter.getPreventivo(args.quoteId)

        binding?.collapsingToolbar?.setProperties()

        // The back arrow pops the navigation stack of the controller that owns this toolbar.
        view.findViewById<Toolbar>(R.id.toolbar_without_title).let {
            it.setNavigationIcon(getHypeDrawable(R.drawable.icon_left_arrow))
            it.setNavigationOnClickListener { _ ->
                it.findNavController().popBackStack()
            }
        }

        // The adapters start empty and are filled by updateData in showPreventivo.
        binding?.recyclerDati?.adapter = adaperDati
        binding?.recyclerCopertura?.adapter = adaperCopertura

        // Renewal is checked first, so a renewal quote goes to the user-data confirmation whatever
        // canBePayed says. canBePayed?.not() == true holds only when canBePayed is explicitly
        // false; a null recap or null canBePayed falls through to the payable branch.
        binding?.btnProsegui?.setOnClickListener {
            if (recap?.renewal == true) {
                findNavController().navigate(
                    RecapPreventivoDirections.actionRecapPreventivoToRenewalConfirmUserData(),
                )
            } else if (recap?.canBePayed?.not() == true) {
                // The provider value is the description lowercased with a trailing ".it" removed,
                // e.g. "Example.it" becomes "example"; a missing description gives "". Here
                // lowercase() uses the default locale, while showPreventivo uses Locale.ROOT.
                HypeMixPanel.track(
                    "INSURANCE_VEHICLE_LOAD_DOC",
                    hashMapOf(
                        Pair(
                            "provider",
                            recap?.provider?.description?.lowercase()?.removeSuffix(".it").orEmpty(),
                        ),
                    ),
                )
                // Only ADDITIONAL quotes show the in-place result screen; every other type
                // navigates to the document redirect with redirectUri, or an empty string when it
                // is absent.
                when (args.type) {
                    ADDITIONAL -> {
                        // The result screen gets three callbacks. The first opens
                        // recap.redirectUri with ACTION_VIEW after tracking. The second returns to
                        // the quotes list. The third only removes the result screen.
                        val fragment =
                            InsuranceAutoResultFragment.getInstance(
                                {
                                    HypeMixPanel.track(
                                        "INSURANCE_VEHICLE_REDIRECT_TO_PRIMA",
                                        hashMapOf(
                                            Pair("point_of_engagement", "LOAD_DOCUMENTS"),
                                            Pair(
                                                "provider",
                                                recap?.provider?.description?.lowercase()
                                                    ?.removeSuffix(".it").orEmpty(),
                                            ),
                                        ),
                                    )
                                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(recap?.redirectUri)))
                                },
                                ResultType.OK,
                                getString(R.string.preventivo_salvato),
                                getString(R.string.preventivo_salvato3),
                                getString(R.string.continua_prima),
                                getString(R.string.vedi_preventivi),
                                {
                                    // Pops back to recapPreventivo while keeping it (inclusive
                                    // false), then opens the quotes list on top of it.
                                    findNavController().popBackStack(R.id.recapPreventivo, false)
                                    findNavController().navigate(RecapPreventivoDirections.toPreventive())
                                },
                                {
                                    // Removes the result fragment and everything above it, using
                                    // the same name passed to addToBackStack below.
                                    activity?.supportFragmentManager?.popBackStack(
                                        "insuranceAutoResultFragment",
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE,
                                    )
                                },
                            )

                        // The !! throws if the fragment is detached from its activity. The replace
                        // is added to the back stack under the name that the callbacks'
                        // popBackStack calls rely on.
                        activity?.supportFragmentManager
                            ?.beginTransaction()!!
                            .replace(R.id.container, fragment, fragment.tag)
                            .addToBackStack("insuranceAutoResultFragment")
                            .commit()
                    }

                    else -> findNavController()
                        .navigate(
                            RecapPreventivoDirections.toRedirectToPrimaDocuments(recap?.redirectUri.orEmpty()),
                        )
                }
            } else {
                // Payable quote, meaning not a renewal and canBePayed is not explicitly false.
                when (args.type) {
                    ADDITIONAL -> {
                        // Because renewal quotes were handled by the first branch, the "renewal"
                        // value here always resolves to "new".
                        HypeMixPanel.track(
                            "INSURANCE_VEHICLE_TYP_PREVENTIVE_SAVED",
                            hashMapOf(
                                Pair(
                                    "provider",
                                    recap?.provider?.description?.lowercase()
                                        ?.removeSuffix(".it").orEmpty(),
                                ),
                                Pair("renewal", if (recap?.renewal == true) "renewal" else "new"),
                            ),
                        )

                        val fragment =
                            InsuranceAutoResultFragment.getInstance(
                                {
                                    HypeMixPanel.track(
                                        "INSURANCE_VEHICLE_FINALSUMMARY",
                                        hashMapOf(
                                            Pair("point_of_engagement", "TYP_PREVENTIVE_SAVED"),
                                            Pair(
                                                "provider",
                                                recap?.provider?.description?.lowercase()
                                                    ?.removeSuffix(".it").orEmpty(),
                                            ),
                                            Pair(
                                                "renewal",
                                                if (recap?.renewal == true) "renewal" else "new",
                                            ),
                                        ),
                                    )
                                    // Removes the result fragment pushed below before navigating
                                    // to the purchase confirmation through this fragment's
                                    // NavController.
                                    activity?.supportFragmentManager?.popBackStack(
                                        "insuranceAutoResultFragment",
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE,
                                    )
                                    findNavController().navigate(RecapPreventivoDirections.toConfirmPreventivo())
                                },
                                ResultType.OK,
                                getString(R.string.preventivo_salvato),
                                getString(R.string.preventivo_salvato2),
                                getString(R.string.prosegui_acquisto),
                                getString(R.string.vedi_preventivi),
                                {
                                    // Tracks that the user chose to view the saved quotes. The
                                    // result screen is then removed and the quotes list opened.
                                    HypeMixPanel.track(
                                        "INSURANCE_VEHICLE_PREVENTIVES_SAVED",
                                        hashMapOf(
                                            Pair("point_of_engagement", "TYP_PREVENTIVE_SAVED"),
                                        ),
                                    )
                                    activity?.supportFragmentManager?.popBackStack(
                                        "insuranceAutoResultFragment",
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE,
                                    )
                                    findNavController().navigate(RecapPreventivoDirections.toPreventive())
                                },
                            )

                        activity?.supportFragmentManager
                            ?.beginTransaction()!!
                            .replace(R.id.container, fragment, fragment.tag)
                            .addToBackStack("insuranceAutoResultFragment")
                            .commit()
                    }

                    else -> {
                        // Non-ADDITIONAL payable quotes skip the result screen and go straight to
                        // confirmation.
                        HypeMixPanel.track(
                            "INSURANCE_VEHICLE_FINALSUMMARY",
                            hashMapOf(
                                Pair("point_of_engagement", "QUOTE"),
                                Pair(
                                    "provider",
                                    recap?.provider?.description?.lowercase()
                                        ?.removeSuffix(".it").orEmpty(),
                                ),
                            ),
                        )
                        findNavController().navigate(RecapPreventivoDirections.toConfirmPreventivo())
                    }
                }
            }
        }
    }

    override fun showPreventivo(recap: Recap?) {
        // A renewal quote is tracked when it is shown, using Locale.ROOT for the provider name.
        if (recap?.renewal == true) {
            HypeMixPanel.track(
                "INSURANCE_VEHICLE_RENEWAL_BUTTON",
                hashMapOf(
                    Pair(
                        "provider",
                        recap.provider?.description?.lowercase(Locale.ROOT)?.removeSuffix(".it").orEmpty(),
                    ),
                ),
            )
        }
        // Stored first so the adapters and click listeners set up earlier read this quote.
        this.recap = recap
        // Falls back to "0.0 €" when recap or its prettyPrice is null. The title is overwritten
        // below when a discounted price exists.
        binding?.collapsingToolbar?.title = recap?.prettyPrice ?: "0.0 €"

        // Renewal takes precedence over the ADDITIONAL type when choosing the button label.
        binding?.btnProsegui?.text = when {
            recap?.renewal == true -> getString(R.string.acquista_di_nuovo)
            args.type == ADDITIONAL -> getString(R.string.salva_preventivo)
            else -> getString(R.string.procedi_acquisto)
        }

        if (recap?.showBanner == true) {
            // The banner is fetched in lifecycleScope, so the coroutine is cancelled with the
            // fragment's lifecycle. When showBanner is not true, the banner view is left as the
            // layout defines it.
            lifecycleScope.launch {
                val crmGenericBanner: CrmGenericBean? = crmManager.getCrmGenericBanner(
                    CrmItemLocation.INSURANCE_EVENT,
                )
                if (crmGenericBanner != null) {
                    // The included banner root is bound as a DlsAlertBannerBinding and filled only
                    // while a context is available. A null banner hides the view.
                    binding?.banner?.root?.let { DlsAlertBannerBinding.bind(it) }?.let { bannerBinding ->
                        context?.let { bindCrmGenericBanner(it, bannerBinding, crmGenericBanner) }
                    }
                } else {
                    binding?.banner?.root?.visibility = View.GONE
                }
            }
        }

        // A discounted price replaces the title, and the original price is shown struck through.
        // For example, prettyPrice "500 €" and prettyPriceDiscounted "450 €" give a title of 450 €
        // with 500 € crossed out.
        recap?.prettyPriceDiscounted?.let {
            binding?.collapsingToolbar?.title = it
            binding?.amountDiscounted?.let { textView ->
                textView.visibility = View.VISIBLE
                textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                textView.text = recap.prettyPrice
            }
        }

        // Null lists become empty, so a missing quote clears both recyclers instead of keeping
        // stale rows.
        adaperDati.updateData(recap?.listInsuranceData ?: listOf())
        adaperCopertura.updateData(recap?.guarantees ?: listOf())

        // Picasso is asked to load only when a non-empty logo URL exists.
        if (!recap?.logo.isNullOrEmpty()) {
            Picasso.get().load(recap?.logo).into(binding?.logo)
        }

        // Tapping the personal-data area does nothing when userData is null. Otherwise the list is
        // passed to the destination as an array argument.
        binding?.datiPersonali?.setOnClickListener {
            recap?.userData?.let { data ->
                findNavController().navigate(
                    RecapPreventivoDirections.toDatiPersonali(data.toTypedArray()),
                )
            }
        }

        // An absent privacy text becomes an empty string.
        binding?.privacy?.text = recap?.privacy.orEmpty()
    }
}
