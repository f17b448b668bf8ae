/*
 * Shows the outcome screen of a bollettino payment and sends the user on from it. The result type
 * and bollettino kind from the navigation arguments pick the title, body and button labels read
 * through the overridden properties. Each onStart refreshes the balance in the background.
 * onViewCreated, run after the base class setup, replaces the app bar and secondary-button
 * listeners for some cases and makes the back gesture always return to the choose screen.
 */
package it.hype.app.mvp.bollettini

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.databinding.FragmentGenericResultBinding
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType
import it.hype.core.oldcore.multihypeservices.FinancialSituationServices
import kotlinx.coroutines.launch
import timber.log.Timber

class BollettiniResultFragment : ResultFragment() {

    /**
     * Built from the fragment arguments through the navArgs delegate on first access, so it must
     * not be read before arguments are attached.
     */
    private val args: BollettiniResultFragmentArgs by navArgs()

    override val titleText: String
        get() = getString(
            when (type) {
                ResultType.OK -> R.string.pagamento_effettuato
                ResultType.KO -> R.string.pagamento_non_effettuato
                ResultType.WARNING -> R.string.bollettino_gia_pagato_title
            }
        )

    override val buttonText: String
        get() = getString(
            when (type) {
                ResultType.OK, ResultType.KO -> R.string.torna_ai_movimenti

                ResultType.WARNING -> R.string.prosegui
            }
        )

    /**
     * Only WARNING gets a secondary label; OK and KO return null.
     */
    override val buttonWhiteText: String?
        get() = when (type) {
            ResultType.WARNING -> getString(R.string.no_torna_indietro)

            else -> null
        }

    override val type: ResultType
        get() = args.type

    override val bodyText: String?
        get() = if (type.isOk() && args.bollettinoType.isMavOrRav() && args.body == null) {
            getString(R.string.bollettino_gia_pagato_text)
        } else args.body

    override fun onStart() {
        super.onStart()
        // Runs in lifecycleScope, so it is cancelled with the fragment and repeats on every return
        // to the started state; the log line appears only when the call returns non-null.
        lifecycleScope.launch {
            FinancialSituationServices.updateBalanceAndStoreSuspendable()?.let {
                Timber.i("Balance updated")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val hypeAppBar = view.findViewById<HypeAppBar>(R.id.hypeappbar)
        // In all other cases the navigation listener is left as it was after super.onViewCreated.
        if (type.isWarning() || args.bollettinoType.isMavOrRav()) {
            hypeAppBar.setNavigationOnClickListener {
                findNavController().navigate(BollettiniResultFragmentDirections.toChooseBollettiniFragment())
            }
        }

        if (type.isWarning()) {
            with(FragmentGenericResultBinding.bind(view)) {
                buttonWhite.text = (getString(R.string.no_torna_indietro))
                // Set after super.onViewCreated, so for warnings this listener replaces any
                // earlier one on buttonWhite. It reopens the compile screen with no bollettino and
                // false, unlike the primary button.
                buttonWhite.setOnClickListener {
                    findNavController().navigate(
                        BollettiniResultFragmentDirections.toCompileBollettinoFragment(
                            args.bollettinoType, null, false
                        )
                    )
                }
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed. Back
        // always leads to the choose screen, whatever the type.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigate(
                        BollettiniResultFragmentDirections.toChooseBollettiniFragment()
                    )
                }
            })
    }

    /**
     * For warnings, the compile screen reopens with the current bollettino and the flag true.
     * Otherwise the app goes to the dashboard: popUpTo it with inclusive false clears the entries
     * above it, and singleTop avoids stacking a second copy.
     */
    override val buttonAction = { _: View ->
        if (type.isWarning()) {
            findNavController().navigate(
                BollettiniResultFragmentDirections.toCompileBollettinoFragment(
                    args.bollettinoType, args.bollettino, true
                )
            )

        } else {
            findNavController().navigate(R.id.dashboard, bundleOf(), NavOptions.Builder().setPopUpTo(R.id.dashboard, false).setLaunchSingleTop(true).build())
        }
    }

    /**
     * Goes to the choose screen; for warnings the listener set in onViewCreated reopens the
     * compile screen instead.
     */
    override val buttonWhiteAction = { _: View ->
        findNavController().navigate(BollettiniResultFragmentDirections.toChooseBollettiniFragment())
    }
}
