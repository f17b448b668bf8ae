/*
 * Shows the user's vehicle insurance quotes in a list, lets them select and delete quotes, and
 * opens a quote's recap or the quote-creation flow. The presenter is subscribed in onStart and
 * unsubscribed in onStop; while subscribed it loads quotes through getPreventivi and calls back
 * into showPreventivi, preventiveDeleted, showInitialDescAuto, loading and error. Delete mode has
 * no flag of its own: the red delete button's visibility is the flag. The row binder reads it to
 * show checkboxes, and the three buttons switch it. listPreventivi is the shared state: rows flip
 * its selected flags in place, delete requests are built from it, and each change is pushed to the
 * adapter with updateData.
 */
package it.hype.app.mvp.insurance.auto.preventivi

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.mvp.insurance.auto.PreventiveStorage
import it.hype.app.mvp.insurance.auto.cleanStorage
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.mvp.model.insurance.getDrawable
import it.hype.app.util.getHypeDrawable
import it.hype.core.model.vo.insurance.InsuranceSubType
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.components.views.HypeButton
import it.hype.core.model.vo.insurance.auto.TypeRecap

import java.util.ArrayList
import java.util.Locale

class Preventive : Fragment(R.layout.preventivi), PreventiviView {
    /**
     * Replaced whenever showPreventivi delivers a new list, which drops any selected flags set
     * before. Deletions shrink it in place.
     */
    internal var listPreventivi: MutableList<it.hype.core.model.vo.insurance.auto.Preventive> = ArrayList()
    private val presenter = PreventiviPresenter()
    /**
     * The three buttons are assigned in onViewCreated. Rows are bound only after the adapter is
     * attached there, so the binder's reads of deleteRed and annulla come after assignment.
     */
    lateinit var annulla: HypeButton
    internal lateinit var deleteRed: HypeButton
    private lateinit var deleteBlue: HypeButton
    private val args: PreventiveArgs by navArgs()

    /**
     * Built on first use. Each bind reads the row's current selected flag and the delete-mode
     * state, so calling updateData after a change redraws checkboxes to match listPreventivi.
     */
    internal val adapterPrev: GenericHypeAdapter<it.hype.core.model.vo.insurance.auto.Preventive> by lazy {
        GenericHypeAdapter.create<it.hype.core.model.vo.insurance.auto.Preventive>()
            .register(
                R.layout.preventivi_row,
                it.hype.core.model.vo.insurance.auto.Preventive::class.java
            ) { data, injector ->
                val current = data as it.hype.core.model.vo.insurance.auto.Preventive

                val checkBox = injector.findViewById<CheckBox>(R.id.check)
                if (checkBox != null) {
                    checkBox.isChecked = current.selected
                    checkBox.setOnClickListener {
                        // The item is looked up by id rather than by reference, so the flag is
                        // written into whatever list is current. If no item has that id, nothing
                        // changes.
                        listPreventivi.find { it.id == current.id }?.selected =
                            checkBox.isChecked
                        adapterPrev.updateData(listPreventivi)
                    }
                    // Checkboxes are visible only while in delete mode, that is, while the red
                    // button is visible.
                    checkBox.visibility =
                        if (deleteRed.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                }

                injector.text(R.id.title, current.name)
                injector.text(R.id.subtitle, current.description)
                injector.text(R.id.amount, current.amount)
                val icon = injector.findViewById<ImageView>(R.id.icon)
                if (icon != null) {
                    // MOTORCYCLE shows the scooter icon and VAN shows the van icon. Any other
                    // subtype, null included, falls back to the car icon.
                    val drawable = when (current.so) {
                        InsuranceSubType.MOTORCYCLE -> R.drawable.e_icon_scooter_insurance
                        InsuranceSubType.VAN -> R.drawable.icon_van_insurance
                        else -> R.drawable.e_icon_car_insurance
                    }
                    icon.setImageDrawable(
                        getHypeDrawable(drawable, R.attr.spyroIcon, requireContext())
                    )
                    icon.setBackgroundResource(R.drawable.circle_spyro_alpha_20)
                }

                // A long press enters delete mode without hiding deleteBlue. Returning true
                // consumes the press, so no click follows it.
                injector.longClicked(R.id.element) {
                    annulla.visibility = View.VISIBLE
                    deleteRed.visibility = View.VISIBLE
                    adapterPrev.updateData(listPreventivi)
                    true
                }

                injector.clicked(R.id.element) {
                    // In delete mode, a tap toggles the row's checkbox and stores the result.
                    // Outside it, a tap tracks the event and opens the recap for this quote.
                    if (deleteRed.visibility == View.VISIBLE) {
                        if (checkBox != null) {
                            checkBox.isChecked = !checkBox.isChecked
                        }
                        listPreventivi.find { it.id == current.id }?.selected =
                            checkBox?.isChecked ?: false
                        adapterPrev.updateData(listPreventivi)
                    } else {
                        // Takes the first provider's description, lowercases it and strips a
                        // trailing ".it". For example, "Example.IT" becomes "example.it" and then
                        // "example". A null anywhere along the chain yields an empty string.
                        val provider = PreventiveStorage.preventiveBean?.provider?.get(0)
                            ?.description?.lowercase(Locale.ROOT)?.removeSuffix(".it").orEmpty()
                        HypeMixPanel.track(
                            "INSURANCE_VEHICLE_QUOTE", hashMapOf(
                                "point_of_engagement" to "PREVENTIVE",
                                "provider" to provider
                            )
                        )

                        findNavController().navigate(
                            PreventiveDirections.toRecapPreventivo(
                                TypeRecap.PREVENTIVE,
                                current.id
                            )
                        )
                    }
                }
            }
    }

    override fun error() {
        showToast(R.string.errore_rete, Toast.LENGTH_SHORT)
    }

    /**
     * This does nothing once the view is gone, because view is null after destruction.
     */
    override fun loading(loading: Boolean) {
        view?.findViewById<View>(R.id.loader_view)?.setVisible(loading)
    }

    override fun onStart() {
        super.onStart()
        // Subscribing before the request lets the result reach this view. Since onStop
        // unsubscribes, every return to the started state reloads the list.
        presenter.subscribe(this)
        presenter.getPreventivi()
    }

    override fun onStop() {
        super.onStop()
        presenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fromDeepLink = args.fromDeepUrl

        view.findViewById<HypeAppBar>(R.id.hypeappbar)?.run {
            // The title is set only when the fragment was given an arguments bundle.
            if (arguments != null) title = getString(R.string.tuoi_preventivi)
            setNavigationOnClickListener {
                // When opened from a deep link, Up just goes back. Otherwise it pops the stack
                // down to mainInsurance and keeps mainInsurance on it.
                if (fromDeepLink) findNavController().navigateUp()
                else findNavController().popBackStack(R.id.mainInsurance, false)
            }
        }

        deleteBlue = view.findViewById(R.id.btn_elimina_blu)
        deleteBlue.visibility = View.VISIBLE
        deleteBlue.setOnClickListener {
            // The button's text selects the action. Only setEmptyState sets it to crea_preventivo;
            // with any other text, the button enters delete mode.
            if (deleteBlue.text == getString(R.string.crea_preventivo)) {
                HypeMixPanel.track(
                    "INSURANCE_VEHICLE_CREATE_PREVENTIVE_DISCLAIMER",
                    hashMapOf("point_of_engagement" to "PREVENTIVE")
                )
                // The answer comes back through showInitialDescAuto, which picks the next screen.
                presenter.getInitialDescAuto()
            } else {
                annulla.visibility = View.VISIBLE
                deleteRed.visibility = View.VISIBLE
                deleteBlue.visibility = View.GONE
                adapterPrev.updateData(listPreventivi)
            }
        }

        deleteRed = view.findViewById(R.id.btn_elimina_red)
        deleteRed.visibility = View.GONE
        deleteRed.setOnClickListener {
            // One delete request is sent per selected quote, and nothing is sent if none is
            // selected. Each success comes back separately through preventiveDeleted.
            listPreventivi.filter { it.selected }.forEach { presenter.deletePreventive(it.id) }
        }

        annulla = view.findViewById(R.id.btn_annulla)
        annulla.visibility = View.GONE
        // Leaving delete mode hides the checkboxes but keeps the selected flags, so re-entering
        // shows the same rows ticked.
        annulla.setOnClickListener {
            annulla.visibility = View.GONE
            deleteRed.visibility = View.GONE
            deleteBlue.visibility = View.VISIBLE
            adapterPrev.updateData(listPreventivi)
        }

        view.findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(this@Preventive.context)
            adapter = adapterPrev
        }

        cleanStorage()
    }

    override fun preventiveDeleted(id: String?) {
        // Every item with a matching id is removed. A null id removes the items whose id is null.
        listPreventivi.removeAll { it.id == id }
        adapterPrev.updateData(listPreventivi)
        // Deleting the last quote switches to the empty state.
        if (listPreventivi.isEmpty()) setEmptyState()
    }

    private fun setEmptyState() {
        view?.findViewById<ScrollView>(R.id.emptystate)?.visibility = View.VISIBLE
        // Turns the blue button into the create-quote action that its click listener checks for.
        deleteBlue.text = getString(R.string.crea_preventivo)
        annulla.visibility = View.GONE
        deleteRed.visibility = View.GONE
    }

    override fun showInitialDescAuto(initialDescAuto: Map<String, String>?) {
        // A null or empty map (no contract to read) means the flow starts at vehicle choice. Missing
        // keys are passed on as empty strings.
        if (!initialDescAuto.isNullOrEmpty())
            findNavController().navigate(
                PreventiveDirections.toDescription(
                    initialDescAuto["contractToSign"]
                        ?: "",
                    initialDescAuto["link"] ?: ""
                )
            )
        else
            findNavController().navigate(PreventiveDirections.toChooseVehicle())
    }

    override fun showPreventivi(preventiviList: List<it.hype.core.model.vo.insurance.auto.Preventive>?) {
        // A null list is treated as empty.
        listPreventivi = preventiviList?.toMutableList() ?: mutableListOf()
        if (listPreventivi.isEmpty()) setEmptyState() else adapterPrev.updateData(listPreventivi)
    }
}
