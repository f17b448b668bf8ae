/*
 * Shows the amount still owed, held in navigation arguments, next to the user's account type, and
 * offers three ways out of the screen. Its views are reached through a binding that onCreateView
 * creates before onViewCreated wires them. Each exit first sends a HypeMixPanel event and then
 * navigates. Back uses the exit action. The blue button opens the recharge deep link. The white
 * button goes to the requisiti screen with its flag set to true.
 */
package it.hype.app.ui.chiusuraconto.insoluti

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.FragmentChiudicontoInsolutiBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.util.toEurFormat
import it.hype.core.generics.capitalize
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.oldcore.EnumAccountType

/**
 * The binding comes from ViewBindingHolderImpl and may be null, so every view access below uses
 * safe calls and is silently skipped when it is null.
 */
class InsolutiFragment : Fragment(), ViewBindingHolder<FragmentChiudicontoInsolutiBinding> by ViewBindingHolderImpl() {

    /**
     * The args are parsed from the fragment's arguments on first read; if insoluto is missing,
     * InsolutiFragmentArgs.fromBundle throws at that point.
     */
    private val args: InsolutiFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated binding is passed to initBinding with this fragment, and the view that
        // initBinding returns becomes the fragment's root; onViewCreated relies on the binding
        // already being set here.
        return initBinding(FragmentChiudicontoInsolutiBinding.inflate(inflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back tap is tracked with azione "indietro" before leaving, and it navigates through
        // the exit action instead of popping the back stack.
        binding?.hypeappbar?.setNavigationOnClickListener {
            HypeMixPanel.track(
                "CHIUSURA_CONTO_INSOLUTI",
                mapOf("azione" to "indietro")
            )
            findNavController().navigate(
                InsolutiFragmentDirections.exitAction()
            )
        }

        // Minor accounts are presented with the START account name
        val tipologiaAccount = when (AuthHelper.userLevel) {
            // For example, a HYPE_MINORI user sees START's prettyType, while any other level shows
            // its own prettyType; the chosen name is then capitalized.
            EnumAccountType.HYPE_MINORI -> EnumAccountType.START.prettyType
            else -> AuthHelper.userLevel.prettyType
        }.capitalize()

        // The account type name becomes the format argument of the description string.
        binding?.description?.text = getString(R.string.ci_risultano_canoni_insoluti, tipologiaAccount)

        // The Float from the args is shown on the right side of the row as an AMOUNT, after
        // toEurFormat converts it to text.
        binding?.insolutoRow?.right(
            type = HypeRow.Type.AMOUNT,
            amount = args.insoluto.toEurFormat(),
        )

        // This action navigates by deep link URI rather than by action id, so the nav graph must
        // declare a matching deep link or navigate fails.
        binding?.btnProsegui?.actionBlueButton = {
            HypeMixPanel.track(
                "GO_TO_RICARICA",
                mapOf("point_of_engagement" to "chiusura_conto")
                )
            val navigationIntentUri = Uri.parse("android-app:/it.hype.app/recharge_hype")
            findNavController().navigate(navigationIntentUri)
        }

        // This action passes insoluti = true, whereas the action's default value is false.
        binding?.btnProsegui?.actionWhiteButton = {
            HypeMixPanel.track(
                "CHIUSURA_CONTO_INSOLUTI",
                mapOf("azione" to "salda_piu_tardi")
            )
            findNavController().navigate(
                InsolutiFragmentDirections.actionInsolutiFragmentToRequisitiFragment(true)
            )
        }
    }

}
