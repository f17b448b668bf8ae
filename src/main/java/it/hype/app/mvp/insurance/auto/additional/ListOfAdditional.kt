/*
 * Shows the additional auto-insurance options as checkable cards, keeps a running total and moves
 * on to the bonus list. One shared list, listOfGuarantees, holds a header string followed by
 * OptionAdditional items, and the adapter draws each element with the layout registered for its
 * class. A selection changes the item in place and redraws at once, then asks the presenter and
 * rolls back if it reports an error. Each resume reloads the options, the total and the continue
 * button's state from the presenter.
 */
package it.hype.app.mvp.insurance.auto.additional

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.picasso.Picasso
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.AutoListPackagesBinding
import it.hype.app.mvp.insurance.auto.AutoInsuranceOptionStorage
import it.hype.app.mvp.insurance.auto.bundles.ListOfBundlesDirections
import it.hype.app.util.setAllMargins
import it.hype.app.util.setVisible
import it.hype.app.util.toDp
import it.hype.components.views.HypeTextView
import it.hype.core.model.vo.insurance.auto.OptionAdditional
import it.hype.core.model.vo.insurance.auto.Typeinfo

class ListOfAdditional : Fragment(R.layout.auto_list_packages) {

    private val presenter = ListOfAdditionalPresenter()

    /**
     * Built lazily on first use in onViewCreated; every click in an option row ends in
     * updateSelection with the option id and the wanted new state.
     */
    private val guaranteeAdaper by lazy {
        GenericHypeAdapter.createGenericAdapter()
            .register(R.layout.layout_hype_cardview_single,
                OptionAdditional::class.java,
                { data, injector ->
                    val option = data as OptionAdditional
                    injector.run {
                        text(R.id.card_title, option.title)
                        text(R.id.amount, option.price)
                        text(R.id.period, option.period)
                        text(R.id.subtitle, getString(R.string.totale))
                        Picasso.get().load(option.imageUri).into(findViewById<ImageView>(R.id.logo)!!)
                        background(R.id.row, android.R.color.transparent)

                        val check = findViewById<CheckBox>(R.id.check)!!
                        check.isChecked = option.selected
                        val container_card =
                            findViewById(R.id.card_container) as ConstraintLayout?
                        container_card?.isSelected = option.selected

                        // The card and its bottom area ask for the opposite of the current check,
                        // so tapping an unchecked row requests selected = true.
                        clicked(R.id.card_layout) {
                            updateSelection(option.id, !check.isChecked)
                        }
                        // The checkbox has already toggled when its click arrives, so its state is the new one
                        clicked(R.id.check) {
                            updateSelection(option.id, check.isChecked)
                        }
                        clicked(R.id.containerBottom) {
                            updateSelection(option.id, !check.isChecked)
                        }
                        clicked(R.id.faq) {
                            run {
                                // Only the first guarantee's code is read, so guarantees must not
                                // be empty here.
                                val code = option.guarantees[0].code
                                findNavController().navigate(
                                    ListOfBundlesDirections.toInfoFragment(code ?: "", option.id, Typeinfo.ADDITIONAL)
                                )
                            }
                        }
                    }
                })
            .register(R.layout.money_request_title_layout,
                String::class.java,
                { data, injector -> injector.holder.itemView.setAllMargins(16.toDp().toInt()); injector.text(R.id.title, data as String) })
    }

    @SuppressLint("DefaultLocale")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.apply {
            title = getString(R.string.garanzie)
            // Going back unchecks every item locally, asks the presenter to clear all selections
            // and shows its total, then pops the stack at once without waiting for that callback.
            setNavigationOnClickListener {
                for (item in listOfGuarantees) {
                    if (item is OptionAdditional)
                        item.selected = false
                }
                guaranteeAdaper.updateData(listOfGuarantees)
                presenter.removeAllSelection { option, _ ->
                    view.findViewById<HypeTextView>(R.id.total).text = option?.prettyPrice
                }
                findNavController().popBackStack()
            }
        }

        binding?.guarantees?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = guaranteeAdaper
        }

        binding?.btnProsegui?.setOnClickListener {
            binding?.loaderView?.setVisible(true)
            presenter.savePreventive { t ->
                findNavController().navigate(
                    AdditionalDirections.actionCommonFragmentToListOfBonus()
                )
            }
        }
    }

    /**
     * Index 0 is the header string; the rest are OptionAdditional items. The adapter,
     * updateSelection and the back handler all share this list, and every rebuild clears it first.
     */
    val listOfGuarantees: MutableList<Any> = mutableListOf()
    /**
     * Rebuilds the rows from the presenter's saved additionals and shows the given total when it
     * is not null.
     */
    private fun refreshList(totalAptual: String?) {
        presenter.getListAdditionalSaved { list, _ ->
            listOfGuarantees.run {
                clear()
                add(getString(R.string.aggiungi))
                addAll(list ?: emptyList())
            }
            guaranteeAdaper.updateData(listOfGuarantees)
        }

        totalAptual?.let {
            binding?.total?.text = it
        }
    }

    /**
     * The id must match an OptionAdditional in listOfGuarantees, since casting a null search
     * result throws. For example, checking option 7 marks it selected and redraws at once; on a
     * presenter error it goes back to unselected, otherwise the returned total goes to the screen
     * and to AutoInsuranceOptionStorage.
     */
    internal fun updateSelection(id: Int, clicked: Boolean) {
        var newTotal: String?
        val actualOption = listOfGuarantees.find {
            when (it) {
                is OptionAdditional -> it.id == id
                else -> false
            }
        }
        actualOption as OptionAdditional

        actualOption.selected = clicked
        guaranteeAdaper.updateData(listOfGuarantees)

        presenter.updateSelection(id) { total, ex ->
            run {
                if (ex != null) {
                    actualOption.selected = !clicked
                    guaranteeAdaper.updateData(listOfGuarantees)
                    return@run
                }
                newTotal = total

                binding?.total?.text = newTotal
                AutoInsuranceOptionStorage.total_amount_additional = newTotal
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Both this load and refreshList rebuild listOfGuarantees from scratch, so whichever
        // callback finishes last decides the shown rows.
        binding?.loaderView?.setVisible(true)
        presenter.getListOfBunle { option, e ->
            binding?.loaderView?.setVisible(false)
            listOfGuarantees.clear()
            listOfGuarantees.add(getString(R.string.aggiungi))
            listOfGuarantees.addAll(
                option ?: emptyList()
            )
            guaranteeAdaper.updateData(listOfGuarantees)
        }

        // With no selected option both the stored and the shown total become "0.0".
        presenter.getSelectedOption { option, throwable ->
            AutoInsuranceOptionStorage.total_amount_additional = option?.prettyPrice ?: "0.0"
            binding?.total?.text = option?.prettyPrice ?: "0.0"
        }

        presenter.getCanBeSaved { canBeSaved, exception ->
            binding?.btnProsegui?.setTextColor(ContextCompat.getColor(this.requireContext(),
                if (canBeSaved == true)
                    R.color.white
                else
                    R.color.grey_purple))
            // The text colour and the enabled state both follow canBeSaved.
            binding?.btnProsegui?.isEnabled = canBeSaved == true
        }

        // The stored total is written by updateSelection and by the getSelectedOption callback.
        AutoInsuranceOptionStorage.total_amount_additional?.let {
            refreshList(it)
        }
    }

    /**
     * The presenter is released only here, while binding is dropped earlier in onDestroyView, so
     * callbacks arriving in between skip their view updates through the null binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.unsubscribe()
    }

    internal var binding: AutoListPackagesBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Because onCreateView is overridden, the view comes from this binding rather than from the
     * layout id passed to the Fragment constructor.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return AutoListPackagesBinding.inflate(inflater).let {
            binding = it
            it.root
        }
    }
}
