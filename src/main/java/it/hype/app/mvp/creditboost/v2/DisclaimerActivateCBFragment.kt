/*
 * Shows the credit boost disclaimer and logs a Mixpanel event tagged CB_non_attivo once the view
 * exists. The app bar's back arrow navigates up. The goToWT button logs a section event and
 * navigates by deep-link URI to the flutter_fragment destination with initialRoot /creditboost,
 * removing this disclaimer from the back stack first.
 */
package it.hype.app.mvp.creditboost.v2

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.databinding.DisclaimerActivateCbFragmentBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel

class DisclaimerActivateCBFragment : Fragment(),
    ViewBindingHolder<DisclaimerActivateCbFragmentBinding> by ViewBindingHolderImpl() {

    companion object {
        private val TAG: String = DisclaimerActivateCBFragment::class.java.name
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initBinding comes from the delegated ViewBindingHolderImpl and receives this fragment.
        // The binding is read as nullable later, so the ?. calls below do nothing when it is
        // absent.
        return initBinding(DisclaimerActivateCbFragmentBinding.inflate(inflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        HypeMixPanel.track("CREDIT_BOOST_DISCLAIMER", mapOf("tipologia" to "CB_non_attivo"))

        binding?.appbar?.run {
            title = ""
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        binding?.goToWT?.setOnClickListener {
            HypeMixPanel.track("CREDIT_BOOST_SECTION", mapOf("poe" to "lista_movimenti"))
            // NavController matches this URI against deep links declared in the graph, and
            // navigate throws IllegalArgumentException if none matches.
            val uri: Uri = Uri.parse("android-app:/it.hype.app/flutter_fragment?initialRoot=/creditboost")
            val navController = findNavController()

            // The inclusive pop drops this disclaimer before the target opens, so pressing back
            // from the credit boost screen skips it.
            val navOptions: NavOptions = NavOptions.Builder()
                .setPopUpTo(R.id.disclaimerActivateCBFragment, true)
                .build()

            navController.navigate(uri, navOptions)
        }
    }
}
