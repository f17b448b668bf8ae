/*
 * Shows the disclaimer page inside navigation. When the view is created it registers a back
 * handler, asks the presenter for the page, and adds a GenericDisclaimerPage fragment into its own
 * generated container; that page's action navigates to the web view destination. The forceQar
 * argument decides whether back navigation, the back icon and the secondary action are offered.
 * Presenter subscriptions are cleared in onDestroy.
 */
package it.hype.app.mvp.getdocuments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.showToast
import org.koin.android.scope.lifecycleScope
import kotlin.LazyThreadSafetyMode

class DisclaimerPageQar : Fragment() {

    // The scope is taken when the fragment is built; the presenter is resolved on first use.
    private val presenter: DisclaimerPresenter by lifecycleScope.let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<DisclaimerPresenter>() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without a container no view is returned; the generated id is where the disclaimer
        // fragment is later added, through view.id.
        return container?.context?.let { context ->
            FrameLayout(context).apply {
                id = View.generateViewId()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing stops a pending fetch from calling block or onError afterwards.
        presenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments count as forceQar false.
        val forceQar = arguments?.let { DisclaimerPageQarArgs.fromBundle(it).forceQar } ?: false

        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // With forceQar set, the callback still takes the back press but does nothing, so
                // the user stays on the page.
                if (!forceQar) {
                    findNavController().popBackStack()
                }
            }
        })

        presenter.getDisclaimer(
            block = {
                it?.let {
                    val page = it.also {
                        // These edits change the fetched object itself; the secondary action
                        // survives only when forceQar is set.
                        it.action?.type = "CUSTOM"
                        if (!forceQar) {
                            it.secondaryAction = null
                        }
                    }

                    GenericDisclaimerPage.getInstance(
                        disclaimer = page,
                        actionBlock = {
                            findNavController().navigate(DisclaimerPageQarDirections.toQarWebViewFragment())
                        },
                        embedded = true,
                        showBackIcon = !forceQar
                    )?.let { dialog ->
                        activity?.supportFragmentManager?.beginTransaction()?.let { transaction ->
                            transaction.add(view.id, dialog, GenericDisclaimerPage.TAG)
                            transaction.commit()
                        }
                    }
                }
            },
            onError = {
                showToast(R.string.errore_rete)
                findNavController().popBackStack()
            }
        )
    }
}
