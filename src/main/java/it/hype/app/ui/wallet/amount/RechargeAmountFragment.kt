/*
 * Screen where the user types a recharge amount and confirms it, after which the view model starts
 * a recharge for the card chosen in the nav arguments. Clicks and text changes go into the view
 * model, and its LiveData streams come back through observe() to show the loader, open the KO
 * result screen, open the summary or fill in the card row. The binding lives only while the view
 * does, so every use after inflation goes through a null-safe call.
 */
package it.hype.app.ui.wallet.amount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.databinding.FragmentRechargeAmountBinding
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.ResultType
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.keyboardChangeButtonStyle
import it.hype.app.util.keyboardVisibilityListener
import it.hype.core.model.util.exception.GeneralException

class RechargeAmountFragment : Fragment(R.layout.fragment_recharge_amount) {
  /**
   * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
   */
  private var binding: FragmentRechargeAmountBinding? = null
  private val viewModel: RechargeAmountViewModel by viewModels()
  private val args: RechargeAmountFragmentArgs by navArgs()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = FragmentRechargeAmountBinding.inflate(inflater)
    // Assigned on the line above, so the non-null assertion cannot fail here.
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.getData()
    HypeMixPanel.putBackTrack(
      javaClass.canonicalName ?: RechargeAmountFragment::class.java.canonicalName, "USCITA_RICARICA_CON_CARTA",
      hashMapOf("point_of_engagement" to "importo")
    )
    binding?.hypeappbar?.setNavigationOnClickListener {
      findNavController().popBackStack()
    }
    (activity as? AppCompatActivity)?.keyboardVisibilityListener { show ->
      if (!show) {
        binding?.importo?.clearFocus()
      }
    }
    // Enables the continue button only for a non-zero amount: 0.00 has signum 0, so the button
    // stays disabled.
    binding?.importo?.setOnAfterAmountChanged {
      binding?.btnProsegui?.enableButton(it.amount.signum() != 0)
    }
    (activity as? AppCompatActivity)?.keyboardVisibilityListener { show ->
      if (!show) {
        binding?.importo?.clearFocus()
      }
    }
    binding?.btnProsegui?.keyboardChangeButtonStyle(activity)
    binding?.btnProsegui?.actionBlueButton = {
      viewModel.initRecharge(binding?.importo?.amount.toString(), args.newCard)
    }
    observe()
  }

  private fun observe() {
    viewModel.loaderData.observe(viewLifecycleOwner) {
      (activity as MainActivity).showLoader(it)
    }
    viewModel.errorData.observe(viewLifecycleOwner) {
      // NONE means there is no error to show; any other action opens the KO screen.
      if (it.first != RechargeAmountViewModel.Companion.Action.NONE) {
        // Body text falls back in order: the GeneralException motivation, then the exception
        // message, then the generic error string.
        findNavController().navigate(
          RechargeAmountFragmentDirections.actionRechargeAmountToWalletResultFragment(
            type = ResultType.KO,
            title = getString(R.string.attenzione),
            body = (it.second as? GeneralException)?.generalError?.motivation
              ?: (it.second).message ?: getString(R.string.errore_generico)
          )
        )
      }
    }
    // Tracks the typed amount, or an empty string if the view is already gone.
    viewModel.eventGoToSummary.observe(viewLifecycleOwner) {
      HypeMixPanel.track(
        "RICARICA_CON_CARTA_IMPORTO",
        hashMapOf("importo" to (binding?.importo?.amount?.toString() ?: ""))
      )
      findNavController().navigate(
        RechargeAmountFragmentDirections.toSummaryRecharge(args.newCard)
      )
    }
    viewModel.prettyData.observe(viewLifecycleOwner) {
      // With a name in first, it becomes the title and the "ends with" text plus second becomes
      // the subtitle; with no name, that text is the title and the subtitle is left as it was.
      binding?.card?.title =
        if (!it.first.isNullOrEmpty()) it.first
        else getString(R.string.termina_con) + " " + it.second
      if(!it.first.isNullOrEmpty()){
        binding?.card?.subtitle = getString(R.string.termina_con) + " " + it.second
      }
      // The card icon and its round background are set each time the data arrives.
      binding?.card?.left(
        drawable = getHypeDrawable(
          R.drawable.icon_card,
          R.attr.spyroIcon,
          requireContext()
        ),
        background = R.drawable.circle_spyro_alpha_20
      )
    }
  }
}
