/*
 * Shows the result screen after a scheduled transfer request, picking the title, button label and
 * button destination from the result type in the fragment arguments, and assuming KO when there
 * are no arguments. When the view is created it clears the shared transfer session. It then loads
 * the remote config for the transfer page in a lifecycle-bound coroutine, and binds it into the
 * banner container only when the result is OK and the session type is periodic.
 */
package it.hype.app.ui.bonifico.periodico

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import it.hype.app.R
import it.hype.app.mvp.bonificov2.BonificoResultFragmentArgs
import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.app.mvp.model.remoteconfig.RemoteConfigPage
import it.hype.app.mvp.model.remoteconfig.bindRemoteBanner
import it.hype.app.util.RemoteConfigHelperImpl
import it.hype.app.util.ResultType

import kotlinx.coroutines.launch

class ResultFragment : it.hype.app.util.ResultFragment() {

    /**
     * Pressing the button goes to the periodic list on OK or to the payment menu otherwise;
     * popping up to that same destination non-inclusively, with single-top, reuses an entry
     * already on the back stack instead of stacking a new copy.
     */
    override val buttonAction: (View) -> Unit get() =
        { _ ->
            val id = if (type == ResultType.OK) {
                R.id.periodicListFragment
            } else {
                R.id.paymentMenuFragment
            }
            findNavController().navigate(
                id,
                bundleOf(),
                NavOptions.Builder()
                    .setPopUpTo(id, inclusive = false)
                    .setLaunchSingleTop(true)
                    .build()
            )
        }

    override val buttonText: String get() =
        if (type == ResultType.OK) getString(R.string.vai_bon_per)
        else getString(R.string.torna_ai_pagamenti)

    override val titleText: String get() =
        if (type == ResultType.OK) getString(R.string.bonifico_programmato)
        else getString(R.string.azione_non_eseguita)

    override val bodyText: String? get() =
        arguments?.let { BonificoResultFragmentArgs.fromBundle(it).bodyMessage }

    /**
     * With no arguments this falls back to KO, so the screen shows the failure texts and the
     * button leads to the payment menu.
     */
    override val type: ResultType get() =
        arguments?.let { BonificoResultFragmentArgs.fromBundle(it).type }
            ?: ResultType.KO

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // clear the session
        SessionBonifico.clear()

        // fetch the remote config in a coroutine
        lifecycleScope.launch {
            val bean = RemoteConfigHelperImpl.getRemoteConfigBean(RemoteConfigPage.TYP_BONIFICO)

            // banner solo per periodici OK
            if ((type == ResultType.OK) && (SessionBonifico.type.isPeriodico())) {
                val remoteBanner = view.findViewById<ViewGroup>(R.id.remote_banner)
                remoteBanner.bindRemoteBanner(bean)
            }
        }
    }
}
