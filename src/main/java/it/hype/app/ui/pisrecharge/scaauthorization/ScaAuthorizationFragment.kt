/*
 * Shows a consent screen before a bank payment is authorized. It reads the payment and bank name
 * from navigation arguments and puts the bank name into the explanatory text and the consent
 * label. It then navigates to the web view with the same payment once the user presses continue.
 */
package it.hype.app.ui.pisrecharge.scaauthorization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.databinding.FragmentScaAuthorizationBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.fromHtml

class ScaAuthorizationFragment : Fragment(),
    ViewBindingHolder<FragmentScaAuthorizationBinding> by ViewBindingHolderImpl() {

    /**
     * Reading args builds the object from the fragment's arguments bundle and throws
     * IllegalArgumentException if paymentResponse or bankName is missing or null, so every route
     * into this screen must supply both.
     */
    private val args: ScaAuthorizationFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentScaAuthorizationBinding.inflate(inflater)
        return initBinding(binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's back arrow pops this screen off the back stack rather than finishing the
        // activity.
        binding?.pisScaHypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding?.pisBankDetail?.text = "Proseguendo verrai indirizzato alla pagina di accesso di ${args.bankName}. Dovrai inserire le tue credenziali per autorizzare il bonifico."
        // The bank name is wrapped in bold tags and the whole string is passed through fromHtml
        // before being set on the consent row label.
        binding?.checkrow?.text?.text = "Consento ad ACMEPAY di accedere ai dati di <b>${args.bankName}</b> per completare l’operazione".fromHtml()
        // The continue button is enabled only while the consent box is checked
        binding?.checkrow?.check?.setOnCheckedChangeListener { _, isChecked ->
            binding?.pisScaBtnProsegui?.enableButton(isChecked)

        }
        // Only paymentResponse is forwarded; bankName is not passed on to the web view
        // destination.
        binding?.pisScaBtnProsegui?.actionBlueButton = {
            val action = ScaAuthorizationFragmentDirections.toScaWebView(args.paymentResponse)
            findNavController().navigate(action)
        }
    }

}
