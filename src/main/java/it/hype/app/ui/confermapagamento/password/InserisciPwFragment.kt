/*
 * Shows a password entry screen. When the blue confirm action fires, it stores the typed text in
 * SessionPassword and pops back to the payment confirmation destination, which reads the stored
 * value. Views are reached through the nullable binding that initBinding supplies.
 */
package it.hype.app.ui.confermapagamento.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.databinding.InserisciPwFragmentBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.confermapagamento.riepilogo.SessionPassword
import it.hype.app.util.keyboardChangeButtonStyle

class InserisciPwFragment : Fragment(), ViewBindingHolder<InserisciPwFragmentBinding> by ViewBindingHolderImpl() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // initBinding hands the inflated binding to the delegate, tying it to this fragment, and
        // returns the view used as the fragment's content.
        return initBinding(InserisciPwFragmentBinding.inflate(inflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.btnConferma?.keyboardChangeButtonStyle(activity)

        binding?.hypeappbar?.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // popBackStack with inclusive set to false keeps confermaPagamentoFragment on the stack,
        // so that screen shows again rather than a new copy.
        binding?.btnConferma?.actionBlueButton = {
            SessionPassword.setPassword(binding?.passwordInputField?.text.toString())
            // Back to confermaPagamentoFragment, whose onStart sends the password.
            findNavController().popBackStack(R.id.confermaPagamentoFragment, false)
        }
    }
}
