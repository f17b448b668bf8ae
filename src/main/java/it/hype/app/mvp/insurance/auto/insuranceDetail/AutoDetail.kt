/*
 * Shows the details of a vehicle insurance policy. The companion factory hands the fragment its
 * host activity and an InsuranceDetailAuto. setupViews then copies the policy number, provider,
 * phone number and logo into the layout and fills a coverage list and an actions list, each
 * through a lazily built generic adapter that binds one row layout to one bean type. Tapping an
 * action row matches its key, sends an analytics event tagged with the normalized provider name,
 * and opens a redirect popup. details must be set by the factory before the view is set up,
 * otherwise setupViews leaves the layout untouched.
 */
package it.hype.app.mvp.insurance.auto.insuranceDetail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.views.hypetextfield.HypeOutputField
import it.hype.app.fragments.BaseFragment
import it.hype.app.mvp.insurance.InsuranceDetail
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.components.views.HypeTextView
import it.hype.core.model.vo.insurance.InsuranceDetailAuto
import it.hype.core.model.vo.insurance.auto.ActionBean
import it.hype.core.model.vo.insurance.auto.GuaranteeSimple

/**
 * Silences the lint check on case conversion without an explicit locale, which covers the
 * lowercase calls on provider names and action keys below.
 */
@SuppressLint("DefaultLocale")
class AutoDetail : BaseFragment() {

    /**
     * Assigned only by getInstance; being lateinit, reading it on an instance created another way
     * throws.
     */
    lateinit var activity: InsuranceDetail

    /**
     * Source of every displayed value, and read again inside the action click handler, which can
     * only run after setupViews has bound rows and so after this was initialized.
     */
    lateinit var details: InsuranceDetailAuto

    override fun getBaseTAG(): String = AutoDetail::class.java.name

    override fun getLayoutResId(): Int {
        return R.layout.insurance_detail_auto
    }

    override fun setupViews(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) {

        // Without details (fragment recreated by the system) the views keep their layout state.
        if (!::details.isInitialized) return

        // The policy field and its separator row become visible only for a non-empty number;
        // otherwise they keep whatever visibility the layout declares.
        if (details.numeroPolizza.isNotEmpty()) {
            requireView().findViewById<HypeOutputField>(R.id.polizza).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.rigapolizza).visibility = View.VISIBLE
            requireView().findViewById<HypeOutputField>(R.id.polizza).text = details.numeroPolizza
        }
        // A null provider yields a null text here rather than an exception.
        requireView().findViewById<HypeOutputField>(R.id.provider).text = details.provider?.description
        requireView().findViewById<HypeTextView>(R.id.number).text = details.numeroTelefono


        val copertuaList = requireView().findViewById<RecyclerView>(R.id.listCopertura)
        copertuaList.layoutManager = LinearLayoutManager(copertuaList.context)
        // First access to the lazy adapter happens here, so it is created once per fragment
        // instance and reused if setupViews runs again.
        copertuaList.adapter = adaperCopertura

        val actionsList = requireView().findViewById<RecyclerView>(R.id.actionsRec)
        actionsList.layoutManager = LinearLayoutManager(actionsList.context)
        actionsList.adapter = adapterAction


        // Missing lists are replaced by empty ones, so the adapters are always updated and never
        // keep stale rows.
        adaperCopertura.updateData(details.copertura ?: listOf())
        adapterAction.updateData(details.actions ?: listOf())

        // Without a logo URI the ImageView keeps the drawable set in the layout and no request is
        // made.
        if (details.provider?.logoImageUri != null) {
            Picasso.get()
                .load(details.provider?.logoImageUri)
                .into(requireView().findViewById<ImageView>(R.id.logo))
        }
        // The provider property is the description lowercased with a trailing ".it" removed, e.g.
        // "Example.IT" becomes "example.it" and then "example"; a null provider or description
        // sends an empty string.
        HypeMixPanel.track(
            eventName = "INSURANCE_VEHICLE_DETAILS",
            properties = hashMapOf(
                "provider" to (details.provider?.description?.lowercase()
                    ?.removeSuffix(".it")
                    ?: "")
            )
        )

    }

    /**
     * Binds each GuaranteeSimple to a coverage row, putting its title and image into the row's
     * views.
     */
    private val adaperCopertura by lazy {
        GenericHypeAdapter
            .createGenericAdapter()
            .register(R.layout.recap_insurance_auto_row_copertura, GuaranteeSimple::class.java) { d, injector ->
                (d as GuaranteeSimple).apply {
                    // The cast holds because this binder is registered only for GuaranteeSimple.
                    injector.text(R.id.title, title)
                    injector.image(R.id.image, image)
                }
            }

    }


    /**
     * Binds each ActionBean to an action row with title and subtitle, and attaches a click
     * listener that routes on the bean's key.
     */
    private val adapterAction by lazy {
        GenericHypeAdapter
            .createGenericAdapter()
            .register(R.layout.action_insurance_auto_layout, ActionBean::class.java) { d, injector ->


                (d as ActionBean).apply {
                    injector.text(R.id.title, title)
                    injector.text(R.id.subtitle, description)

                    injector.clicked(R.id.element) {
                        // Same normalization as the screen-view event, recomputed on every click
                        // from the current details.
                        val providerName = details.provider?.description?.lowercase()?.removeSuffix(".it") ?: ""
                        // Lowercasing makes the match case-insensitive, e.g. a key "ApriSinistro"
                        // reaches the "aprisinistro" branch; any key not listed does nothing,
                        // sending neither an event nor a popup.
                        when(key.lowercase()) {
                            "venditaerottamazioneveicolo" -> {
                                // All four branches send the same event name and differ only in
                                // point_of_engagement, then open the popup with branch-specific
                                // strings and illustration.
                                HypeMixPanel.track(
                                    eventName = "INSURANCE_VEHICLE_REDIRECT_TO_PRIMA",
                                    properties = hashMapOf(
                                        "point_of_engagement" to "SELL",
                                        "provider" to providerName
                                    )
                                )
                                // The action's value becomes the redirect link and its title the
                                // popup toolbar title; a null logo is passed as an empty string.
                                createPopupFragment(
                                    value = this.value,
                                    title = this.title,
                                    description = getString(R.string.vendita_rottamazione),
                                    subtitle = getString(R.string.vendita_rottamazione2),
                                    buttonText = getString(R.string.btn_prosegui_string),
                                    logo = logo ?: "",
                                    drawable = R.drawable.ic_sell_auto

                                )
                            }
                            "sospensioneeriattivazionecontratto" -> {
                                HypeMixPanel.track(
                                    eventName = "INSURANCE_VEHICLE_REDIRECT_TO_PRIMA",
                                    properties = hashMapOf(
                                        "point_of_engagement" to "SUPENSION",
                                        "provider" to providerName
                                    )
                                )
                                createPopupFragment(
                                    value = this.value,
                                    title = this.title,
                                    description = getString(R.string.sospensione_riattivazione),
                                    subtitle = getString(R.string.sospensione_riattivazione2),
                                    buttonText = getString(R.string.btn_prosegui_string),
                                    logo = logo ?: "",
                                    drawable = R.drawable.ic_insurance_suspension
                                )
                            }
                            "aprisinistro" -> {
                                HypeMixPanel.track(
                                    eventName = "INSURANCE_VEHICLE_REDIRECT_TO_PRIMA",
                                    properties = hashMapOf(
                                        "point_of_engagement" to "OPEN_ACCIDENT",
                                        "provider" to providerName
                                    )
                                )
                                createPopupFragment(
                                    value = this.value,
                                    title = this.title,
                                    description = getString(R.string.coinvolto_incidente),
                                    subtitle = getString(R.string.accedi_area_riservata),
                                    buttonText =   getString(R.string.btn_prosegui_string),
                                    logo = logo ?: "",
                                    drawable = R.drawable.open_accident_auto
                                )
                            }
                            "cambioveicolo" -> {
                                HypeMixPanel.track(
                                    eventName = "INSURANCE_VEHICLE_REDIRECT_TO_PRIMA",
                                    properties = hashMapOf(
                                        "point_of_engagement" to "CHANGE_VEHICLE",
                                        "provider" to providerName
                                    )
                                )
                                createPopupFragment(
                                    value = this.value,
                                    title = this.title,
                                    description = getString(R.string.acquistato_nuova_auto),
                                    subtitle = getString(R.string.se_hai_acquistato_nuova_auto),
                                    buttonText = getString(R.string.btn_prosegui_string),
                                    logo = logo ?: "",
                                    drawable = R.drawable.ic_change_auto
                                )
                            }
                        }
                    }
                }
            }
    }


    /**
     * Renames its arguments onto RedirectToProvider.getInstance: value becomes link, title becomes
     * toolbarTitle, description becomes title, subtitle becomes body, and infoText becomes footer.
     * infoText falls back to a fixed string resource, and none of the four callers overrides it.
     */
    private fun createPopupFragment(value : String, title : String, description : String, subtitle : String, buttonText : String, infoText : String = getString(R.string.proseguendo_verrai_rindirizzato), logo : String, drawable : Int){
        this@AutoDetail
            .addPopUpFragment(
                RedirectToProvider.getInstance(
                    link = value,
                    toolbarTitle = title,
                    title = description,
                    body = subtitle,
                    footer = infoText,
                    btn_text = buttonText,
                    logo = logo,
                    image = drawable
                )
            )
    }

    companion object {
        /**
         * Both fields are set as plain properties after construction instead of through the
         * arguments Bundle, so an instance recreated by the system has neither, which is the case
         * the early return in setupViews handles.
         */
        fun getInstance(activity: InsuranceDetail, details: InsuranceDetailAuto): AutoDetail {
            val b = AutoDetail()
            b.activity = activity
            b.details = details
            return b
        }
    }
}
