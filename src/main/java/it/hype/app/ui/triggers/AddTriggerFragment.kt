/*
 * Builds a new trigger from a form and submits it. The user picks a type from a bottom sheet built
 * from a string array, optionally a category, an operator (">" or "<") and an amount. The button
 * sends the result to AddTriggerViewModel, and its addTrigger emission navigates back with the
 * created trigger. The form state lives in four string fields. Click listeners and the currency
 * watcher update them, onSaveInstanceState writes them out, and restoreInstanceState puts them
 * back into the views as the last step of onViewCreated. The loader and error LiveData are passed
 * on to the activity-scoped MainActivityViewModel and to a toast.
 */
package it.hype.app.ui.triggers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.dls.bottomsheet.BottomItem
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.components.dls.bottomsheet.RightView
import it.hype.app.components.extra.addCurrencyTextWatcher
import it.hype.app.databinding.FragmentAddTriggerBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.loaders.rxobservable.GenericBottomSheetWithCategory
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.keyboardChangeButtonStyle
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.components.views.FontUtil
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.triggers.Trigger
import java.math.BigDecimal

class AddTriggerFragment : Fragment(), ViewBindingHolder<FragmentAddTriggerBinding> by ViewBindingHolderImpl() {

    private val viewModel: AddTriggerViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Form state is kept as strings and seeded from the companion defaults. After setType runs,
     * typeTrigger is one of "category", "saldo" or "sts", and categoryTrigger holds a category id,
     * not its name.
     */
    private var typeTrigger: String = DEFAULT_TYPE
    private var categoryTrigger: String = DEFAULT_CATEGORY
    private var amountTrigger: String = DEFAULT_AMOUNT
    private var operationTrigger: String = DEFAULT_OPERATION


    /**
     * Observers use viewLifecycleOwner, so they stop when the view is destroyed and a new view
     * registers them again without stacking duplicates.
     */
    private fun liveObserve() {
        viewModel.liveLoader.observe(this.viewLifecycleOwner) { fromLoader ->
            mainViewModel.showLoader(fromLoader)
        }
        viewModel.liveError.observe(viewLifecycleOwner) {
            showToast(R.string.errore_rete)
        }
        // The created trigger goes back to the list screen as a navigation argument.
        viewModel.addTrigger.observe(viewLifecycleOwner) { trigger ->
            val action = AddTriggerFragmentDirections.backListTrigger(trigger)
            findNavController().navigate(action)
        }
    }

    /**
     * A null bundle (first creation) does nothing, so the fields keep their defaults and the views
     * keep their layout state.
     */
    private fun restoreInstanceState(savedInstanceState: Bundle?) {
        savedInstanceState?.let { bundle ->

            typeTrigger = bundle.getString(TYPE_T_KEY) ?: DEFAULT_TYPE
            categoryTrigger = bundle.getString(CATEGORY_T_KEY) ?: DEFAULT_CATEGORY
            amountTrigger = bundle.getString(AMOUNT_T_KEY) ?: DEFAULT_AMOUNT
            operationTrigger = bundle.getString(OPERATION_T_KEY) ?: DEFAULT_OPERATION

            // Each toggle is checked only if it matches the saved operator, so at most one is
            // checked, and both get the medium typeface.
            binding?.supera?.isChecked = operationTrigger == ">"
            binding?.supera?.typeface = FontUtil.getTypeFace(requireContext(), FontUtil.FontType.MEDIUM)
            binding?.minore?.isChecked = operationTrigger == "<"
            binding?.minore?.typeface = FontUtil.getTypeFace(requireContext(), FontUtil.FontType.MEDIUM)

            // setType stores only "category", "saldo" or "sts", so the else branch covers "sts".
            // The category name comes from its own key because categoryTrigger holds only the id.
            if (typeTrigger.contains("category")) {
                binding?.category?.setVisible(true)
                binding?.typeText?.setText(R.string.la_spesa_per_categoria)
                binding?.categoryText?.setText(bundle.getString(CATEGORY_N_KEY))
            } else if (typeTrigger.contains("saldo")) {
                binding?.category?.setVisible(false)
                binding?.typeText?.setText(R.string.saldo_trigger)
            } else {
                binding?.category?.setVisible(false)
                binding?.typeText?.setText(R.string.sts_trigger)
            }

            binding?.hypeEditText?.setText(amountTrigger)
        }
    }

    /**
     * Turns a displayed type title into an internal key by lowercase substring match. For example,
     * "Spesa per categoria" becomes "category". A title without "categoria" or "saldo" becomes
     * "sts". The category row is shown only for "category", and takeIf skips hiding a row that is
     * already hidden.
     */
    private fun setType(value: String) {
        when {
            value.lowercase(hypeLocale).contains("categoria") -> {
                typeTrigger = "category"
                binding?.category?.setVisible(true)
            }
            value.lowercase(hypeLocale).contains("saldo") -> {
                typeTrigger = "saldo"
                binding?.category?.takeIf{ it.isVisible }?.setVisible(false)
            }
            else -> {
                typeTrigger = "sts"
                binding?.category?.takeIf{ it.isVisible }?.setVisible(false)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return initBinding(FragmentAddTriggerBinding.inflate(inflater), this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(TYPE_T_KEY, typeTrigger)
        outState.putString(CATEGORY_T_KEY, categoryTrigger)
        outState.putString(AMOUNT_T_KEY, amountTrigger)
        outState.putString(OPERATION_T_KEY, operationTrigger)
        // The category's display name is saved so restoreInstanceState can show it without looking
        // up the id again.
        outState.putString(CATEGORY_N_KEY, binding?.categoryText?.text?.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        liveObserve()

        // Any edit hides the amount error. After each change, amountTrigger takes the watcher's
        // parsed amount instead of the raw text.
        binding?.hypeEditText?.addCurrencyTextWatcher(
            beforeCurrencyChangedAction = { _, _, _, _, _ ->
                binding?.importoError?.setVisible(false)
            },
            afterCurrencyChangedAction = { watcher, _ ->
                amountTrigger = watcher.amount
            }
        )

        binding?.btnTrigger?.keyboardChangeButtonStyle(activity)

        // One bottom sheet row per trigger type. Choosing a row shows its title and sets
        // typeTrigger from it.
        val uberGregge = resources.getStringArray(R.array.trigger_types).map { type ->
            BottomItem(title = type,
                right = RightView(HypeRow.Type.NONE),
                action = {
                    binding?.typeText?.text = type
                    setType(type)
                }
            )
        }

        val typeBottomSheet = HypeBottomSheet(requireContext(), uberGregge)
        binding?.typeTrigger?.setOnClickListener {
            typeBottomSheet.showBottomSheetDialog()
        }

        // A chosen category shows its name and stores its id as a string in categoryTrigger.
        val categoryBottomSheet = GenericBottomSheetWithCategory()
        categoryBottomSheet.initGenericBottomSheetWithCategory(requireContext()) {
            binding?.categoryText?.text = it.name
            categoryTrigger = it.id.toString()
        }
        binding?.category?.setOnClickListener {
            categoryBottomSheet.showBottomSheetDialog()
        }

        // The two operator toggles are made exclusive by hand: clicking one unchecks the other and
        // sets the operator.
        binding?.supera?.setOnClickListener {
            binding?.minore?.isChecked = false
            operationTrigger = ">"
        }

        binding?.minore?.setOnClickListener {
            binding?.supera?.isChecked = false
            operationTrigger = "<"
        }

        binding?.amount?.setOnClickListener {
            binding?.hypeEditText?.requestFocus()
        }

        binding?.btnTrigger?.setOnClickListener {
            setSoftKeyboardVisibility(false)

            // compareTo ignores scale, so "0.0", "0" and "0.00" all count as zero. For example,
            // with the default "0.0" the error is shown and nothing is sent.
            if (BigDecimal(0.0).compareTo(BigDecimal(amountTrigger)) == 0) {
                binding?.importoError?.setVisible(true)
            } else {
                // subIndicator is filled only while the category row is visible. For "saldo" or
                // "sts", a category chosen earlier stays in categoryTrigger but is left out. The
                // server side assigns the id, and new triggers start activated.
                val trigger = Trigger(
                    indicator = typeTrigger,
                    id = null,
                    value = amountTrigger.toDouble(),
                    subIndicator = if (binding?.category?.isVisible == true) categoryTrigger else null,
                    operator = operationTrigger,
                    activated = true
                )
                viewModel.addTrigger(trigger)
            }
        }

        // Restoring comes after all listeners and watchers are attached, so the saved values
        // overwrite the views' initial state.
        restoreInstanceState(savedInstanceState)
    }

    /**
     * The defaults describe a category trigger for category id "1" with operator ">" and a zero
     * amount, so a form submitted unchanged fails the zero-amount check.
     */
    companion object {
        private const val TYPE_T_KEY = "type_key"
        private const val CATEGORY_T_KEY = "category"
        private const val CATEGORY_N_KEY = "category_name_costant"
        private const val AMOUNT_T_KEY = "amount_key"
        private const val OPERATION_T_KEY = "operation_key"

        private const val DEFAULT_TYPE = "category"
        private const val DEFAULT_CATEGORY = "1"
        private const val DEFAULT_AMOUNT = "0.0"
        private const val DEFAULT_OPERATION = ">"
    }
}
