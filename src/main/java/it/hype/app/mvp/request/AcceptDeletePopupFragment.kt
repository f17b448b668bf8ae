/*
 * Shows a full-screen confirmation dialog for one money request, set up entirely from shared state
 * in RequestSession: the selected request, the action type and an optional listener. When the view
 * is created it picks the title, subtitle and button text by type and fills the body from the
 * request. A button press sends the action to the listener if one is set, otherwise to this
 * fragment's own presenter, and then asks the listener to close.
 */
package it.hype.app.mvp.request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import it.hype.app.R
import it.hype.app.databinding.RichiesteAccettaBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.dashboard.RequestSession
import it.hype.core.model.vo.dashboard.Request

class AcceptDeletePopupFragment : DialogFragment(), ViewBindingHolder<RichiesteAccettaBinding> by ViewBindingHolderImpl() {

    /**
     * Used only as a fallback when RequestSession holds no listener.
     */
    val presenter: DashboardRequestPresenter = DashboardRequestPresenter()

    /**
     * Read from RequestSession.type both to choose the texts and to decide which action the button
     * triggers.
     */
    enum class Type { ACCETTA, RIFIUTA, ANNULLA }

    /**
     * Implemented by the caller and stored in RequestSession; close is called both from the app
     * bar navigation and after every button press.
     */
    interface OnRequestListener {
        fun acceptRequest(request: Request, pin: String? = null)
        fun deleteRequest(request: Request)
        fun rejectRequest(request: Request)
        fun close()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, so it belongs here and not in
        // onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            initBinding(RichiesteAccettaBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If nothing is selected, an empty Request stands in, so the body text and the actions
        // still run without a null check.
        val request = RequestSession.selectedRequest ?: Request()
        binding?.hypeappbar?.setNavigationOnClickListener { RequestSession.onRequestListener?.close() }

        when(RequestSession.type){
            Type.ACCETTA -> {
                binding?.titleTop?.text = getString(R.string.accetta_richiesta)
                binding?.subtitle?.text = getString(R.string.vuoi_accettare_richiesta_denaro)
                binding?.button?.text = getString(R.string.accetta_richiesta)
            }

            Type.RIFIUTA -> {
                binding?.titleTop?.text = getString(R.string.rifiuta_richiesta)
                binding?.subtitle?.text = getString(R.string.vuoi_rifiutare_richiesta_denaro)
                binding?.button?.text = getString(R.string.rifiuta_richiesta)
            }

            Type.ANNULLA -> {
                binding?.titleTop?.text = getString(R.string.annulla_richiesta)
                binding?.subtitle?.text = getString(R.string.vuoi_annullare_richiesta_denaro)
                binding?.button?.text = getString(R.string.annulla_richiesta)
            }
        }

        // The format arguments go in the order title, amount, memo.
        binding?.body?.text = getString(R.string.ti_ha_chiesto, request.titleFormatted, request.amountFormatted, request.memo)

        binding?.button?.setOnClickListener {
            when (RequestSession.type) {
                Type.ACCETTA -> {
                    // No pin is passed, so the listener receives its default null.
                    if (RequestSession.onRequestListener != null) RequestSession.onRequestListener?.acceptRequest(request)
                    else presenter.acceptRequest(request)

                }
                Type.RIFIUTA -> {
                    if (RequestSession.onRequestListener != null) RequestSession.onRequestListener?.rejectRequest(request)
                    else presenter.rejectRequest(request)
                }
                Type.ANNULLA -> {
                    if (RequestSession.onRequestListener != null) RequestSession.onRequestListener?.deleteRequest(request)
                    else presenter.deleteRequest(request)
                }
            }

            // Runs after any of the three actions but does nothing when no listener is set, so the
            // presenter fallback leaves the dialog open.
            RequestSession.onRequestListener?.close()
        }
    }
}
