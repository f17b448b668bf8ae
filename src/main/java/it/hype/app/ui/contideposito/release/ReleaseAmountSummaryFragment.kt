/*
 * Shows a summary of a deposit release (amount, the current date and the app name) and lets the
 * user confirm it. The release button asks the fragment-scoped view model to release the amount.
 * The view model's observable outputs then drive the screen: loading toggles the activity's
 * loader, an OTP request opens the OTP screen, and an error or result opens the shared result
 * screen as KO or OK after tracking the outcome. Account id, amount and fullRelease come from the
 * navigation arguments and are read at every step.
 */
package it.hype.app.ui.contideposito.release

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.databinding.FragmentReleaseAmountSummaryBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.contideposito.otp.DepositReleaseOTP
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.ResultType
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.toEurFormat
import java.util.Date

class ReleaseAmountSummaryFragment :
    Fragment(),
    ViewBindingHolder<FragmentReleaseAmountSummaryBinding> by ViewBindingHolderImpl() {
    private val viewModel: ReleaseAmountSummaryViewModel by viewModels()
    /**
     * Scoped to the activity, so the loader shown through it belongs to the host activity rather
     * than to this fragment.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val args by navArgs<ReleaseAmountSummaryFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = initBinding(FragmentReleaseAmountSummaryBinding.inflate(inflater), this)

    /***********************************************************************************************
     *  Back From OTP Handling
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume. The release is sent again with the code only when the OTP screen
        // has left one in DepositReleaseOTP (read once); otherwise nothing happens.
        DepositReleaseOTP.getOtp()?.let { viewModel.releaseAmount(args.accountId, args.amount, it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.setNavigationOnClickListener { findNavController().navigateUp() }

        binding?.btnRelease?.setOnClickListener {
            // Sends without a code. If the view model answers on liveShowOtp, the retry with the
            // code comes from onResume once the OTP screen has stored one.
            viewModel.releaseAmount(args.accountId, args.amount)
        }

        // Colours the first part of the warning differently from the rest
        binding?.depositWarning?.apply {
            val warningText = getString(R.string.deposit_warning_string)

            val spannable: Spannable = SpannableString.valueOf(warningText)
            val mushroomTextColor = getColorFromAttr(R.attr.mushroomText, context)
            val stoneTextColor = getColorFromAttr(R.attr.stoneLightText, context)

            // (0..10).first is 0 and .last is 10, and the end is exclusive, so the first ten
            // characters (indices 0 to 9) get this colour. The second span starts exactly at 10,
            // so the two spans meet without overlapping.
            spannable.setSpan(
                ForegroundColorSpan(mushroomTextColor),
                (0..10).first,
                (0..10).last,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // Starts at index 10. The warning string must be at least 10 characters long, otherwise
            // setSpan rejects it.
            spannable.setSpan(
                ForegroundColorSpan(stoneTextColor),
                (10 until spannable.length).first,
                spannable.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            this.text = spannable
        }

        fillViews()
        liveObserve()
    }

    private fun fillViews() {
        binding?.apply {
            importo.setAmount(args.amount)
            // Uses the device's current time when the view is created, not a date from the
            // arguments.
            dataEsecuzione.date = Date()
            where.text = getString(R.string.app_name)
        }
    }

    private fun liveObserve() {

        // The method reference passes each loading value straight to the activity's loader.
        viewModel.loading.observe(viewLifecycleOwner, mainViewModel::showLoader)
        viewModel.error.observe(viewLifecycleOwner) {
            // Inside also, it is the result type, so the tracked state is its string form. Inside
            // run, this is the type and it is again the error value, which becomes the
            // description.
            ResultType.KO.also { mixpanelTrack(it.toString()) }.run {
                findNavController().navigate(
                    ReleaseAmountSummaryFragmentDirections.toContiResult(
                        type = this,
                        title = getString(R.string.impossibile_effettuare_operazione),
                        description = it,
                        buttonText = getString(R.string.back_to_deposit)
                    )
                )
            }
        }
        // The emitted value is ignored; any emission opens the OTP screen.
        viewModel.liveShowOtp.observe(viewLifecycleOwner) {
            findNavController().navigate(ReleaseAmountSummaryFragmentDirections.toDepositReleaseOTP())
        }
        viewModel.result.observe(viewLifecycleOwner) {
            // The description depends on fullRelease: a total or a partial success message.
            ResultType.OK.also { mixpanelTrack(it.toString()) }.run {
                findNavController().navigate(
                    ReleaseAmountSummaryFragmentDirections.toContiResult(
                        type = this,
                        title = getString(R.string.release_done),
                        description = getString(
                            if (args.fullRelease) R.string.total_release_successful
                            else R.string.partial_release_successful
                        ),
                        buttonText = getString(R.string.back_to_deposit)
                    )
                )
            }
        }
    }


    /**
     * Sends the event with the outcome, the raw amount, and "tutto" or "una parte" depending on
     * whether the release is full.
     */
    private fun mixpanelTrack(state: String) {
        HypeMixPanel.track(
            "CONTI_DEPOSITO_SVINCOLA",
            mapOf(
                "stato" to state,
                "ammontare" to args.amount,
                "tipologia" to if (args.fullRelease) "tutto" else "una parte"
            )
        )
    }

}
