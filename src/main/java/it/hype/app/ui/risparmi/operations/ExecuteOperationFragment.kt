/*
 * Shows a screen that moves an entered amount into or out of a savings box, depending on the
 * navigation arguments, then opens a result screen. onViewCreated sets the app bar title, clears
 * focus from the amount field when the keyboard hides, and enables the button only for a non-zero
 * amount. Tapping the button sends the operation type, box id and amount text to
 * OperationViewModel. liveObserve reacts to the view model: it shows the loader, sends errors to
 * the result screen, and on success logs an analytics event before showing a success result.
 */
package it.hype.app.ui.risparmi.operations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.databinding.FragmentExecuteOperationBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivity
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.ResultType
import it.hype.app.util.keyboardVisibilityListener
import java.math.BigDecimal

class ExecuteOperationFragment :
    Fragment(),
    ViewBindingHolder<FragmentExecuteOperationBinding> by ViewBindingHolderImpl() {
    /**
     * Scoped to this fragment, so the view model is recreated along with the fragment;
     * mainViewModel is instead shared with the hosting activity.
     */
    private val viewModel: OperationViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val args: ExecuteOperationFragmentArgs by navArgs()

    /**
     * Observers are tied to viewLifecycleOwner, so this must run only after the view exists, and
     * they detach when the view is destroyed.
     */
    private fun liveObserve() {
        with(viewModel) {
            // The cast assumes MainActivity hosts this fragment; any other host throws
            // ClassCastException.
            loader.observe(viewLifecycleOwner) { loading ->
                (activity as MainActivity).showLoader(loading)
            }
            // The error is passed as the result body, and the result type is left at its
            // navigation default.
            error.observe(viewLifecycleOwner) { error ->
                findNavController().navigate(
                    ExecuteOperationFragmentDirections.toRisparmiResult(body = error)
                )
            }
            liveExecute.observe(viewLifecycleOwner) {
                val mixPanelKey = "RISPARMIO"
                val kind = if (args.operationType.isDeposit) "VERSA" else "PRELEVA"
                // The event name joins the key and the direction, so a deposit logs
                // "RISPARMIO_VERSA".
                HypeMixPanel.track(
                    "${mixPanelKey}_$kind",
                    mapOf("tipologia" to args.type.mixPanelValue)
                )

                val (title, message) = if (args.operationType.isDeposit) {
                    Pair(
                        getString(R.string.ricarica_effettuata),
                        getString(R.string.recharge_from_savings)
                    )
                } else {
                    Pair(
                        getString(R.string.amount_unlocked),
                        getString(R.string.amount_unlocked_body)
                    )
                }

                findNavController().navigate(
                    ExecuteOperationFragmentDirections.toRisparmiResult(
                        type = ResultType.OK,
                        title = title,
                        body = message
                    )
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentExecuteOperationBinding.inflate(inflater)
        return initBinding(binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeAppBar?.let { appBar ->
            appBar.title =
                getString(
                    if (args.operationType.isDeposit) {
                        R.string.ricarica2
                    } else {
                        R.string.preleva
                    }
                )

            appBar.setNavigationOnClickListener {
                appBar.findNavController().navigateUp()
            }
        }

        // Handle keyboard closing
        (activity as? AppCompatActivity)?.run {
            keyboardVisibilityListener { visible ->
                if (!visible) binding?.importo?.clearFocus()
            }
        }

        binding?.importo?.setOnAfterAmountChanged {
            // signum ignores scale, so both 0 and 0.00 disable the button, while 0.01 enables it.
            binding!!.button.isEnabled = it.amount.signum() != 0
        }
        binding?.button?.setOnClickListener {
            // The amount is sent as BigDecimal text, so 12.50 arrives as "12.50", keeping its
            // scale.
            val amt = (binding!!.importo.amount).toString()
            viewModel.executeOperation(
                args.operationType,
                args.boxId,
                amt
            )
        }

        // Observers are registered last, after the app bar and input listeners are set up.
        liveObserve()
    }
}
