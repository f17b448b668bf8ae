package it.hype.app.ui.p2b.confirm

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.components.formatCurrencyMultiSource
import it.hype.app.databinding.FragmentConfirmPayShopNewBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.p2b.P2BOtpContract
import it.hype.app.util.ResultType
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.app.util.setVisible
import it.hype.app.util.showToast

class ConfirmP2bFragment : Fragment(), ViewBindingHolder<FragmentConfirmPayShopNewBinding> by ViewBindingHolderImpl() {

  private val viewModel by viewModels<ConfirmP2bViewModel>()
  private val args by navArgs<ConfirmP2bFragmentArgs>()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The inflated binding is handed to initBinding together with this fragment, and its root view
    // is returned as the fragment's view; the binding is read later through the nullable binding
    // property.
    return initBinding(FragmentConfirmPayShopNewBinding.inflate(inflater), this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The keyboard is hidden because this screen only confirms a payment and takes no typing.
    setSoftKeyboardVisibility(false)

    // The first payment attempt sends the bean as passed in the navigation arguments; later
    // attempts after an OTP prompt send a copy carrying the OTP.
    binding?.confirmButton?.setOnClickListener {
      viewModel.makePayment(args.payShopBean)
      // Disabling the button right away blocks a second tap before the loading observer runs; that
      // observer re-enables it once loading turns false.
      it.isEnabled = false
    }
    binding?.hypeappbar?.setNavigationOnClickListener {
      findNavController().navigateUp()
    }

    // populateLayout runs before the observers are attached; LiveData hands a newly attached
    // active observer its latest value, so the shop info still reaches the view.
    viewModel.populateLayout(args.payShopBean)
    observeInfo()
    liveObserve()
  }


  @SuppressLint("SetTextI18n")
  private fun observeInfo () {
    viewModel.showShopInfo.observe(viewLifecycleOwner) { payinfo ->

      binding?.shopAddress?.text = "${payinfo.name} - ${payinfo.address}"
      binding?.amount?.text = payinfo.amount?.formatCurrencyMultiSource()
    }
  }

  /**
   * The apply block only attaches observers; the returned view model is not used.
   */
  private fun liveObserve() =
    viewModel.apply {

      loading.observe(viewLifecycleOwner) {
        binding?.progressView?.setVisible(it)
        // The confirm button stays enabled exactly while no request is loading.
        binding?.confirmButton?.isEnabled = !it
      }

      // A generic error and an API error both lead to the KO result screen; an API error shows its
      // own message in the toast and the body.
      genericError.observe(viewLifecycleOwner) {
        showToast(R.string.errore_rete, Toast.LENGTH_LONG)
        findNavController().navigate(
          ConfirmP2bFragmentDirections.toP2bResult(
            type = ResultType.KO,
            title = getString(R.string.azione_non_eseguita),
            body = getString(R.string.si_e_verificato_un_errore),
            buttonText = getString(R.string.ok)
          )
        )
      }

      apiError.observe(viewLifecycleOwner) {
        showToast(it, Toast.LENGTH_LONG)
        findNavController().navigate(
          ConfirmP2bFragmentDirections.toP2bResult(
            type = ResultType.KO,
            title = getString(R.string.azione_non_eseguita),
            body = it,
            buttonText = getString(R.string.ok)
          )
        )
      }

      showOtp.observe(viewLifecycleOwner) {
        // The launcher's result is handled by startOtp, which either resends the payment with the
        // returned OTP or navigates up.
        startOtp.launch("null")
      }

      // A wrong OTP warns the user and reopens the OTP step.
      wrongOtp.observe(viewLifecycleOwner) {
        showToast(R.string.codice_otp_errato)
        startOtp.launch("null")
      }

      // The title uses info.amount as it is, not the formatCurrencyMultiSource text shown on this
      // screen.
      paymentOk.observe(viewLifecycleOwner) { info ->
        findNavController().navigate(
          ConfirmP2bFragmentDirections.toP2bResult(
            type = ResultType.OK,
            title = "${info.amount} inviati",
            body = "${info.name} riceverà l'importo in pochi istanti.\nFacile vero?",
            buttonText = getString(R.string.back_to_home)
          )
        )
      }

    }

  // Retries the payment with the entered OTP, or goes back if the OTP step was not completed
  private val startOtp = registerForActivityResult(P2BOtpContract()) { (status, otp) ->
    if (status) viewModel.makePayment(args.payShopBean.copy(otp = otp))
    else findNavController().navigateUp()
  }
}
