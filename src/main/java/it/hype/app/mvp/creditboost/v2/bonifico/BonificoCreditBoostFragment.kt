/*
 * Shows a screen for paying by bank transfer (bonifico) and leaves the logic to
 * BonificoCreditBoostPresenter, which it drives through the BonificoCreditBoostView callbacks. The
 * presenter gets its input either from saved state or from the fragment arguments. It is
 * subscribed to this view only between onStart and onStop. The proceed button starts the main
 * action. A PinRequestException sends the user through an OTP activity, and the returned PIN
 * re-runs the same action. Success and failure both end by navigating to a shared result
 * destination of type OK or KO.
 */
package it.hype.app.mvp.creditboost.v2.bonifico

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.components.dls.HypeBottomButton
import it.hype.app.fragments.BaseFragment
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.ResultType
import it.hype.app.util.showToast
import it.hype.components.views.HypeTextView
import it.hype.core.generics.OTPStorage
import it.hype.core.model.util.exception.PinRequestException
import it.hype.core.model.util.exception.SpendableNotSufficientException
import it.hype.core.model.vo.creditboost.instantcredit.InstalmentStatus

class BonificoCreditBoostFragment : BaseFragment(), BonificoCreditBoostView {
    private var date: TextView? = null
    private var amount: HypeTextView? = null
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val bonPresenter = BonificoCreditBoostPresenter()

    /**
     * Sends the user to the result destination as KO, with a fixed "action not executed" title and
     * the given error as the message.
     */
    private fun showKoResultBon(error: String?) {
        findNavController().navigate(
            BonificoCreditBoostFragmentDirections.toResult(
                ResultType.KO,
                getString(R.string.azione_non_eseguita),
                error
            )
        )
    }

    /**
     * Created as a field initializer so it is registered before the fragment starts, as the
     * Activity Result API requires. When the first value of the result is true, the PIN extra
     * retries the main action; otherwise only the loader turned on in showError is hidden.
     */
    private val openOtpBonifico = registerForActivityResult(OtpBonificoContract()) { data ->
        if (data.first) {
            bonPresenter.executeMainAction(data.second?.getStringExtra("PIN"))
        } else {
            showLoader(false)
        }
    }

    override fun setupViews(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        (findViewById(R.id.hypeappbar) as HypeAppBar).apply {
            title = getString(R.string.recupera_insoluto_title)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }

        // After the fragment is recreated, saved state wins, so the presenter does not read the
        // original arguments again.
        if (savedInstanceState != null) {
            bonPresenter.restoreState(savedInstanceState)
        } else {
            bonPresenter.setArgs(arguments)
        }

        (findViewById(R.id.proceed_button) as HypeBottomButton).apply {
            // Runs without a PIN; if the presenter reports PinRequestException, the OTP flow
            // retries the action with one.
            actionBlueButton = {
                bonPresenter.executeMainAction()
            }
        }

        amount = findViewById(R.id.amount) as HypeTextView

        date = (findViewById(R.id.date) as TextView).apply {
            setOnClickListener {
                // With no attached activity, the click does nothing.
                activity?.let { bonPresenter.showDateDialog(it) }
            }
        }

    }

    override fun getLayoutResId(): Int = R.layout.fragment_bon_instant_credit_v2

    override fun getBaseTAG(): String = TAG

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        bonPresenter.saveInstanceState(outState)
    }

    /**
     * The presenter is attached here and detached in onStop, so it is bound to this view only
     * while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        bonPresenter.subscribe(this)
        bonPresenter.populateLayout()
    }

    override fun onStop() {
        super.onStop()
        bonPresenter.unsubscribe()
    }


    override fun setAmountText(text: String?) {
        amount?.text = text
    }

    override fun setDateString(text: String?) {
        date?.text = text
    }

    /**
     * On the PIN branch the loader stays visible while the OTP activity runs, and the result
     * callback hides it on cancel.
     */
    override fun showError(e: Throwable) = when (e) {
        is PinRequestException -> {
            showLoader(true)
            // Stores the request id before launching, so the OTP screen can read it from
            // OTPStorage.
            OTPStorage.saveRequestID(e.otpRequestID?.requestId)
            openOtpBonifico.launch(Any())
        }

        is SpendableNotSufficientException -> showKoResultBon(getString(R.string.saldo_insufficiente))
        else -> {
            showKoResultBon(getString(R.string.bonifico_non_inviato))
            showToast(R.string.errore_rete, 1)
        }
    }

    override fun showLoader(show: Boolean) {
        mainViewModel.showLoader(show)
    }

    override fun showOkResultBon(title: String?, message: String?) {
        findNavController().navigate(
            BonificoCreditBoostFragmentDirections.toResult(
                ResultType.OK,
                title,
                message
            )
        )
    }
    companion object {
        const val INST_SITUATION_K = "inst_situation_k"
        private val TAG = BonificoCreditBoostFragment::class.java.name

        /**
         * When instalmentStatus is null, this returns an empty Bundle, while getFragment leaves
         * the fragment's arguments null.
         */
        fun getArguments(instalmentStatus: InstalmentStatus? = null): Bundle {
            val bundle = Bundle()
            if (instalmentStatus != null) {
                bundle.putParcelable(INST_SITUATION_K, instalmentStatus)
            }
            return bundle
        }

        fun getFragment(instalmentStatus: InstalmentStatus? = null): BonificoCreditBoostFragment {
            val fragment = BonificoCreditBoostFragment()
            if (instalmentStatus != null) {
                val args = Bundle()
                args.putParcelable(INST_SITUATION_K, instalmentStatus)
                fragment.arguments = args
            }
            return fragment
        }
    }

}
