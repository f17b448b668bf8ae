/*
 * Shows a screen with two help rows for password trouble: one opens the password-reset page
 * through UrlUtil, the other, outside the business flavor, shows the first-access slides from
 * getPasswordWT. The reset URL comes from the static URL repository under RESET_PASSWORD; only
 * when that is blank does it fall back to AuthHelper.resetPswUrl, which is then stored in the
 * repository so later taps read it there. The app bar's navigation button pops this screen off the
 * navigation back stack.
 */
package it.hype.app.ui.login.passworddoubt

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.components.dls.HypeRow
import it.hype.app.ui.login.PopupLoginActivity
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.UrlUtil
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.isBusinessFlavor
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.repository.UrlsStaticRepository
import org.koin.android.ext.android.inject
import timber.log.Timber

class PasswordDoubtFragment : Fragment(R.layout.layout_password_doubt) {
    private val urlsStaticRepository by inject<UrlsStaticRepository>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<HypeAppBar>(R.id.hypeappbar)
        // The host is used as MainActivity when it is one and is otherwise cast to
        // PopupLoginActivity, so this screen expects one of those two activities as its host.
        toolbar.setsupportActionBar(activity.let{ it as? MainActivity } ?: activity as PopupLoginActivity)
        toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
            Timber.d("------------------ Cross button Was pressed ------------------------")
        }

        val forgotPassRow = view.findViewById<HypeRow>(R.id.forgot_pass)
        forgotPassRow.left(drawable = getHypeDrawable(R.drawable.icon_unlock, R.attr.spyroIcon, forgotPassRow.context))
        // If the repository entry is blank and AuthHelper.resetPswUrl is null or blank, nothing is
        // stored and the blank string is still passed to openUrl.
        forgotPassRow.action = {
            var resetPswUrl = urlsStaticRepository.getValue("RESET_PASSWORD")
            if(resetPswUrl.isBlank()) AuthHelper.resetPswUrl?.takeIf { it.isNotBlank() }?.let { resetPswUrl = it; urlsStaticRepository.addMap(mapOf("RESET_PASSWORD" to it)) }
            activity?.let { with(UrlUtil) { it.openUrl(resetPswUrl) } }
        }

        val firstAccessRow = view.findViewById<HypeRow>(R.id.first_access)

        // Business builds hide the first-access row and never assign its action.
        if (isBusinessFlavor()) {
            firstAccessRow.isVisible = false
        } else {
            firstAccessRow.left(drawable = getHypeDrawable(R.drawable.icon_modifica_profilo, R.attr.spyroIcon, firstAccessRow.context))
            // The slides are built from the current host activity and shown with that activity's
            // fragment manager rather than this fragment's child manager.
            firstAccessRow.action = {
                getPasswordWT(requireActivity()).show(activity?.supportFragmentManager!!)
            }
        }
    }
}
