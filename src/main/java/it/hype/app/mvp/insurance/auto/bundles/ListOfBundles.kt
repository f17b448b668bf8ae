/*
 * Shows the insurance bundles that can be chosen for a vehicle quote, lets the user pick one, and
 * moves on to either saving a quote or choosing add-ons. The presenter supplies the bundles, which
 * go into one mixed list behind a multi-type adapter together with a title and, in one case, a
 * subtitle. Picking a row marks only that option as selected, redraws the list and asks the
 * presenter for the new total, which goes both to the screen and to AutoInsuranceOptionStorage.
 * The continue button branches on whether the selected option's provider has a uri. The binding
 * exists only between onCreateView and onDestroyView.
 */
package it.hype.app.mvp.insurance.auto.bundles

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.views.HypeExpandableCardViewNew
import it.hype.app.databinding.AutoListPackagesBinding
import it.hype.app.mvp.insurance.auto.AutoInsuranceOptionStorage
import it.hype.app.mvp.insurance.auto.VehicleInsuranceStorage
import it.hype.app.mvp.insurance.auto.fastQuoteToSend
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.setAllMargins
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.app.util.toDp
import it.hype.core.generics.capitalize
import it.hype.core.model.vo.insurance.InsuranceSubType
import it.hype.core.model.vo.insurance.auto.BundleFooter
import it.hype.core.model.vo.insurance.auto.Guarantee
import it.hype.core.model.vo.insurance.auto.Option
import it.hype.core.model.vo.insurance.auto.OptionSelectable
import it.hype.core.model.vo.insurance.auto.OptionSingle
import it.hype.core.model.vo.insurance.auto.ProviderType
import it.hype.core.model.vo.insurance.auto.Subtitle
import it.hype.core.model.vo.insurance.auto.TypeRecap
import it.hype.core.model.vo.insurance.auto.Typeinfo
import java.util.Locale

@SuppressLint("DefaultLocale")
class ListOfBundles : Fragment(R.layout.auto_list_packages) {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through safe calls and
     * presenter callbacks that arrive after the view is gone leave the screen untouched.
     */
    var binding: AutoListPackagesBinding? = null
    /**
     * Each register call pairs a row layout with an item class, so the runtime class of each
     * element in listOfGuarantees decides how it is drawn: Option, OptionSingle, String title,
     * Subtitle or BundleFooter.
     */
    private val guaranteeAdaper by lazy {
        GenericHypeAdapter.createGenericAdapter().register(
            R.layout.insurance_guarantee_row,
            Option::class.java
        ) { d, injector ->
            val item = d as Option
            injector.with(R.id.element) { it: HypeExpandableCardViewNew ->
                it.title = item.title
                it.inner = R.layout.layout_hype_cardview_inner
                it.logo = item.imageUri
                // Collapsing on every bind means an expanded card goes back to collapsed after any
                // updateData.
                it.collapse()
                if (item.selected) it.selectElement() else it.unselectElement()
                it.setTotal(item.prettyPrice, item.period.toString())
                // Header and bottom area both call updateSelection with this option's id, which
                // makes it the only selected option.
                injector.clicked(R.id.card_header) {
                    updateSelection(item.id)
                }
                injector.clicked(R.id.containerBottom) {
                    updateSelection(item.id)
                }

                // A fresh inner adapter is built on every bind of the card to list that option's
                // guarantees.
                val adapter = GenericHypeAdapter.create<Guarantee>()
                    .register(R.layout.insurance_row_pacchetto, Guarantee::class.java) { d, injector ->
                        val res = d as Guarantee
                        // Falls back to the guarantee code when the description is null or blank,
                        // and to an empty string when the code is null as well.
                        injector.text(
                            R.id.title,
                            if (res.description.isNullOrBlank()) res.code ?: "" else res.description
                        )
                        injector.image(R.id.filter,getHypeDrawable(R.drawable.ic_semi_arrowdx,R.color.stone_lightest)!!)
                        // Opens the info screen for this guarantee's code, together with the
                        // parent option's id and Typeinfo.BUNDLES.
                        injector.clicked(R.id.filter) {
                            findNavController().navigate(
                                ListOfBundlesDirections.toInfoFragment(
                                    res.code ?: "",
                                    item.id,
                                    Typeinfo.BUNDLES
                                )
                            )
                        }
                        injector.clicked(R.id.containerBottom) {
                            updateSelection(item.id)
                        }
                    }

                // The inner RecyclerView is looked up in the card's inflated inner layout; if
                // either is missing, the guarantees are not shown.
                it.inflatedView?.findViewById<RecyclerView>( R.id.recycler)?.apply {
                    layoutManager = LinearLayoutManager(this@ListOfBundles.context)
                    this@apply.adapter = adapter
                }
                adapter.updateData(item.guarantees)
            }
        }
            .register(
                R.layout.layout_hype_cardview_single,
                OptionSingle::class.java
            ) { d, injector ->
                val item = d as OptionSingle
                injector.text(R.id.card_title, item.title ?: "")
                injector.text(R.id.amount, item.price ?: "")
                injector.text(R.id.period, item.period ?: "")
                injector.text(
                    R.id.subtitle, getString(R.string.totale)
                )
                injector.background(R.id.row, android.R.color.transparent)
                // The single-card layout must contain R.id.check, because the lookup is forced
                // with !!.
                val checkbox = injector.findViewById<CheckBox>(R.id.check)!!
                checkbox.isChecked = item.selected

                val cardview = injector.findViewById(R.id.card_container) as ConstraintLayout?
                cardview?.isSelected = item.selected

                injector.clicked(R.id.card_layout) {
                    updateSelection(item.id)
                }
                injector.clicked(R.id.check) {
                    updateSelection(item.id)
                }
                injector.clicked(R.id.faq) {
                    // Info for a single option uses the code of its first guarantee, so the option
                    // needs at least one guarantee.
                    val code = (item.guarantees.get(0) as Guarantee).code
                    findNavController().navigate(
                        ListOfBundlesDirections.toInfoFragment(
                            code ?: "",
                            item.id,
                            Typeinfo.BUNDLES
                        )
                    )
                }
            }
            .register(R.layout.money_request_title_layout, String::class.java) { d, injector ->
                injector.holder.itemView.setAllMargins(16.toDp().toInt())
                val title = d as String
                injector.text(R.id.title, title)
            }.register(R.layout.insurance_subtitle, Subtitle::class.java) { d, injector ->
                injector.text(R.id.subtitle, (d as Subtitle).text)
            }
            .register(R.layout.footer_bundle, BundleFooter::class.java) { d, injector ->
                val title = d as BundleFooter
                // Builds the provider line by splitting the text on underscores and spaces,
                // passing each word through capitalize and joining with single spaces; "a_b c",
                // for example, becomes three words.
                injector.text(
                    R.id.titolo,
                    getString(R.string.servizio_offerto_da) + " " + "${
                        title.text?.split("_", " ")
                            ?.joinToString(separator = " ") { it.capitalize() }
                    }"
                )
            }
    }

    /**
     * Shared by the adapter and updateSelection, in the order: title, optional subtitle, bundles.
     * Adapter positions follow this order.
     */
    private val listOfGuarantees: MutableList<Any> = mutableListOf()

    val presenter: ListOfBundlesPresenter = ListOfBundlesPresenter()

    /**
     * Redraws one row and overwrites the total only when a non-null total is given.
     */
    private fun refreshList(total: String?, indexToUpdate: Int) {
        // The list starts with the title row, so item positions are shifted by one
        guaranteeAdaper.notifyItemChanged(indexToUpdate + 1)
        total?.let {
            binding?.total?.text = it
        }
    }

    /**
     * Sets selected to true only on the OptionSelectable whose id matches and false on every other
     * one, while titles and subtitles are skipped. With ids 3, 5 and 7, choosing 5 leaves only 5
     * selected. The whole list is then redrawn before the presenter recomputes the total. The
     * callback writes the amount whether or not an error is reported.
     */
    fun updateSelection(id: Int) {
        listOfGuarantees.forEach {
            if (it is OptionSelectable) {
                it.selected = it.id == id
            }
        }
        guaranteeAdaper.updateData(listOfGuarantees)
        presenter.updateSelection(id) { amount, error ->
            binding?.total?.text = amount
            AutoInsuranceOptionStorage.total_amount = amount
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * When another screen has left a bundle index in storage, that row and the stored total are
     * refreshed on return. The index is not cleared here.
     */
    override fun onResume() {
        super.onResume()
        AutoInsuranceOptionStorage.index_bundle_to_refersh?.apply {
            refreshList(AutoInsuranceOptionStorage.total_amount, this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back navigation just pops this fragment.
        binding?.hypeappbar?.apply {
            title = getString(R.string.garanzie)
            setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }

        binding?.guarantees?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = guaranteeAdaper
        }
        binding?.btnProsegui?.setOnClickListener {
            // A null or empty provider uri, including the case where no option is selected, takes
            // the save path. Otherwise the flow goes on to add-ons.
            presenter.getSelectedOption { option, _ ->
                if (option?.provider?.uri.isNullOrEmpty()) {
                    binding?.loaderView?.let{ setVisible(it,true)}
                    // The button colour shows whether saving is allowed. The loader stays visible
                    // through the check and the save, and is hidden when the check fails or the
                    // save finishes.
                    presenter.getCanBeSaved { canBeSaved, _ ->
                        binding?.btnProsegui?.setTextColor(
                            ContextCompat.getColor(requireContext(), if(canBeSaved == true) R.color.white else R.color.grey_purple)
                        )
                        if (canBeSaved != true) {
                            binding?.loaderView?.let { setVisible(it, false) }
                            showToast(R.string.non_puoi_salvare)
                        } else {
                            presenter.savePreventive { error ->
                                binding?.loaderView?.let { setVisible(it, false) }
                                if (error == null) {
                                    findNavController().navigate(
                                        ListOfBundlesDirections.toRecapPreventivo(
                                            TypeRecap.BUNDLES
                                        )
                                    )
                                } else {
                                    showToast(R.string.errore_generico)
                                }
                            }
                        }
                    }
                } else {
                    // The provider is sent lowercased with the root locale and with a trailing
                    // ".it" removed, so "Example.IT" becomes "example".
                    HypeMixPanel.track(
                        "INSURANCE_VEHICLE_BUNDLE",
                        hashMapOf(
                            Pair("guarantee",option?.title ?: ""),
                            Pair("provider",option?.provider?.description?.lowercase(Locale.ROOT)?.removeSuffix(".it") ?: "")
                        )
                    )
                    // Add-on selections are cleared before showing the add-on list. Navigation
                    // does not wait for that call's result.
                    presenter.removeAllAdditionalSelection { _, _ -> }
                    findNavController().navigate(ListOfBundlesDirections.toListOfAdditional())
                }
            }
        }
        // The list is rebuilt from scratch on each load. Clearing the recycled view pool stops
        // views bound for the previous content from being reused.
        presenter.getListOfBunle { bundles, error ->
            listOfGuarantees.clear()
            binding?.guarantees?.recycledViewPool?.clear()

            listOfGuarantees.add(getString(R.string.scegli_pacchetto))
            // Compares enum names ignoring case. A null vehicle type counts as not a motorcycle.
            val isMoto =
                VehicleInsuranceStorage.vehicleType?.name?.equals(InsuranceSubType.MOTORCYCLE.name, ignoreCase = true) ?: false
            if (isMoto) {
                // The unlimited-liability subtitle is added only for motorcycles whose quote
                // partner is ZURICH.
                if (fastQuoteToSend?.partnerName == ProviderType.ZURICH.name) {
                    listOfGuarantees.add(
                        Subtitle(
                           getString(R.string.rca_illimitata)
                        )
                    )
                }
            }
            listOfGuarantees.addAll(bundles)

            guaranteeAdaper.updateData(
                listOfGuarantees
            )
            // Shows the total for whatever option the presenter already has as selected, and
            // stores it for other screens.
            presenter.getSelectedOptionAmount { amount, error ->
                binding?.total?.text = amount
                AutoInsuranceOptionStorage.total_amount = amount
            }
        }
    }

    /**
     * The binding is inflated here and kept, and its root becomes the fragment's view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout = AutoListPackagesBinding.inflate(inflater).let {
        binding = it
        it.root
    }
}
