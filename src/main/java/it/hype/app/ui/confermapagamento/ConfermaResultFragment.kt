/*
 * Shows the outcome of a payment confirmation through the ResultFragment base. Title, body, button
 * and OK/KO type are recomputed on every read from status. status comes from the fragment
 * arguments under STATUS_KEY.
 */
package it.hype.app.ui.confermapagamento

import android.os.Parcelable
import android.view.View
import it.hype.app.R
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType
import it.hype.core.model.vo.confirmpayment.ConfirmPaymentError
import it.hype.core.model.vo.confirmpayment.ConfirmPaymentStatus

class ConfermaResultFragment : ResultFragment() {
    /**
     * A motivation in the status wins. Otherwise AUTHORIZE and TIMEOUT get their own text, and
     * every other status gets the not-authorised text.
     */
    override val bodyText: String
        get() = status.motivation
            ?: when (status.status) {
                ConfirmPaymentStatus.AUTHORIZE -> getString(R.string.operazione_aut2)
                ConfirmPaymentStatus.TIMEOUT -> getString(R.string.operazione_non_confermata2)
                else -> getString(R.string.operazione_non_aut2)
            }

    /**
     * Closing finishes the whole hosting activity, not just this fragment.
     */
    override val buttonAction: (View) -> Unit
        get() = {
            activity?.finish()
        }

    override val buttonText: String
        get() = getString(R.string.chiudi)

    /**
     * Unlike bodyText, the fallback branch here uses the not-confirmed text. So a status other
     * than the three named ones gets a not-confirmed title but a not-authorised body when it has
     * no motivation.
     */
    override val titleText: String
        get() = when (status.status) {
            ConfirmPaymentStatus.AUTHORIZE -> getString(R.string.operazione_aut)
            ConfirmPaymentStatus.NOT_AUTHORIZE -> getString(R.string.operazione_non_aut)
            else -> getString(R.string.operazione_non_confermata)
        }

    /**
     * Only AUTHORIZE counts as success; TIMEOUT is shown as KO too.
     */
    override val type: ResultType
        get() = if (status.status == ConfirmPaymentStatus.AUTHORIZE) {
            ResultType.OK
        } else {
            ResultType.KO
        }

    /**
     * Re-read on every access. Missing arguments or a value of another type fall back to
     * NOT_AUTHORIZE, so the screen then shows a refusal instead of failing.
     */
    val status: ConfirmPaymentError
        get() = arguments
            ?.getParcelable<Parcelable>(STATUS_KEY) as? ConfirmPaymentError
            ?: ConfirmPaymentError(ConfirmPaymentStatus.NOT_AUTHORIZE)

    companion object {
        const val STATUS_KEY = "status"
    }
}
