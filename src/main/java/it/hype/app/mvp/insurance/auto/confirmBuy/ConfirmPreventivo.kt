/*
 * Confirm-and-pay screen for an insurance quote, acting as the view of ConfirmPresenter.
 * onViewCreated binds two generic adapters, for data rows and cover rows, wires the buy button and
 * asks for the quote; showPreventivo then fills in the price, logo, lists and personal-data link.
 * The buy button calls makeBonifico without a pin. A PinRequestException launches the OTP
 * contract, and a returned pin repeats makeBonifico with it. On success, the container is replaced
 * with a result fragment whose callbacks unwind both the fragment back stack and the navigation
 * graph.
 */
package it.hype.app.mvp.insurance.auto.confirmBuy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import com.squareup.picasso.Picasso
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.ConfirmBuyInsuranceAutoBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.insurance.auto.InsuranceAutoResultFragment
import it.hype.app.util.ResultType
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.model.util.exception.PinRequestException
import it.hype.core.model.util.exception.SpendableNotSufficientException
import it.hype.core.model.vo.bonifico.BonificoResult
import it.hype.core.model.vo.insurance.auto.GuaranteeSimple
import it.hype.core.model.vo.insurance.auto.InsuranceData
import it.hype.core.model.vo.insurance.auto.Recap

/**
 * The purchase of the saved vehicle quote (the navigation graph's confirmPreventivo, opened from its recap
 * and from a renewal): its price, data and covers as the recap shows them, and the payment, which the bank
 * confirms with the SMS code (the presenter sends it again with the code the OTP screen returns).
 */
class ConfirmPreventivo :
    Fragment(),
    IConfirmPreventiviView,
    ViewBindingHolder<ConfirmBuyInsuranceAutoBinding> by ViewBindingHolderImpl() {

    /**
     * Created with the fragment rather than injected, and attached to each new view in
     * onViewCreated.
     */
    private val presenter = ConfirmPresenter()

    /**
     * Registered as a field, because the activity result API requires registration before the
     * fragment starts. A null pin, from a cancelled OTP, does nothing.
     */
    private val otp = registerForActivityResult(OtpBonificoContract()) { pin ->
        if (pin != null) presenter.makeBonifico(pin)
    }

    /**
     * Created on first use in onViewCreated. Each InsuranceData row shows its title and value with
     * the FAQ icon hidden.
     */
    private val adaperDati by lazy {
        GenericHypeAdapter.createGenericAdapter()
            .register(R.layout.recap_insurance_auto_row, InsuranceData::class.java) { data, injector ->
                injector.text(R.id.title, (data as InsuranceData).title)
                injector.text(R.id.subtitle, data.value)
                injector.visibility(R.id.faq, View.GONE)
            }
    }

    /**
     * Each cover row shows the guarantee's title and its drawable.
     */
    private val adaperCopertura by lazy {
        GenericHypeAdapter.createGenericAdapter()
            .register(R.layout.recap_insurance_auto_row_copertura, GuaranteeSimple::class.java) { data, injector ->
                injector.text(R.id.title, (data as GuaranteeSimple).title)
                (injector.findViewById(R.id.image) as? ImageView)?.setImageDrawable(data.image)
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        initBinding(ConfirmBuyInsuranceAutoBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.run {
            title = getString(R.string.riepilogo)
            setNavigationOnClickListener { findNavController().popBackStack() }
        }
        binding?.recyclerDati?.adapter = adaperDati
        binding?.recyclerCopertura?.adapter = adaperCopertura
        binding?.btnProsegui?.titleBlueButton = getString(R.string.procedi_acquisto)
        // The first attempt carries no pin; if the bank asks for one, the presenter reports it
        // through error.
        binding?.btnProsegui?.actionBlueButton = { presenter.makeBonifico() }

        presenter.subscribe(this)
        presenter.getPreventivo()
    }

    /**
     * The presenter is detached after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unsubscribe()
    }

    override fun loading(value: Boolean) {
        binding?.loaderView?.setVisible(value)
    }

    override fun showPreventivo(preventivi: Recap?) {
        // The discounted price wins when present; a null recap leaves the amount empty.
        binding?.amount?.text = preventivi?.prettyPriceDiscounted ?: preventivi?.prettyPrice
        // Null lists become empty lists, so the adapters are cleared rather than left stale.
        adaperDati.updateData(preventivi?.listInsuranceData ?: listOf())
        adaperCopertura.updateData(preventivi?.guarantees ?: listOf())
        // Picasso is called only for a non-empty logo URL.
        if (!preventivi?.logo.isNullOrEmpty()) {
            Picasso.get().load(preventivi?.logo).into(binding?.logo)
        }
        binding?.datiPersonali?.setOnClickListener {
            // userData is passed as an array, or as null when the recap has none.
            findNavController().navigate(ConfirmPreventivoDirections.toDatiPersonali(preventivi?.userData?.toTypedArray()))
        }
    }

    /** Bought: the result page, whose button goes back to the insurance home. */
    override fun showBonificoSuccess(result: BonificoResult?) {
        // Pops the named result entry from the activity's back stack, then pops the
        // auto_navigation2 graph inclusively. It ends with Unit to fit both result callbacks.
        val done = {
            activity?.supportFragmentManager?.popBackStack("insuranceAutoResultFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            findNavController().popBackStack(R.id.auto_navigation2, true)
            Unit
        }
        // The amount shown is the text currently in the amount field. Both callbacks finish the
        // same way, through done.
        val fragment = InsuranceAutoResultFragment.getInstance({ done() }, ResultType.OK, getString(R.string.acquisto), binding?.amount?.text.toString(), getString(R.string.ok)) { done() }
        // The entry is added under the same name that done pops inclusively.
        activity?.supportFragmentManager
            ?.beginTransaction()!!
            .replace(R.id.container, fragment, fragment.tag)
            .addToBackStack("insuranceAutoResultFragment")
            .commit()
    }

    /** The bank asks for the SMS code (the logic keeps its request id); other refusals are told. */
    override fun error(error: Throwable) {
        // A PinRequestException opens the OTP screen, and insufficient balance has its own toast.
        // Other errors show their message, or the generic one when the message is null.
        when (error) {
            is PinRequestException -> otp.launch(Unit)
            is SpendableNotSufficientException -> showToast(R.string.saldo_insufficiente)
            else -> showToast(error.message ?: getString(R.string.errore_generico))
        }
    }
}
