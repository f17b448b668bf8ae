/*
 * Supplies an empty FrameLayout as its view and, once that view exists, picks the first
 * destination. When the arguments hold a "Logged" key, it shows the host activity's bottom bar,
 * opens the dashboard and publishes the authenticated state. Otherwise it opens the login graph,
 * unless LoginFragment.onLogin is already set.
 */
package it.hype.app.mvp.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import it.hype.app.R
import it.hype.app.ui.login.LoginFragment
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.vo.AuthenticationState

class MainFragment : Fragment() {

    private val viewModel: MainActivityViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Empty container whose content is driven by navigation
        return container?.context?.let {
            // Without a container there is no context, so no view is returned.
            FrameLayout(it).also { fl ->
                fl.id = View.generateViewId()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the presence of the key counts; its value is ignored.
        if (arguments?.containsKey("Logged") == true) {
            (activity as MainActivity).inflateBottomBar()
            findNavController().navigate(R.id.dashboard)
            AuthHelper.liveAuthState.value = AuthenticationState.AUTHENTICATED
        } else {
            if (!LoginFragment.onLogin) {
                findNavController().navigate(R.id.login_navigation)
            }
        }
    }
}
