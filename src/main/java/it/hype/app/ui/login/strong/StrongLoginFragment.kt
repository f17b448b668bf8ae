/*
 * Runs a username and password login screen that hands the typed fields to a view model shared
 * with the activity and reacts to what it publishes. Field errors appear inline, and the loading
 * flag toggles the button and spinner. Suspended, blocked or wrong-credential outcomes, retryable
 * failures and the OTP event each lead to another destination. onCreateView inflates and registers
 * the binding. onViewCreated wires the click handlers and then subscribes the observers once per
 * view, and onResume clears the form and refills the remembered username. For the business flavor
 * the forgot-password link opens a reset URL in the browser, and otherwise it navigates inside the
 * app.
 */
package it.hype.app.ui.login.strong

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.databinding.FragmentLoginStrongBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.browser
import it.hype.app.util.isBusinessFlavor
import it.hype.app.util.keyboardChangeButtonStyle
import it.hype.app.util.setEnvironmentBackground
import it.hype.app.util.showToast
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.repository.UrlsStaticRepository
import org.koin.android.ext.android.inject

class StrongLoginFragment : Fragment(),
    ViewBindingHolder<FragmentLoginStrongBinding> by ViewBindingHolderImpl() {

    /**
     * Scoped to the activity, so the username and login state outlive this fragment while the user
     * moves to OTP or error screens and back.
     */
    private val viewModel: StrongLoginViewModel by activityViewModels()
    private val urlsStaticRepository: UrlsStaticRepository by inject()

    private fun bindViewModel() {
        clearForm()

        // The emitted value is passed as the navigation argument of the account-blocked
        // destination, as in the wrong-credentials observer below.
        viewModel.liveSuspendAccountError.observe(viewLifecycleOwner) {
            findNavController().navigate(
                StrongLoginFragmentDirections.toAccountBlockedFragment(
                    it
                )
            )
        }

        viewModel.liveUsernameError.observe(viewLifecycleOwner) {
            // A null value clears the field error, and a non-null value is read as a string
            // resource id.
            binding?.email?.error = it?.let { getString(it) }
        }

        viewModel.livePasswordError.observe(viewLifecycleOwner) {
            binding?.password?.error = it?.let { getString(it) }
        }

        viewModel.liveBlockedAccountError.observe(viewLifecycleOwner) {
            if (it) {
                findNavController().navigate(R.id.accessoBloccatoFragment)
            }
        }

        viewModel.liveGenericError.observe(viewLifecycleOwner) {
            // Only the second component of the pair is used: true routes to the error screen,
            // false shows a network-error toast.
            it?.let { (_, showRetry) ->
                if (showRetry) {
                    findNavController().navigate(R.id.to_fastLoginErrorFragment)
                } else {
                    showToast(R.string.errore_rete)
                }
            }
        }

        viewModel.liveWrongCredentialsError.observe(viewLifecycleOwner) {
            it?.let { message ->
                findNavController().navigate(
                    StrongLoginFragmentDirections.toAccountBlockedFragment(
                        message
                    )
                )
            }
        }

        viewModel.liveLoadingStrongView.observe(viewLifecycleOwner) {
            submitButtonManagement(it)
        }

        viewModel.eventGoToOtp.observe(viewLifecycleOwner) {
            // Marks the first access as done before going to OTP, and the toolbar back handler
            // sets it to true again.
            AuthHelper.setFirstAccess(false)
            findNavController().navigate(R.id.to_otpFragment)
        }
    }

    /**
     * Inside with, this is the nullable binding, so the call does nothing once the view is gone.
     */
    private fun clearForm() = with(binding) {
        this?.email?.text = ""
        this?.password?.text = ""
    }

    private fun submitButtonManagement(loading: Boolean) {
        if (loading) {
            binding?.loginButton?.isEnabled = false
            binding?.progressView?.visibility = View.VISIBLE
        } else {
            binding?.loginButton?.isEnabled = true
            binding?.progressView?.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentLoginStrongBinding.inflate(inflater)
        return initBinding(binding, this)
    }

    override fun onResume() {
        super.onResume()
        // onResume follows onViewCreated, so the form is wiped every time the screen returns. Only
        // the username the view model remembers is restored, and the password always starts empty.
        clearForm()
        viewModel.username?.let { binding?.email?.text = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.setNavigationOnClickListener {
            AuthHelper.setFirstAccess(true)
            findNavController().popBackStack()
        }
        if (isBusinessFlavor()) {
            binding?.logo?.setImageResource(R.drawable.customer_logo)
        }
        binding?.apply {
            container?.let { setEnvironmentBackground(it, environment) }
        }

        binding?.password?.forgotPass?.setOnClickListener {
            if (isBusinessFlavor()) {
                // If this lookup is blank and AuthHelper has no non-blank URL either, the browser
                // gets the blank value unchanged.
                var resetPwsUrl = urlsStaticRepository.getValue("RESET_PASSWORD")

                // Fall back to the reset URL known to AuthHelper and cache it
                if (resetPwsUrl.isBlank()) {
                    AuthHelper.getResetPswUrl()
                        ?.takeIf { it.isNotBlank() }
                        ?.let {
                            urlsStaticRepository.addMap(mapOf("RESET_PASSWORD" to it))
                            resetPwsUrl = it
                        }
                }
                activity?.browser(resetPwsUrl)
            } else {
                // android cliente
                findNavController().navigate(R.id.to_passwordDoubtFragment)
            }
        }

        binding?.loginButton?.keyboardChangeButtonStyle(requireActivity())

        binding?.loginButton?.setOnClickListener {
            // Sends the current text, and the results come back through the error, loading and OTP
            // observers rather than a return value.
            viewModel.submitLogin(binding!!.email.text, binding!!.password.text)
        }
        // Once per view: the observers live as long as the view, not one more set per resume.
        bindViewModel()
    }
}
