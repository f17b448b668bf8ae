/*
 * Supplies the outcome type, texts and button behaviour that ResultFragment shows for a cashback
 * result screen. Each value is read from the navigation arguments through
 * CashbackResultFragmentArgs, with a fixed fallback used when no arguments are set.
 */
package it.hype.app.ui.cashback

import android.view.View
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType

class CashbackResultFragment : ResultFragment() {

    override val type: ResultType get() {
        arguments?.let { args ->
            return CashbackResultFragmentArgs.fromBundle(args).type
        }
        return ResultType.KO
    }

    override val titleText: String get() {
        arguments?.let { args ->
            CashbackResultFragmentArgs.fromBundle(args).titleMessage?.let {
                return it
            }
        }
        return getString(R.string.errore_rete)
    }

    override val bodyText: String? get() {
        arguments?.let { args ->
            return CashbackResultFragmentArgs.fromBundle(args).bodyMessage
        }
        return null
    }

    override val buttonText: String get() {
        // The label depends on type, so when there are no arguments the KO fallback picks the
        // back-to-cashback label.
        return if (type == ResultType.OK) {
            getString(R.string.chiudi)
        } else {
            getString(R.string.back_to_cashback)
        }
    }

    override val buttonAction: ((View) -> Unit) get() = {
        findNavController().navigateUp()
    }
}
