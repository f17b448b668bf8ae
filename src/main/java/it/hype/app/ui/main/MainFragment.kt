/*
 * Acts as a routing entry screen with no content of its own: once its view exists, it reads the
 * boolean "logged" argument and picks a destination. When true, it navigates to the dashboard and
 * then publishes an authenticated state through AuthHelper in a coroutine. When false, it opens
 * the login graph, unless LoginFirstPageFragment.onLogin is set. Its view is only an empty
 * FrameLayout with a generated id.
 */
package it.hype.app.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.ui.login.firstpage.LoginFirstPageFragment
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.vo.AuthenticationState
import kotlinx.coroutines.launch

/**
 * The MainFragment class.
 */
class MainFragment : Fragment() {

    /**
     * Parsed lazily from the fragment's arguments on first access; a missing "logged" key reads as
     * false, so the default route is login.
     */
    private val args: MainFragmentArgs by navArgs()
    //----------------------------------------------------------------------------------------------------------------------------------------------
    /**
     * {@inheritDoc}
     */
    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        if (args.logged) {
            findNavController().navigate(MainFragmentDirections.toDashboard())
            // Runs in the fragment's lifecycleScope, so the emission is cancelled if the fragment
            // is destroyed before it completes; navigation has already been requested by then.
            lifecycleScope.launch {
                AuthHelper.emitAuthState(AuthenticationState.AUTHENTICATED)
            }
        } else
            if (!LoginFirstPageFragment.onLogin) findNavController().navigate(R.id.login_navigation)
    }
    //----------------------------------------------------------------------------------------------------------------------------------------------
    /**
     * {@inheritDoc}
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = container?.context?.let {
        // With a null container this returns null, the fragment gets no view, onViewCreated is
        // never called and no routing happens.
        FrameLayout(it).apply { id = View.generateViewId() }
    }

    //----------------------------------------------------------------------------------------------------------------------------------------------
}
