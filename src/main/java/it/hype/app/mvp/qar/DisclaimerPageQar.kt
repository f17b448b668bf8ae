/*
 * Shows the disclaimer page inside a frame layout whose id survives view recreation and restored
 * state. Once the view exists, it reads the forceQar argument, asks the injected presenter for the
 * page and embeds a generic disclaimer page as a child fragment; the presenter's subscriptions are
 * cleared in onDestroy. When forceQar is true, back presses do nothing and the page cannot be
 * closed. Otherwise back pops the navigation stack and the secondary action is dropped. A load
 * error shows a network toast and pops back.
 */
package it.hype.app.mvp.qar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.util.CONTAINER_ID_KEY
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.keptContainerId
import it.hype.app.util.showToast
import org.koin.androidx.scope.fragmentScope
import org.koin.core.component.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

class DisclaimerPageQar : Fragment(), KoinScopeComponent, AndroidScopeComponent {
    override val scope: Scope by fragmentScope()
    private val presenter: DisclaimerPresenter by inject()
    // The frame's id, kept for the fragment's life and saved with its state, so the page finds it
    // again when the view comes back or the screen is restored
    private var containerId = View.NO_ID

    override fun onDestroy() {
        super.onDestroy()
        // Disposes any pending disclaimer request so its callbacks no longer run.
        presenter.unsubscribe()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout? {
        // With no parent container there is no context, so no view is created and null is
        // returned.
        return container?.context?.let {
            containerId = keptContainerId(containerId, savedInstanceState)
            FrameLayout(it).apply { id = containerId }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(CONTAINER_ID_KEY, containerId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val forceQar = arguments?.let{
            DisclaimerPageQarArgs.fromBundle(it).forceQar
        } ?: false

        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The callback stays enabled either way, so with forceQar the back press is
                    // consumed and the user stays on the page.
                    if(!forceQar) {
                        findNavController().popBackStack()
                    }
                }
            })

        presenter.getDisclaimer(block = {
            if (it != null) {
                // The page's action, when present, is typed as custom before the page is built.
                it?.action?.let { action ->
                    action.type = "CUSTOM"
                }

                // Without forceQar the secondary action is removed, so only the main action and
                // closing are offered.
                if(!forceQar) {
                    it.secondaryAction = null
                }
                GenericDisclaimerPage.getInstance(page = it,
                    customAction = {
                        findNavController().navigate(DisclaimerPageQarDirections.toQarWebViewFragment())
                    },
                    closable = !forceQar
                )?.let { page ->
                    childFragmentManager.beginTransaction().apply {
                        // The page goes through the child fragment manager into this fragment's
                        // container id, in place of one kept from an earlier view or restored.
                        replace(view.id, page, GenericDisclaimerPage.TAG)
                        commit()
                    }
                }
            }
        }, onError = {
            showToast(R.string.errore_rete)
            findNavController().popBackStack()
        })
    }
}
