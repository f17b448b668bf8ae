/*
 * Shows a payment slip received as a navigation argument, lets the user confirm it, and reacts to
 * the outcome of the payment. onCreateView keeps the binding. onViewCreated then subscribes to the
 * view model's LiveData streams, inflates a content layout chosen by the slip's type, looks up
 * whichever output fields that layout contains and fills them from the slip. The confirm button
 * calls viewModel.pay without a PIN. When the view model emits an OTP request, the fragment
 * launches the OTP contract, and a successful result calls pay again with the returned PIN. A
 * payment result or any error navigates to the result screen as OK or KO.
 */
package it.hype.app.ui.bollettini.makebollettino

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.components.views.hypetextfield.DateHypeInputField
import it.hype.app.components.views.hypetextfield.HypeCurrencyOutputField
import it.hype.app.components.views.hypetextfield.HypeOutputField
import it.hype.app.databinding.FragmentMakeBollettinoBinding
import it.hype.app.ui.bollettini.OtpBollettinoContract
import it.hype.app.util.ResultType
import it.hype.app.util.loaderAnimation
import it.hype.app.util.showToast
import it.hype.core.model.vo.bollettini.BollettinoType

class MakeBollettinoFragment : Fragment(R.layout.fragment_make_bollettino) {
    private var binding: FragmentMakeBollettinoBinding? = null

    private val viewModel by viewModels<MakeBollettinoViewModel>()
    private val args by navArgs<MakeBollettinoFragmentArgs>()

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts, as
     * the Activity Result API requires. The callback destructures the result into a success flag
     * and a PIN, and it pays only when both the flag and the slip are present.
     */
    private val pinRequest =
        registerForActivityResult(OtpBollettinoContract()) { (success, pin) ->
            if (success) args.bollettino?.let { viewModel.pay(it, pin) }
        }

    /**
     * Every field is nullable because each content layout variant has its own subset of ids.
     * Lookups that miss yield null, and the later safe-call assignments then skip those fields.
     */
    private var beneficiario: HypeOutputField? = null
    private var typeBollettini: HypeOutputField? = null
    private var causale: HypeOutputField? = null
    private var date: DateHypeInputField? = null
    private var importo: HypeCurrencyOutputField? = null
    private var contoCorrente: HypeOutputField? = null
    private var intestatarioDest: HypeOutputField? = null
    private var esecutoreNameFree: HypeOutputField? = null
    private var addressFree: HypeOutputField? = null
    private var capFree: HypeOutputField? = null
    private var cityFree: HypeOutputField? = null
    private var provinciaFree: HypeOutputField? = null
    private var billType: HypeOutputField? = null
    private var commissioni: HypeOutputField? = null

    /**
     * Every observer is bound to viewLifecycleOwner, so it must be called only after onCreateView,
     * and the observers stop when the view is destroyed.
     */
    private fun MakeBollettinoViewModel.bindObservable() = apply {
        livePaymentBollettino.observe(viewLifecycleOwner) { model ->
            val passato = model.pastPayment
            findNavController().navigate(
                MakeBollettinoFragmentDirections.toBollettiniResultFragment(
                    type = ResultType.OK,
                    bollettinoType = args.type,
                    body = getString(
                        if (passato) {
                            R.string.bollettino_pagato_passato_msg
                        } else {
                            R.string.bollettino_pagato_msg
                        }
                    )
                )
            )
        }
        // A null API message falls back to the generic error string.
        apiError.observe(viewLifecycleOwner) { message ->
            findNavController().navigate(
                MakeBollettinoFragmentDirections.toBollettiniResultFragment(
                    type = ResultType.KO,
                    bollettinoType = args.type,
                    body = message ?: getString(R.string.errore_generico)
                )
            )
        }
        // This stream carries a string resource id, not text.
        genericError.observe(viewLifecycleOwner) { id ->
            findNavController().navigate(
                MakeBollettinoFragmentDirections.toBollettiniResultFragment(
                    type = ResultType.KO,
                    bollettinoType = args.type,
                    body = getString(id)
                )
            )
        }
        // While loading, the loader is shown and the confirm button is disabled. When loading
        // ends, the button is enabled again.
        liveLoading.observe(viewLifecycleOwner) { isLoading ->
            binding?.progressView?.loaderAnimation(isLoading)
            binding?.confirmButton?.isEnabled = !isLoading
        }
        // A false status shows the wrong-OTP toast first. In both cases the PIN screen is launched
        // again with an empty input.
        otpRequest.observe(viewLifecycleOwner) { status ->
            if (!status) {
                showToast(R.string.codice_otp_errato, Toast.LENGTH_LONG)
            }
            pinRequest.launch("")
        }
    }

    /**
     * Does nothing when the navigation argument carries no slip.
     */
    private fun payBollettino() {
        args.bollettino?.let {
            viewModel.pay(it)
        }
    }

    /**
     * Drops the binding so the fragment does not keep views after they are destroyed. Every later
     * use goes through safe calls.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.bindObservable()
        // Inflated with attachToRoot false so the parent's layout params apply, then added
        // explicitly. A null or unlisted type falls through to the last layout.
        binding?.contentPanel?.addView(
            layoutInflater.inflate(
                when (args.bollettino?.type) {
                    BollettinoType.VUOTO -> {
                        R.layout.content_bianco_make_bollettino
                    }

                    BollettinoType.PREMARCATO -> {
                        R.layout.contento_prem_make_bollettino
                    }

                    BollettinoType.PAGO_PA, BollettinoType.CBILL -> {
                        R.layout.content_pacbill_make_bollettino
                    }

                    else -> R.layout.content_rav_mav_make_boolettino
                },
                binding?.contentPanel,
                false
            )
        )
        // The lookups run on the root view after the content is added, so they also find ids
        // inside the inflated variant. The as? casts turn a missing id into null.
        beneficiario = view.findViewById<View>(R.id.beneficiario) as? HypeOutputField
        typeBollettini = view.findViewById<View>(R.id.type_textview) as? HypeOutputField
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

        // Disabling on click blocks a second tap before the loading state arrives. After that,
        // liveLoading controls the button.
        binding?.confirmButton?.apply {
            setOnClickListener {
                payBollettino()
                isEnabled = false
            }
        }
        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Only PAGO_PA and CBILL relabel these two fields. Other types keep the labels from their
        // layout.
        when (args.bollettino?.type) {
            BollettinoType.PAGO_PA -> {
                beneficiario?.label = (getString(R.string.ente_beneficiario))
                causale?.label = (getString(R.string.codice_avviso))
            }

            BollettinoType.CBILL -> {
                beneficiario?.label = (getString(R.string.codice_sia))
                causale?.label = (getString(R.string.codice_identificativo_cbill))
            }

            else -> {
                //DO NOTHING
            }
        }

        // For PAGO_PA and CBILL, beneficiario shows contoCorrente, and causale falls back to
        // codiceIdentificativo when it is null. For other types, the two values swap roles:
        // beneficiario shows codiceIdentificativo, and a null causale falls back to contoCorrente.
        args.bollettino?.let { bollettino ->
            beneficiario?.text = (
                if (bollettino.type.isPaOrCbill()) bollettino.contoCorrente else bollettino.codiceIdentificativo
            )
            date?.text = (bollettino.date)
            causale?.text = (
                bollettino.causale
                    ?: if (bollettino.type.isPaOrCbill()) bollettino.codiceIdentificativo else bollettino.contoCorrente
            )
            importo?.setAmount(bollettino.importo)
            typeBollettini?.text = (bollettino.type.getPrettyString())
            // The fee is interpolated as-is, followed by a space and the euro sign, with no
            // currency formatting.
            commissioni?.text = ("${bollettino.fee} €")
            contoCorrente?.text = (bollettino.contoCorrente)
            billType?.text = (bollettino.billType)
            intestatarioDest?.text = (bollettino.intestatario)
            esecutoreNameFree?.text = (bollettino.esecutoreName)
            addressFree?.text = (bollettino.esecutoreAddress)
            capFree?.text = (bollettino.esecutoreCap)
            cityFree?.text = (bollettino.esecutoreCity)
            provinciaFree?.text = (bollettino.esecutoreProvince)
        }
    }

    /**
     * The return type is RelativeLayout because that is the binding's root. The binding is stored
     * here so onViewCreated can use it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): RelativeLayout = FragmentMakeBollettinoBinding.inflate(inflater).let {
        binding = it
        it.root
    }
}
