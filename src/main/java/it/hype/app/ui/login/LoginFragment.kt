/*
 * Decides where the login screen sends the user each time it starts, keeping the origin
 * destination and a login flag in companion state shared by every instance. On a normal start it
 * records the previous back-stack destination, registers the push token, sets the URL environment
 * and routes to fast or strong login from AuthHelper flags. When started with a true "logged"
 * argument it instead finishes a popup activity with RESULT_OK, pops back to the saved origin, or
 * opens main. It also binds buttons for password creation, registration in the browser and strong
 * login.
 */
package it.hype.app.ui.login

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.ui.main.MainFragment
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.notification.startRegisterPushTokenService
import it.hype.app.preferences.UrlStatic
import it.hype.app.ui.dev.DevSharedPrefs
import it.hype.app.ui.login.passworddoubt.getPasswordWT
import it.hype.app.util.browser
import it.hype.components.views.HypeButton
import it.hype.core.generics.environment.UrlEnvironment
import it.hype.core.generics.auth.AuthHelper

class LoginFragment : Fragment(R.layout.fragment_login) {

    override fun onStart() {
        super.onStart()

        // A "logged" true argument means login has finished. The flag is cleared and the screen is
        // left without running the login logic again.
        if (arguments?.containsKey("logged") == true && arguments?.get("logged") == true) {
            // onLogin goes back to false once the logged result arrives, the reverse of the
            // assignment further down.
            onLogin = false

            activity?.let { activity ->
                if (activity is PopupLoginActivity) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                    return
                }
            }

            originDestination?.let { destination ->
                if (MainFragment::class.java.canonicalName != (destination as FragmentNavigator.Destination).className) {
                    findNavController().popBackStack(destination.id, true)
                    return
                }
            }
            // With no origin, or an origin of MainFragment, main opens with logged=true, and
            // popUpTo with inclusive true removes any existing main entry and everything above it
            // first.
            findNavController().navigate(R.id.mainFragment, bundleOf("logged" to true), NavOptions.Builder().setPopUpTo(R.id.mainFragment, true).build())
            return
        }

        onLogin = true
        //Salvo la destination per il pop dopo il login del popup, da chiamare solo la prima volta (quando onLogin è true)
        originDestination = findNavController().previousBackStackEntry?.destination

        startRegisterPushTokenService(requireActivity())

        // The environment from developer prefs is applied before any navigation to the login
        // screens.
        UrlEnvironment.setEnvironment(DevSharedPrefs.environment)

        // LOGICA DI LOGIN
        when {
            AuthHelper.isFirstAccess && !AuthHelper.isOldFastEnabled -> {

            }
            AuthHelper.isFastAccessEnabled -> {
                // Fast access passes the stored bio token, or an empty string when getBioToken
                // returns null; isFirstAccess is cleared while the bundle is built, before
                // navigate runs.
                AuthHelper.run {
                    findNavController().navigate(
                        R.id.action_loginFragment_to_fastLoginFragment,
                        Bundle().let { bundle ->
                            isFirstAccess = false
                            bundle.putString("bioToken", getBioToken() ?: "")
                            bundle
                        }
                    )
                }
            }
            else -> {
                // Strong login drops the origin, so the later "logged" return falls through to
                // main.
                originDestination = null
                AuthHelper.isFirstAccess = false
                findNavController().navigate(R.id.action_loginFragment_to_strongLoginFragment)
            }
        }

        val idMergeLogin = AuthHelper.idMergeAlias
        // Pre-login analytics starts with a null first argument and the merge alias from
        // AuthHelper.
        HypeMixPanel.initPreLogin(null, idMergeLogin)

        // Views are looked up again on each start; if the view or a button is missing, the ?.
        // chain skips that binding.
        view?.findViewById<View>(R.id.first_access_crea_psw_fa)?.setOnClickListener {
            val isDebug = getPasswordWT(requireActivity())
            val fragmentManager = activity?.supportFragmentManager
            isDebug.show(fragmentManager!!)
        }

        view?.findViewById<HypeButton>(R.id.diventa_hype_button)?.setOnClickListener {
            val register = UrlStatic.getPreference(activity?.applicationContext).getRegisterAndroid("http://www.app.example")
            HypeMixPanel.track("GO_TO_ONBOARDING")
            activity?.browser(register)
        }

        view?.findViewById<HypeButton>(R.id.accedi_button)?.setOnClickListener {

            // Unlike the strong-login branch above, originDestination is kept here, so a later
            // logged return can still pop back to it.
            AuthHelper.isFirstAccess = false
            findNavController().navigate(R.id.action_loginFragment_to_strongLoginFragment)
        }

    }

    //Si ricorda sempre l'origine per tornarci quando finisce il login, statica così in ogni caso c'è solo un'istanza
    companion object{
        /**
         * Set on each start without the logged argument, nulled for strong login, read when the
         * logged start returns.
         */
        var originDestination: NavDestination? = null
        var onLogin = false
    }

}
