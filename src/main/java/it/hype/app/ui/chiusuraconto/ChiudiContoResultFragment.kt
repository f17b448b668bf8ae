/*
 * Fills the account-closing result screen by overriding the texts and button actions of
 * ResultFragment, each chosen from the navigation arguments: the outcome type and, for failures,
 * the kind of failure. Every getter reads args when it is accessed, so none of them can be used
 * before the fragment's arguments are attached. On success the main button emits an
 * unauthenticated state, while on failure it navigates to the dashboard or the profile. Opening
 * the view also clears the app bar's left icon and sends a tracking event with the outcome.
 */
package it.hype.app.ui.chiusuraconto

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType
import it.hype.app.util.email
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.vo.AuthenticationState
import it.hype.core.model.vo.chiusuraconto.ResutKOType
import kotlinx.coroutines.launch

class ChiudiContoResultFragment : ResultFragment() {
    private val args by navArgs<ChiudiContoResultFragmentArgs>()

    override val type: ResultType
        get() = args.type

    /**
     * Only a KO with CONTACT_SUPPORT gets a second button text; success and every other failure
     * kind give null.
     */
    override val buttonWhiteText: String?
        get() = if (type == ResultType.KO && args.KOType == ResutKOType.CONTACT_SUPPORT) {
            getString(R.string.contatta_assistenza)
        } else {
            null
        }

    override val titleText: String
        get() = when (type) {
            ResultType.OK -> getString(R.string.il_tuo_conto_e_stato_chiuso)
            else -> getString(
                if (args.KOType == ResutKOType.CONTACT_SUPPORT) R.string.operazione_non_andata_buon_fine
                else R.string.qualcosa_e_andato_storto
            )
        }

    override val bodyText: String
        get() = when (type) {
            ResultType.OK -> getString(R.string.il_tuo_conto_e_stato_chiuso2)
            else -> getString(
                if (args.KOType == ResutKOType.CONTACT_SUPPORT) R.string.chiusura_non_andata_buon_fine
                else R.string.requisiti_non_completi
            )
        }

    override val buttonAction: (View) -> Unit
        get() = {
            when (type) {
                // A support-related failure leads to the dashboard, and any other failure kind
                // leads to the profile.
                ResultType.KO -> findNavController().navigate(
                    if (args.KOType == ResutKOType.CONTACT_SUPPORT) ChiudiContoResultFragmentDirections.toDashboard()
                    else ChiudiContoResultFragmentDirections.toProfile()
                )

                else -> {
                    // The emit is launched in the fragment's lifecycleScope, so it is cancelled if
                    // the fragment is destroyed before it completes.
                    lifecycleScope.launch {
                        AuthHelper.emitAuthState(AuthenticationState.UNAUTHENTICATED)
                    }
                }
            }
        }

    override val buttonText: String
        get() = when (type) {
            ResultType.OK -> getString(R.string.addio)
            else -> getString(
                if (args.KOType == ResutKOType.CONTACT_SUPPORT) R.string.torna_alla_home
                else R.string.torna_impostazioni
            )
        }

    override val buttonWhiteAction: (View) -> Unit
        get() = {
            activity?.let {
                email(it, "support@bank.example")
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<HypeAppBar>(R.id.hypeappbar).iconSx = null
        // Any type other than KO, including OK, is tracked as "ok".
        HypeMixPanel.track(
            "CHIUSURA_CONTO_ESITO",
            mapOf("esito" to (if (type == ResultType.KO) "ko" else "ok"))
        )
    }
}
