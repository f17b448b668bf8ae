/*
 * Shows a phone top-up's number, carrier and formatted amount from the navigation arguments and
 * asks ConfirmViewModel to perform the recharge when the button is pressed. The view model's
 * LiveData drive the screen. Loading hides or shows the progress view and disables the button. An
 * OTP request opens the OTP activity, and its result either repeats the recharge with the entered
 * pin or navigates back. Success and errors both lead to the result screen, marked OK or KO.
 */
package it.hype.app.ui.phonerecharge.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.components.formatCurrencyMultiSource
import it.hype.app.databinding.FragmentConfirmRechargeBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.phonerecharge.RechargePhoneOtpContract
import it.hype.app.util.ResultType
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.repository.phonerecharge.SessionPhoneRecharge
import androidx.fragment.app.Fragment

class ConfirmRechargeFragment : Fragment(),
	ViewBindingHolder<FragmentConfirmRechargeBinding> by ViewBindingHolderImpl() {
	private val args: ConfirmRechargeFragmentArgs by navArgs()
	private val viewModel: ConfirmViewModel by viewModels()

	/**
	 * The contract result is read as a pair: the first value says whether to go on, and the second
	 * carries the pin handed to makeRecharge.
	 */
	private val openOtp = registerForActivityResult(
		RechargePhoneOtpContract()
	) {
		if (it.first)
			makeRecharge(it.second)
		else
			findNavController().navigateUp()
	}

	private fun makeRecharge(pin: String? = null) {
		viewModel.makeRecharge(
			args.manager,
			args.numero,
			args.amount,
			pin
		).observe(viewLifecycleOwner) {
			// Session recharge data is cleared only when the recharge LiveData emits, just before
			// the OK result is shown.
			SessionPhoneRecharge.clear()
			findNavController().navigate(
				ConfirmRechargeFragmentDirections.toPhoneChargeResult(
					ResultType.OK
				)
			)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View = initBinding(FragmentConfirmRechargeBinding.inflate(inflater), this)

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(
			view,
			savedInstanceState
		)

		//TRACK
		HypeMixPanel.track("MOBILE_PHONE_RECHARGED_CHECK")

		//BUTTONS AND CLICK LISTENERS
		binding?.ricaricaCellulare?.setOnClickListener {
			makeRecharge()
		}

		//VIEWS
		setViews()

		//OBSERVERS
		viewModel.liveLoading.observe(viewLifecycleOwner) { show ->
			binding?.progressView?.setVisible(show)
			binding?.ricaricaCellulare?.isEnabled = !show
		}

		// A false value means the previous code was rejected, so a toast comes before the OTP
		// screen is launched again; true launches it with no message.
		viewModel.otpRequest.observe(viewLifecycleOwner) {
			if (!it) showToast(R.string.codice_otp_errato, Toast.LENGTH_LONG)

			openOtp.launch("")
		}

		// A null message falls back to the generic network error string.
		viewModel.liveError.observe(viewLifecycleOwner) {
			findNavController().navigate(
				ConfirmRechargeFragmentDirections.toPhoneChargeResult(
					ResultType.KO,
					it
						?: getString(R.string.errore_rete)
				)
			)
		}

		viewModel.liveErrorResId.observe(viewLifecycleOwner) {
			findNavController().navigate(ConfirmRechargeFragmentDirections.toPhoneChargeResult(ResultType.KO, getString(it)))
		}
	}

	private fun setViews() {
		//TOOLBAR
		view?.findViewById<Toolbar>(R.id.toolbar_actionbar)?.run {
			navigationIcon = getHypeDrawable(
				R.drawable.icon_left_arrow,
				R.attr.stoneLightIcon,
				context
			)
			setNavigationOnClickListener { findNavController().navigateUp() }
		}

		// The text comes from parsing the arguments bundle again; the company is shown here, while
		// makeRecharge sends manager.
		arguments?.let { args ->
			binding?.numero?.text = ConfirmRechargeFragmentArgs.fromBundle(args).numero
			binding?.compagnia?.text = ConfirmRechargeFragmentArgs.fromBundle(args).company
			binding?.amount?.text = ConfirmRechargeFragmentArgs.fromBundle(args).amount.formatCurrencyMultiSource()
		}
	}
}
