/*
 * Form screen for building a spending trigger: the user picks a type, category and comparison from
 * bottom sheets, types an amount, and submits a Trigger to the presenter. Four string fields hold
 * the form state; dialog callbacks and the currency watcher write them, onSaveInstanceState stores
 * them, and restoreInstanceState reads them back. The presenter is attached in onStart and
 * detached in onStop. It reports back through showLoader, showError and addTrigger, and addTrigger
 * navigates back with the new trigger.
 */
package it.hype.app.mvp.triggers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.extra.addCurrencyTextWatcher
import it.hype.app.databinding.FragmentAddTriggerBinding
import it.hype.app.dialogs.GenericBottomDialog
import it.hype.app.loaders.rxobservable.GenericBottomSheetWithCategory
import it.hype.app.mvp.main.MainActivity
import it.hype.app.mvp.model.triggers.Trigger
import it.hype.app.util.keyboardChangeButtonStyle
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.generics.hypeLocale
import java.math.BigDecimal
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope

class AddTriggerFragment : Fragment(R.layout.fragment_add_trigger), AddTriggerView {

    /**
     * The presenter is resolved lazily from a Koin scope tied to this fragment.
     */
    private val lifecycleScope: Scope by fragmentScope()
    private val presenter: AddTriggerPresenter by lifecycleScope.inject()
    /**
     * Set in onCreateView and cleared in onDestroyView, so every access uses ?. and becomes a
     * no-op once the view is gone.
     */
    private var binding: FragmentAddTriggerBinding? = null

    companion object {
        private const val TYPE_T_KEY = "type_key"
        private const val CATEGORY_T_KEY = "category"
        /**
         * Holds the displayed category name, because categoryTrigger keeps only the id and
         * restoring does not reload the category list.
         */
        private const val CATEGORY_N_KEY = "category_name_costant"
        private const val AMOUNT_T_KEY = "amount_key"
        private const val OPERATION_T_KEY = "operation_key"

        /**
         * These defaults apply on first creation and to any key missing from a restored bundle.
         */
        private const val DEFAULT_TYPE = "category"
        private const val DEFAULT_CATEGORY = "1"
        private const val DEFAULT_AMOUNT = "0.0"
        private const val DEFAULT_OPERATION = ">"
    }

    /**
     * setType only ever assigns "category", "saldo" or "sts".
     */
    private var typeTrigger: String = DEFAULT_TYPE
    private var categoryTrigger: String = DEFAULT_CATEGORY
    /**
     * Kept as the currency watcher's string so the submit check can parse it with BigDecimal.
     */
    private var amountTrigger: String = DEFAULT_AMOUNT
    private var operationTrigger: String = DEFAULT_OPERATION

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout =
        FragmentAddTriggerBinding.inflate(inflater).let {
            binding = it
            it.root
        }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putString(TYPE_T_KEY, typeTrigger)
            putString(CATEGORY_T_KEY, categoryTrigger)
            putString(AMOUNT_T_KEY, amountTrigger)
            putString(OPERATION_T_KEY, operationTrigger)
            // The name is read from the view, so it is null if the view is already destroyed.
            putString(CATEGORY_N_KEY, binding?.categoryText?.text?.toString())
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with unsubscribe in onStop, so presenter callbacks arrive only while the fragment
        // is started.
        presenter.subscribe(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding?.hypeEditText?.let {
            // Any edit hides the amount error, and the watcher's normalised amount replaces
            // amountTrigger.
            it.addCurrencyTextWatcher({ _, _, _, _, _ ->
                binding?.importoError?.setVisible(false)
            }) { watcher, _ -> amountTrigger = watcher.amount }
        }

        binding?.btnTrigger?.keyboardChangeButtonStyle(activity)

        val typeTriggerArray = resources.getStringArray(R.array.trigger_types)
        val dialogTypes = GenericBottomDialog(context = requireContext(), buttons = typeTriggerArray.map { item ->
            GenericBottomDialog.DialogButton(item) {
                binding?.typeText?.setText(item)
                // Maps the chosen label to a type key and shows or hides the category row.
                setType(item)
            }
        })

        binding?.typeTrigger?.setOnClickListener { dialogTypes.showBottomSheetDialog() }

        val bttomSheetCategory = GenericBottomSheetWithCategory().apply {
            // The category id is kept as a string and the name only goes to the view.
            initGenericBottomSheetWithCategory(requireContext(), onClickCategoryItem = { item ->
                binding?.categoryText?.setText(item.name)
                categoryTrigger = item.id.toString()
            })
        }

        binding?.category?.setOnClickListener { bttomSheetCategory.showBottomSheetDialog() }

        val operationTriggerArray = resources.getStringArray(R.array.trigger_operations)
        val dialogOBperations = GenericBottomDialog(context = requireContext(), buttons = operationTriggerArray.map { item ->
            GenericBottomDialog.DialogButton(item) {
                binding?.operationText?.setText(item)
                // Labels starting with "su" stand for "greater than", all others for "less than"
                operationTrigger = if (item.startsWith("su")) ">" else "<"
            }
        })

        binding?.minerCost?.setOnClickListener { dialogOBperations.showBottomSheetDialog() }

        // Tapping the amount row moves focus to the input field.
        binding?.amount?.setOnClickListener { binding?.hypeEditText?.requestFocus() }

        binding?.btnTrigger?.setOnClickListener {
            setSoftKeyboardVisibility(false)

            // compareTo ignores scale, so "0.0" and "0.00" both count as zero, which equals would
            // not treat as equal to ZERO.
            if (BigDecimal.ZERO.compareTo(BigDecimal(amountTrigger)) == 0) {
                binding?.importoError?.setVisible(true)
            } else {
                presenter.addTrigger(
                        Trigger(
                                typeTrigger,
                                null,
                                amountTrigger.toDouble(),
                                if (binding?.category?.visibility == View.VISIBLE) categoryTrigger else null,
                                operationTrigger,
                                true
                        )
                )
            }
        }

        // Runs after the listeners are set, so setText on the amount field also passes through the
        // currency watcher.
        restoreInstanceState(savedInstanceState)
    }

    override fun showLoader(toShow: Boolean) {
        (activity as MainActivity).showLoader(toShow)
    }

    override fun showError(e: Throwable?) {
        // Every failure shows the same network-error toast, and the throwable is ignored.
        showToast(R.string.errore_rete)
    }

    override fun addTrigger(trigger: Trigger) {
        // Called by the presenter after a successful add. It pops back to the list through the
        // generated directions, with the trigger as argument.
        findNavController().navigate(AddTriggerFragmentDirections.backListTrigger(trigger))
    }

    private fun restoreInstanceState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            typeTrigger = it.getString(TYPE_T_KEY) ?: DEFAULT_TYPE
            categoryTrigger = it.getString(CATEGORY_T_KEY) ?: DEFAULT_CATEGORY
            amountTrigger = it.getString(AMOUNT_T_KEY) ?: DEFAULT_AMOUNT
            operationTrigger = it.getString(OPERATION_T_KEY) ?: DEFAULT_OPERATION

            // Only ">" maps to the supera label; any other stored symbol shows minore_di.
            binding?.operationText?.setText(if (operationTrigger.equals(">")) R.string.supera else R.string.minore_di)

            when {
                // Checked in order: "category" first, then "saldo", and any other value falls back
                // to the sts label with the category row hidden.
                typeTrigger.contains("category") -> {
                    binding?.category?.setVisible(true)
                    binding?.typeText?.setText(R.string.la_spesa_per_categoria)
                    // Uses the saved name, since categoryTrigger is just the id.
                    binding?.categoryText?.setText(it.getString(CATEGORY_N_KEY))
                }
                typeTrigger.contains("saldo") -> {
                    binding?.category?.setVisible(false)
                    binding?.typeText?.setText(R.string.saldo_trigger)
                }
                else -> {
                    binding?.category?.setVisible(false)
                    binding?.typeText?.setText(R.string.sts_trigger)
                }
            }

            // Writing the text fires the watcher, which reassigns amountTrigger from the parsed
            // field.
            binding?.hypeEditText?.setText(amountTrigger)
        }

    }

    private fun setType(item: String) {
        // The label is lowercased with hypeLocale, then matched in order. Example: "Saldo conto"
        // becomes "saldo conto", which fails the "la" prefix test and contains "saldo", so the
        // type is "saldo".
        val lower = item.toLowerCase(hypeLocale)
        when {
            lower.startsWith("la") -> {
                typeTrigger = "category"
                binding?.category?.setVisible(true)
            }
            lower.contains("saldo") -> {
                typeTrigger = "saldo"
                // The row is hidden only when it is currently visible.
                if (binding?.category?.visibility == View.VISIBLE)
                    binding?.category?.setVisible(false)
            }
            else -> {
                typeTrigger = "sts"
                if (binding?.category?.visibility == View.VISIBLE)
                    binding?.category?.setVisible(false)
            }
        }
    }
}
