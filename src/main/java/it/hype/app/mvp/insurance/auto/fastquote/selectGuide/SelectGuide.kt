/*
 * Shows a drive-type selection screen whose cards come from the navigation arguments, records the
 * chosen card in the shared fastQuoteToSend quote and submits it through SelectGuidePresenter. The
 * presenter is subscribed in onStart, which also clears storage and requests help text, and is
 * unsubscribed in onStop; results come back through the SelectGuideView callbacks. A submit
 * response either opens the bundle list or, when it carries a redirect disclaimer, shows
 * GenericDisclaimerPage. Check failures show a result page whose actions go back to the owner data
 * step. The calcolo overlay is shown on submit and hidden by submittedData and dataCheckError.
 */
package it.hype.app.mvp.insurance.auto.fastquote.selectGuide

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.mvp.insurance.auto.InsuranceAutoResultFragment
import it.hype.app.mvp.insurance.auto.RedErrorException
import it.hype.app.mvp.insurance.auto.WarningException
import it.hype.app.mvp.insurance.auto.cleanStorage
import it.hype.app.mvp.insurance.auto.fastQuoteToSend
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.ResultType
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.components.views.HypeButton
import it.hype.core.model.vo.insurance.auto.InsuranceQuoteBean
import it.hype.core.model.vo.insurance.auto.TypeOfGuide
import it.hype.core.model.vo.insurance.auto.TypeOfGuideBean

@StabilityInferred(parameters = 0)
class SelectGuide : Fragment(R.layout.select_guide),
    SelectGuideView {

    /**
     * Filled by showDriveTypeHelp; until the presenter answers it stays null and the info page
     * receives an empty string.
     */
    private var help: String? = null
    /**
     * Backs the adapter; selection lives in each item's selected flag, so after updateSelection
     * only items whose key matches are selected.
     */
    var list = mutableListOf<TypeOfGuide>()

    private val presenter = SelectGuidePresenter()

    /**
     * RedErrorException maps to a KO page titled attenzione, WarningException to a WARNING page
     * titled cant_verify_data; any other throwable only shows a toast. Both actions of the result
     * page call popToDatiProprietario.
     */
    override fun dataCheckError(throwable: Throwable) {

        view?.findViewById<ConstraintLayout>(R.id.calcolo)?.visibility = View.GONE

        if (throwable is RedErrorException || throwable is WarningException) {
            val type: ResultType
            val title: String
            if (throwable is RedErrorException) {
                type = ResultType.KO
                title = getString(R.string.attenzione)
            } else {
                type = ResultType.WARNING
                title = getString(R.string.cant_verify_data)
            }

            val fragment = InsuranceAutoResultFragment.getInstance(
                { popToDatiProprietario() },
                type,
                title,
                throwable.message ?: "",
                getString(R.string.torna_dati_proprietario),
                null,
                null,
            ) {
                popToDatiProprietario()
            }

            // The back stack name given here is the one popToDatiProprietario pops inclusively to
            // remove this result page.
            activity?.supportFragmentManager?.beginTransaction()!!
                .replace(R.id.container, fragment, fragment.tag)
                .addToBackStack("insuranceAutoResultFragment")
                .commit()
        } else {
            showToast(getString(R.string.errore_compilazione_dati))
        }

    }

    /**
     * Removes the result page from the activity's fragment manager first, then pops the navigation
     * graph back to userData, keeping userData itself on the stack because inclusive is false.
     */
    private fun popToDatiProprietario() {
        activity?.supportFragmentManager?.popBackStack(
            "insuranceAutoResultFragment",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        findNavController().popBackStack(R.id.userData, false)
    }

    override fun error() {
        Toast.makeText(context, R.string.errore_rete, Toast.LENGTH_LONG).show()
    }

    override fun loading(show: Boolean) {
        view?.findViewById < View >(R.id.loader_view)?.setVisible(show)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, before the presenter is subscribed and the help text is requested.
        cleanStorage()
        // Subscribing before getDriveTypeHelp gives the presenter a view to deliver
        // showDriveTypeHelp to.
        presenter.subscribe(this)
        presenter.getDriveTypeHelp()
    }

    override fun onStop() {
        super.onStop()
        presenter.unsubscribe()
    }

    @SuppressLint("DefaultLocale")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<HypeAppBar>(R.id.hypeappbar).apply {
            title = getString(R.string.tipo_guida)
            setNavigationOnClickListener {
                findNavController().popBackStack()
            }
            toolbarLayout?.let {
                // The FAQ icon tracks the event with the lowercased partner name, or an empty
                // string, then opens the info page with the current help text.
                it.menuAdHoc(R.drawable.icon_faq) {
                    HypeMixPanel.track(
                        "INSURANCE_VEHICLE_DRIVETYPE_INFO",
                        hashMapOf(
                            "provider" to (fastQuoteToSend?.partnerName?.lowercase() ?: ""),
                        )
                    )
                    findNavController().navigate(
                        SelectGuideDirections.toInfoGuide(
                            help ?: ""
                        )
                    )
                }
            }
        }

        view.findViewById<HypeButton>(R.id.btn_prosegui).setOnClickListener {
            // The overlay stays visible until submittedData or dataCheckError hides it.
            view.findViewById<ConstraintLayout>(R.id.calcolo).visibility = View.VISIBLE

            // Takes the first selected item; if none is selected, driveType is built with null
            // key, title and body.
            val item = list.find { it.selected }

            fastQuoteToSend?.driveType = TypeOfGuideBean(
                item?.key,
                item?.title,
                item?.body,
            )

            presenter.submitData(fastQuoteToSend!!)
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adaper
        // Clearing before adding keeps a recreated view from duplicating the argument items.
        arguments?.let {
            list.clear()
            val value = SelectGuideArgs.fromBundle(it)
            list.addAll(value.listTypeGuide.toList())
            adaper.updateData(list)
        }
    }

    /**
     * Built on first access; each card mirrors guide.selected on both the container and the
     * checkbox, and a tap stores the guide as driveType and then reselects by key.
     */
    private val adaper: GenericHypeAdapter<Any> by lazy {
        GenericHypeAdapter.createGenericAdapter()
            .register(R.layout.layout_hype_cardview_type_guide, TypeOfGuide::class.java) { d, i ->
                val guide = d as TypeOfGuide
                i.findViewById<ConstraintLayout>(R.id.card_container)?.isSelected = guide.selected
                i.findViewById<CheckBox>(R.id.check)?.isChecked = guide.selected
                i.text(R.id.card_title, guide.title)
                i.text(R.id.body, guide.body)

                i.findViewById<ConstraintLayout>(R.id.card_container)?.setOnClickListener {
                    fastQuoteToSend?.driveType = TypeOfGuideBean(
                        guide.key,
                        guide.title,
                        guide.body,
                    )
                    updateSelection(guide.key)
                }
            }
    }

    /**
     * For keys A, B and C with key B, only B ends up selected; a null key selects items whose key
     * is null. The whole list is then passed to the adapter again.
     */
    fun updateSelection(key: String?) {
        list.forEach {
            it.selected = (it.key == key)
        }

        adaper.updateData(list)
    }

    override fun showDriveTypeHelp(help: String) {
        this.help = help
    }

    @SuppressLint("DefaultLocale")
    override fun submittedData(response: InsuranceQuoteBean?) {
        // Only the first redirect entry is considered; a null response or empty redirect list
        // leads to the bundle list.
        val redirect = response?.redirect?.firstOrNull()?.redirectDisclaimer
        if (redirect == null)
            findNavController().navigate(SelectGuideDirections.toListOfBundles())
        else {
            // A partner name such as "Example.it" becomes "example"; a missing name becomes an
            // empty string.
            val provider = fastQuoteToSend?.partnerName?.lowercase()?.removeSuffix(".it").orEmpty()

            GenericDisclaimerPage.getInstance(
                redirect,
                tag = "INSURANCE_VEHICLE_REDIRECT_TO_PRIMA",
                tagPOEMixpanel = hashMapOf(
                    "point_of_engagement" to "FASTQUOTE",
                    "provider" to provider
                ),
                navigationAction = {
                    activity?.supportFragmentManager?.popBackStack(
                        GenericDisclaimerPage.TAG,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }
            ).let {
                // Added under GenericDisclaimerPage.TAG so its navigationAction can pop it by that
                // name.
                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.container, it, GenericDisclaimerPage.TAG)
                    ?.addToBackStack(GenericDisclaimerPage.TAG)
                    ?.commit()
            }
        }

        // Runs after either branch, so the overlay is hidden whether navigation or the disclaimer
        // follows.
        view?.findViewById<ConstraintLayout>(R.id.calcolo)?.visibility = View.GONE
    }
}
