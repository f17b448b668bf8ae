/*
 * Shows a full-screen confirmation dialog that accepts, rejects or deletes a money request,
 * depending on the moneyRequestAcceptanceType navigation argument. onViewCreated sets the texts
 * and image for that type and builds a summary line from the request's title, amount and memo. The
 * button passes the request to the activity-scoped MoneyRequestViewModel and then navigates up.
 * The toolbar icon closes the dialog without doing any of these actions.
 */
package it.hype.app.ui.dashboard.money_request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.databinding.MoneyRequestAcceptanceLayoutBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.dashboard.MoneyRequestViewModel
import it.hype.core.model.vo.dashboard.MoneyRequestAcceptanceType
import org.apache.commons.text.StringEscapeUtils
import timber.log.Timber

class MoneyRequestAcceptanceDialog : DialogFragment(), ViewBindingHolder<MoneyRequestAcceptanceLayoutBinding> by ViewBindingHolderImpl() {

    private val args: MoneyRequestAcceptanceDialogArgs by navArgs()
    /**
     * It is shared with the hosting activity, so the accept, reject and delete calls go to the
     * same view model instance that the activity's other fragments use.
     */
    private val moneyRequestViewModel: MoneyRequestViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle is called in onCreate, before the dialog itself is built, so the full-screen
        // theme applies to it.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding = MoneyRequestAcceptanceLayoutBinding.inflate(inflater)
        return initBinding(binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // For any other type the dialog navigates up, but the summary line and the click listener
        // below are still set.
        when (args.moneyRequestAcceptanceType) {
            MoneyRequestAcceptanceType.ACCEPT -> {
                binding?.titleRequest?.text = getString(R.string.accetta_richiesta)
                binding?.bodyRequest1?.text = getString(R.string.vuoi_accettare_richiesta_denaro)
                binding?.image?.setImageResource(R.drawable.scambio_denaro)
                binding?.button?.text = getString(R.string.accetta_richiesta)
            }
            MoneyRequestAcceptanceType.REJECT -> {
                binding?.titleRequest?.text = getString(R.string.rifiuta_richiesta)
                binding?.bodyRequest1?.text = getString(R.string.vuoi_rifiutare_richiesta_denaro)
                binding?.image?.setImageResource(R.drawable.rifiuta)
                binding?.button?.text = getString(R.string.rifiuta_richiesta)
            }
            MoneyRequestAcceptanceType.DELETE -> {
                binding?.titleRequest?.text = getString(R.string.annulla_richiesta)
                binding?.bodyRequest1?.text = getString(R.string.vuoi_annullare_richiesta_denaro)
                binding?.image?.setImageResource(R.drawable.rifiuta)
                binding?.button?.text = getString(R.string.annulla_richiesta)
            }
            else -> findNavController().navigateUp()
        }

        // ti_ha_chiesto takes the title, the amount and the memo as its three format arguments, in
        // that order.
        binding?.bodyRequest2?.text = getString(
            R.string.ti_ha_chiesto,
            args.request.titleFormatted,
            args.request.amountFormatted,
            try {
                // The memo is Java-unescaped so escape sequences show as the characters they
                // encode; a malformed escape throws IllegalArgumentException, and then the raw
                // memo is shown.
                StringEscapeUtils.unescapeJava(args.request.memo)
            } catch (e: IllegalArgumentException) {
                args.request.memo
            }
        )

        binding?.button?.let { buttonView ->
            buttonView.setOnClickListener {
                // The type is read again when the button is clicked; an unexpected type is only
                // logged.
                when (args.moneyRequestAcceptanceType) {
                    MoneyRequestAcceptanceType.ACCEPT -> moneyRequestViewModel.acceptRequest(args.request)
                    MoneyRequestAcceptanceType.REJECT -> moneyRequestViewModel.rejectRequest(args.request)
                    MoneyRequestAcceptanceType.DELETE -> moneyRequestViewModel.deleteRequest(args.request)
                    else -> Timber.d("Illegal State MoneyRequestAcceptance")
                }
                // The dialog closes right after the view model call, whatever the type, and does
                // not wait for a result.
                findNavController().navigateUp()
            }
        }
    }
}
