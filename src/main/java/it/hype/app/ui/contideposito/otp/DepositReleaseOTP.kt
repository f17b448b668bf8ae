/*
 * A screen where the user confirms a one-time code: each value delivered to the callback
 * registered with NotificationPublisherToApp is written into the code field, and confirming stores
 * a non-blank entry in a companion slot, then navigates back. The slot is shared by every instance
 * and is read once through getOtp. The subscription starts in onViewCreated and is cancelled in
 * onDestroyView.
 */
package it.hype.app.ui.contideposito.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.databinding.FragmentDepositReleaseOtpBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.notification.NotificationPublisherToApp
import kotlinx.coroutines.Job

class DepositReleaseOTP : Fragment(),
    ViewBindingHolder<FragmentDepositReleaseOtpBinding> by ViewBindingHolderImpl() {
    /**
     * Subscription handle returned by registerOnMainThread, kept so it can be cancelled with the
     * view.
     */
    private var job: Job? = null

    companion object {
        /**
         * Lives in the companion, so it outlives this fragment; a second setOTP before any read
         * overwrites the first code.
         */
        private var currentOTP: String? = null

        // Returns the pending OTP and clears it, so it is consumed only once
        fun getOtp(): String? {
            return currentOTP?.also { currentOTP = null }
        }

        fun setOTP(otp: String) {
            currentOTP = otp
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return initBinding(FragmentDepositReleaseOtpBinding.inflate(inflater), this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the callback from writing into a view binding that is being torn down.
        job?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding?.hypeappbar?.title = ""

        job = NotificationPublisherToApp.registerOnMainThread { otp ->
            binding?.code?.setText(otp)
        }

        binding?.btnConferma?.setOnClickListener {
            val otp = binding!!.code.text
            if (otp.isNotBlank()) {
                setOTP(otp.toString())
            }
            // Navigates back whether or not a code was stored. An empty or blank field leaves any
            // earlier pending OTP as it was.
            findNavController().navigateUp()
        }
    }
}
