/*
 * Shows a confirmation screen for paying the bollettino passed in the navigation arguments, and
 * lets the user confirm the payment. The layout placed in the content panel depends on the
 * bollettino type, and only the output fields present in that layout get filled. The confirm
 * button calls presenter.pay, and the presenter reports back through the MakeBollettiniView
 * callbacks showLoader, showError and showResult. A PinRequestException launches an OTP contract,
 * whose result retries the payment with the extra value it returns. The presenter is subscribed
 * from onStart to onStop, so its callbacks reach the fragment only in that window.
 */
package it.hype.app.mvp.bollettini.makebollettino

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.livefront.bridge.Bridge
import it.hype.app.R
import it.hype.app.components.views.hypetextfield.DateHypeInputField
import it.hype.app.components.views.hypetextfield.HypeCurrencyOutputField
import it.hype.app.components.views.hypetextfield.HypeOutputField
import it.hype.app.databinding.FragmentMakeBollettinoBinding
import it.hype.app.mvp.bollettini.OtpBollettinoContract
import it.hype.app.util.loaderAnimation
import it.hype.app.util.ResultType
import it.hype.app.util.showToast
import it.hype.core.model.vo.bollettini.BollettinoOKResult
import it.hype.core.model.vo.bollettini.BollettinoResult
import it.hype.core.model.vo.bollettini.BollettinoType
import it.hype.core.model.vo.exceptions.GeneralException
import it.hype.core.model.vo.exceptions.PinRequestException

class MakeBollettinoFragment : Fragment(R.layout.fragment_make_bollettino), MakeBollettiniView {

    private var binding: FragmentMakeBollettinoBinding? = null
    private val args by navArgs<MakeBollettinoFragmentArgs>()

    /**
     * These fields are nullable because each type-specific layout holds only some of these ids. A
     * missing id leaves its field null, and the fill-in code uses ?. calls, so those fields are
     * skipped.
     */
    private var beneficiario: HypeOutputField? = null
    private var causale: HypeOutputField? = null
    private var date: DateHypeInputField? = null
    private var importo: HypeCurrencyOutputField? = null
    private var typeBollettini: HypeOutputField? = null
    private var commissioni: HypeOutputField? = null
    private var contoCorrente: HypeOutputField? = null

    private var billType: HypeOutputField? = null
    private var intestatarioDest: HypeOutputField? = null

    private var esecutoreNameFree: HypeOutputField? = null
    private var addressFree: HypeOutputField? = null
    private var capFree: HypeOutputField? = null
    private var cityFree: HypeOutputField? = null
    private var provinciaFree: HypeOutputField? = null

    private fun payBollettino() {
        if (args.bollettino != null) presenter.pay(args.bollettino!!)
    }

    /**
     * Registered as a property initializer so it exists before the fragment is started, as the
     * Activity Result API requires. The callback retries only when the first component is true,
     * and passes the second component to pay. It subscribes first so the presenter has a view to
     * report the retry to. The !! relies on this path starting only from a pay call made with a
     * non-null bollettino.
     */
    private val pinRequest = registerForActivityResult(OtpBollettinoContract()) { pair ->
        if (pair.component1()) {
            presenter.subscribe(this)
            presenter.pay(bollettino = args.bollettino!!, pair.component2())
        }
    }

    /**
     * The presenter is created on first use, which here is the subscribe call in onStart.
     */
    private val presenter by lazy { MakeBollettiniPresenter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): RelativeLayout {
        // The layout is inflated without a parent, and the fragment adds it to the screen itself.
        // The binding is cleared in onDestroyView, so it is used only while the view exists.
        binding = FragmentMakeBollettinoBinding.inflate(inflater)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Bridge writes this fragment's saved state into outState.
        Bridge.saveInstanceState(this, outState)
    }

    override fun onStart() {
        super.onStart()
        presenter.subscribe(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // PAGO_PA and CBILL share one layout. Any other type, or a null bollettino, falls to the
        // rav/mav layout. The layout is inflated with attachToRoot false, because addView attaches
        // it.
        binding?.contentPanel?.addView(
            layoutInflater.inflate(
                when (args.bollettino?.type) {
                    BollettinoType.VUOTO -> R.layout.content_bianco_make_bollettino
                    BollettinoType.PREMARCATO -> R.layout.contento_prem_make_bollettino
                    BollettinoType.PAGO_PA, BollettinoType.CBILL -> R.layout.content_pacbill_make_bollettino
                    else -> {
                        R.layout.content_rav_mav_make_boolettino
                    }
                }, binding?.contentPanel, false
            )
        )

        beneficiario = view.findViewById<View>(R.id.beneficiario) as? HypeOutputField
        typeBollettini = view.findViewById(R.id.type_textview)
        causale = view.findViewById<View>(R.id.causale) as? HypeOutputField
        date = view.findViewById(R.id.date)
        importo = view.findViewById(R.id.importo)
        contoCorrente = view.findViewById<View>(R.id.conto_corrente_dest) as? HypeOutputField
        intestatarioDest = view.findViewById<View>(R.id.intestatario_dest) as? HypeOutputField

        esecutoreNameFree = view.findViewById<View>(R.id.esecutore_name_1) as? HypeOutputField
        addressFree = view.findViewById<View>(R.id.change) as? HypeOutputField
        capFree = view.findViewById<View>(R.id.cap) as? HypeOutputField
        cityFree = view.findViewById<View>(R.id.city) as? HypeOutputField
        provinciaFree = view.findViewById<View>(R.id.province) as? HypeOutputField
        billType = view.findViewById<View>(R.id.billtype) as? HypeOutputField


        commissioni = view.findViewById(R.id.commissione)

        // The button is disabled right after the tap so a second tap can't send another payment.
        // showLoader(false) enables it again once loading ends.
        binding?.confirmButton?.setOnClickListener {
            payBollettino()
            it.isEnabled = false
        }

        binding?.hypeappbar?.apply {
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        // Only PAGO_PA and CBILL relabel these two fields. Every other type keeps the labels set
        // in its layout.
        when (args.bollettino?.type) {
            BollettinoType.PAGO_PA -> {
                beneficiario?.setLabel(getString(R.string.ente_beneficiario))
                causale?.setLabel(getString(R.string.codice_avviso))
            }
            BollettinoType.CBILL -> {
                beneficiario?.setLabel(getString(R.string.codice_sia))
                causale?.setLabel(getString(R.string.codice_identificativo_cbill))
            }
            else -> {}
        }

        args.bollettino?.let {
            // The fields swap roles by type. For PAGO_PA or CBILL, beneficiario shows
            // contoCorrente and causale falls back to codiceIdentificativo. For other types,
            // beneficiario shows codiceIdentificativo and causale falls back to contoCorrente. The
            // fallback applies only when causale is null.
            beneficiario?.setText(if (it.type.isPaOrCbill()) it.contoCorrente else it.codiceIdentificativo)
            date?.setText(it.date)
            causale?.setText(it.causale ?: (if (it.type.isPaOrCbill()) it.codiceIdentificativo else it.contoCorrente))
            importo?.setAmount(it.importo)
            typeBollettini?.setText(it.type.getPrettyString())
            // The fee is shown as plain text with a euro sign appended, for example 1.5 becomes
            // "1.5 €".
            commissioni?.setText("${it.fee} \u20ac")

            contoCorrente?.setText(it.contoCorrente)
            billType?.setText(it.billType)
            intestatarioDest?.setText(it.intestatario)
            esecutoreNameFree?.setText(it.esecutoreName)
            addressFree?.setText(it.esecutoreAddress)
            capFree?.setText(it.esecutoreCap)
            cityFree?.setText(it.esecutoreCity)
            provinciaFree?.setText(it.esecutoreProvince)

        }
    }

    override fun showError(e: Throwable?) {
        // A PIN request starts the OTP flow instead of ending the payment. A GeneralException goes
        // to the KO result screen with its motivation. Any other error, including null, only shows
        // a network-error toast.
        when (e) {
            is PinRequestException -> pinRequest.launch(null)
            is GeneralException -> findNavController().navigate(
                MakeBollettinoFragmentDirections.toBollettiniResultFragment(
                    ResultType.KO, args.type, e.generalError.motivation
                )
            )
            else -> {
                showToast(R.string.errore_rete)
            }
        }
    }

    override fun showLoader(b: Boolean) {
        binding?.progressView?.loaderAnimation(b)
        binding?.confirmButton?.isEnabled = !b
    }

    /**
     * Only a BollettinoOKResult leads to the OK screen. Its message depends on pastPayment. Any
     * other result, including null, leads to the KO screen with no message.
     */
    override fun showResult(bR: BollettinoResult?) {
        val directions =
            if (bR is BollettinoOKResult) MakeBollettinoFragmentDirections.toBollettiniResultFragment(
                ResultType.OK,
                args.type,
                getString(if (bR.pastPayment) R.string.bollettino_pagato_passato_msg else R.string.bollettino_pagato_msg)
            )
            else MakeBollettinoFragmentDirections.toBollettiniResultFragment(ResultType.KO, args.type)

        findNavController().navigate(directions)
    }
}
