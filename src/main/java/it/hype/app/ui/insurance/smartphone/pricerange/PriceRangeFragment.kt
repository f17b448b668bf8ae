/*
 * Shows a screen where the user picks a price range for a phone, turns on three confirmation
 * switches and, when no phone is cached yet, types a device name. The view model loads the ranges
 * from the link argument, and they fill the radio group. The continue button is enabled only while
 * all three switches are on. Pressing it writes the choice into InsuranceCache and navigates to
 * the recap.
 */
package it.hype.app.ui.insurance.smartphone.pricerange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.views.selectablehorizontalpicker.HypeRecyclerRadioGroup
import it.hype.app.databinding.ActivityInsuranceValueNewBinding
import it.hype.app.mvp.main.MainActivity
import it.hype.app.ui.insurance.smartphone.InsuranceCache
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.model.vo.insurance.InsuranceSubType
import it.hype.core.model.vo.insurance.PhoneBean
import it.hype.core.model.vo.insurance.PriceRange
import it.hype.core.model.vo.insurance.getRange
import timber.log.Timber

class PriceRangeFragment : Fragment(R.layout.activity_insurance_value_new),
    CompoundButton.OnCheckedChangeListener {

    //#region properties
    private var binding: ActivityInsuranceValueNewBinding? = null
    /**
     * Looked up by id in onViewCreated rather than through the binding, and read for the selected
     * range when continuing.
     */
    private var radioButtons: HypeRecyclerRadioGroup<PriceRange>? = null
    private val viewModel: PriceRangeViewModel by viewModels()
    //#endregion

    //#region functions
    private fun checkSwitchedButton() {
        // Enables the continue button only when all three switches report checked. A missing view
        // counts as unchecked because of the == true comparison, and the text colour follows the
        // same flag.
        binding?.apply {
            btnProsegui?.apply {
                val allActive =
                    gotScontrino?.isSwitchChecked() == true
                        && deviceNew?.isSwitchChecked() == true
                        && deviceNoBreak?.isSwitchChecked() == true
                isEnabled = allActive
                val color = if (allActive) R.color.white else R.color.grey_purple
                setTextColor(ContextCompat.getColor(context, color))
            }
        }
    }

    private fun startRecap() {
        // A null selection shows a toast and returns here, leaving the cache untouched.
        val price: PriceRange? = radioButtons?.selectedItem
        if (price == null) {
            showToast("Seleziona una fascia di prezzo")
            return
        }
        InsuranceCache.apply {
            // The range is written before the name check, so it stays in the cache even when an
            // empty name stops navigation below.
            range = price
            // A name is asked for only when no phone is cached, which matches the name panel shown
            // in onViewCreated under the same condition.
            if (InsuranceCache.phone == null) {
                val strDevice = binding?.nomeDevice?.text
                if (strDevice.isNullOrEmpty()){
                    binding?.nomeDevice?.error = getString(R.string.insert_a_name)
                    return
                } else {
                    // Builds a generic smartphone entry from the typed name.
                    InsuranceCache.phone = PhoneBean(
                        binding?.nomeDevice?.text?:"", subtype = InsuranceSubType.GENERIC_SMARTPHONE.subtype)
                }
            }
        }
        // Reached only once a range is chosen and a phone is present in the cache.
        findNavController().navigate((PriceRangeFragmentDirections.actionPriceRangeFragment2ToRecap()))
    }
    //#endregion


    //#region override functions
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Each of the three switch rows reports here, since the fragment passes itself to
        // setActionSwitch. Every toggle hides the keyboard and re-evaluates the button.
        setSoftKeyboardVisibility(false)
        checkSwitchedButton()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ActivityInsuranceValueNewBinding.inflate(inflater).let {
            // Kept until onDestroyView clears it, so every later access goes through ?. and does
            // nothing once the view is gone.
            binding = it
            it.root
        }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Recomputes the button state on every resume, so it matches the switches before any
        // toggle has fired.
        checkSwitchedButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.apply {
            setNavigationOnClickListener { findNavController().popBackStack() }
        }
        setSoftKeyboardVisibility(false)
        radioButtons = view.findViewById(R.id.selectors)
        radioButtons?.setOnClickListener { setSoftKeyboardVisibility(false) }
        // Timber logs the selection after startRecap returns, whether or not navigation happened.
        binding?.btnProsegui?.setOnClickListener {
            startRecap()
            Timber.d("elem: ${radioButtons?.selectedItem}")
        }
        binding?.deviceNoBreak?.apply {
            left(null, R.drawable.icon_new_phone, R.drawable.circle_spyro_alpha_20)
            setActionSwitch(this@PriceRangeFragment)
        }
        binding?.deviceNew?.apply {
            left(null, R.drawable.icon_calendar_fill, R.drawable.circle_spyro_alpha_20)
            setActionSwitch(this@PriceRangeFragment)
        }
        binding?.gotScontrino?.apply {
            left(null, R.drawable.icon_scontrino, R.drawable.circle_spyro_alpha_20)
            setActionSwitch(this@PriceRangeFragment)
        }
        // The range is requested only when arguments exist and no ranges are loaded yet. fromBundle
        // throws if "link" is missing or null.
        arguments?.let {
            if (viewModel.plotRangeLiveData.value == null) {
                viewModel.getRange(PriceRangeFragmentArgs.fromBundle(it).link)
            }
        }
        binding?.deviceNamePanel?.apply {
            setVisible(InsuranceCache.phone == null)
        }

        // Requires the host activity to be MainActivity, otherwise the cast throws.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            (activity as MainActivity).showLoader(it)
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            // Only a true value shows the generic error toast; false is ignored.
            if (it) {
                showToast(R.string.errore_generico)
            }
        }
        viewModel.plotRangeLiveData.observe(viewLifecycleOwner) {
            // Each range is keyed by its getRange() value, and addAll runs again on every emission
            // of the live data.
            radioButtons?.addAll(items = it, getId = { range: PriceRange -> range.getRange() })
            val checkedSet = 3
            radioButtons?.select(checkedSet)
        }
    }
    //#endregion

}
