/*
 * Navigation-based version of the OTP screen, using the same layout and input rules. The confirmed
 * code goes to backAction instead of an activity result. onViewCreated wires the app bar, restores
 * a saved code, subscribes to NotificationPublisherToApp so delivered values fill the code field,
 * and sets up the buttons. Confirm, cancel and the app bar arrow all pop the back stack. The code
 * field is looked up from the view on each use rather than kept in a field.
 */
package it.hype.app.mvp.otp

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.notification.NotificationPublisherToApp
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.components.views.HypeButton
import it.hype.components.views.HypeEditText
import kotlinx.coroutines.Job

/**
 * Base Fragment to inherit for OTP (One Time Password) input screen.
 */
abstract class OtpBaseFragment : Fragment(R.layout.activity_otp_bonifico) {

    /**
     * Callback invoked with the OTP when the user confirms it.
     * Defaults to a no-op.
     */
    var backAction: (String) -> Unit = {}

    /**
     * Replaced on each onViewCreated and cancelled in onDestroy.
     */
    private var job: Job? = null

    /**
     * Simple description of the OTP page.
     *
     * @return the text which describes the nature of the OTP
     */
    abstract fun getTitleOfPage(): String?

    companion object {
        private const val CODE_K = "code_k"
    }

    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
    }

    override fun onPause() {
        super.onPause()
        setSoftKeyboardVisibility(this, false)
    }

    override fun onResume() {
        super.onResume()
        setSoftKeyboardVisibility(this, true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // If the view is already gone, null is stored, and onViewCreated restores it as an empty
        // field.
        outState.putString(CODE_K, view?.findViewById<HypeEditText>(R.id.code)?.text?.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<HypeAppBar?>(R.id.hypeappbar)?.apply {
            title = getTitleOfPage()
            setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }


        //recupero il valore del code
        if (savedInstanceState?.containsKey(CODE_K) == true) {
            view.findViewById<HypeEditText>(R.id.code)?.setText(savedInstanceState.getString(CODE_K, ""))
        }

        // The same fragment instance can get a new view, so the old subscription, which writes
        // into the old view, is dropped before a new one starts.
        job?.cancel()
        job = NotificationPublisherToApp.registerOnMainThread {
            view.findViewById<HypeEditText>(R.id.code)?.setText(it)
        }

        //conferma
        view.findViewById<HypeButton>(R.id.btn_conferma)?.setOnClickListener {
            val value = view.findViewById<HypeEditText>(R.id.code)?.text.toString()
            // Same rule as the activity: "1234" passes, while "" or "12a4" keeps the screen open.
            if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) {
                // Runs before the pop, while this fragment is still on the back stack.
                backAction(value)
                findNavController().popBackStack()
            }
        }

        //annulla
        view.findViewById<HypeButton>(R.id.btn_annulla)?.setOnClickListener {
            // Hides the keyboard at once, before leaving; onPause hides it again.
            setSoftKeyboardVisibility(this, false)
            findNavController().popBackStack()
        }
    }

}
