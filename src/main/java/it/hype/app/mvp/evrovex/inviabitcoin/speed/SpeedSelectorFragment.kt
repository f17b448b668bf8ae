/*
 * Lets the user pick a bitcoin send speed from fees loaded by SpeedSelectorViewModel, shows its
 * miner cost and continues to send confirmation. onViewCreated wires the app bar, requests the
 * fees, then observes the view model's loading, error, zeroSpeedError and speedRange streams.
 * speedRange fills the picker, and picking an item enables the continue button and updates the
 * cost text. On continue, the chosen fees go to SendSharedPrefs and an analytics event is tracked
 * before navigating.
 */
package it.hype.app.mvp.evrovex.inviabitcoin.speed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.components.views.selectablehorizontalpicker.HypeRecyclerRadioGroup
import it.hype.app.databinding.EvrovexConsolidaBitcoinBinding
import it.hype.app.mvp.evrovex.EvrovexResultBundle
import it.hype.app.mvp.evrovex.EvrovexResultFragment
import it.hype.app.mvp.evrovex.inviabitcoin.SendSharedPrefs
import it.hype.app.mvp.evrovex.toEvrovexDash
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.ResultType
import it.hype.app.util.toEurFormat
import it.hype.evrovex.satoshiBitcoinConverter
import it.hype.core.model.vo.evrovex.SendSpeed
import timber.log.Timber

class SpeedSelectorFragment : Fragment(R.layout.evrovex_consolida_bitcoin) {

    private val viewModel: SpeedSelectorViewModel by viewModels()

    private var binding: EvrovexConsolidaBitcoinBinding? = null
    private var selector: HypeRecyclerRadioGroup<SendSpeed>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EvrovexConsolidaBitcoinBinding.inflate(inflater)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so views are not held after destruction; the callbacks reach views through safe
        // calls, so any that run later do nothing.
        binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.apply {
            setNavigationOnClickListener { findNavController().navigateUp() }
            toolbarLayout?.menuAdHoc(R.drawable.icon_faq) {
                findNavController().navigate(SpeedSelectorFragmentDirections.toHelpSendFragment())
            }
        }
        viewModel.getAvailableFees()
        binding?.btnProsegui?.setOnClickListener {
            // With no selected item the stored fees are left unchanged, but tracking and
            // navigation still run.
            selector?.getSelectedItem()?.let {
                SendSharedPrefs.putFees(
                    it.wrappedAvailableFee.fee_per_byte,
                    it.wrappedAvailableFee.absolute_fee
                )
            }

            // The event value is the stored send mode followed by the selected speed's label from
            // getSpeedMixPanel, which is called on a nullable item.
            HypeMixPanel.track(
                "BITCOIN_SEND_SPEED",
                SendSharedPrefs.sendModalitaMixPanel +
                        selector?.getSelectedItem().getSpeedMixPanel()
            )

            findNavController().navigate(SpeedSelectorFragmentDirections.speedToConfirmSendBitcoinFragment())
        }
        // Assigned after the click listener is set, which is fine because that listener reads
        // selector only when clicked.
        selector = view.findViewById(R.id.selector)
        selector?.selectionListener = { item ->
            binding?.apply {
                btnProsegui.isEnabled = true
                // Shows the satoshi fee converted to bitcoin, followed by its euro value in
                // parentheses.
                costoMiner.text = "${satoshiBitcoinConverter(item.absoluteFee, true)} (${item.absoluteFiatFee.toEurFormat()})"
            }
        }

        // The cast requires the host activity to be MainActivity.
        viewModel.loading.observe(viewLifecycleOwner) { isShowing ->
            (activity as MainActivity).showLoader(isShowing)
        }
        viewModel.error.observe(viewLifecycleOwner) { e ->
            Timber.e(e)
        }
        // A zero-speed error ends the flow on a KO result screen instead of showing the picker.
        viewModel.zeroSpeedError.observe(viewLifecycleOwner) {
            // Set before navigating so the result screen's button leads back to the Evrovex
            // dashboard.
            EvrovexResultFragment.setAction { toEvrovexDash() }
            findNavController().navigate(
                SpeedSelectorFragmentDirections.toEvrovexResultFragment(
                    EvrovexResultBundle(
                        type = ResultType.KO,
                        titleText = getString(R.string.si_e_verificato),
                        bodyText = getString(R.string.no_speed_error),
                        buttonText = getString(R.string.chiudi)
                    )
                )
            )
        }

        // Each emitted list is appended to the picker, with labels from getPrettyString.
        viewModel.speedRange.observe(viewLifecycleOwner) { list ->
            selector?.addAll(list, null, SendSpeed::getPrettyString)
        }
    }
}
