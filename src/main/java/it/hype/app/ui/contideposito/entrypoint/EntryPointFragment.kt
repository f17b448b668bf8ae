/*
 * Shows the deposit-account entry screen. On view creation it asks the screen's view model for a
 * walkthrough or a presentation, and asks the activity view model for the deposit disclaimer. It
 * then reacts to whatever the view model publishes. A walkthrough opens a dialog, and dismissing
 * that dialog requests the data again. A presentation sets the toolbar title and HTML text; when
 * it carries a splash animation, it either routes to the disclaimer, routes to the dashboard after
 * a delay, or resizes the splash container and then reveals the button and scroll content. Errors
 * show a toast and leave the screen, and the loading state drives the activity's loader.
 */
package it.hype.app.ui.contideposito.entrypoint

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.databinding.FragmentEntryPointContiBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.GenericWalkThroughFragment
import it.hype.app.util.fromHtml
import it.hype.app.util.hypeColor
import it.hype.app.util.load
import it.hype.app.util.showToast
import it.hype.app.util.toDp
import it.hype.core.model.vo.crm.CrmGenericDisclaimerEvent
import it.hype.core.repository.contideposito.ContiDepositoSession
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EntryPointFragment : Fragment(),
    ViewBindingHolder<FragmentEntryPointContiBinding> by ViewBindingHolderImpl() {
    internal val viewModel: EntryPointViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Engagement label sent with the button's tracking event. It starts as "sezione" and becomes
     * "walkthrough" once a walkthrough has been shown, then keeps that value for the life of this
     * fragment instance.
     */
    private var preventivatorePoe = "sezione"

    // ---------------------------------------------------------------------------------------------
    //  Binding
    // ---------------------------------------------------------------------------------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding kept here is read later through the nullable binding property, so every view
        // access below uses safe calls.
        return initBinding(
            FragmentEntryPointContiBinding.inflate(inflater),
            this
        )
    }

    // ---------------------------------------------------------------------------------------------
    //  UI
    // ---------------------------------------------------------------------------------------------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The result of this request is consumed by the observers registered in liveObserve at the
        // end of this method.
        viewModel.getContiWtOrPresentation()
        // Requests the generic disclaimer for the deposit event from the activity-scoped view
        // model; nothing in this fragment observes the answer.
        mainViewModel.getCRMGenericDisclaimer(CrmGenericDisclaimerEvent.DEPOSIT_EVENT)

        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Tracks the tap with the current engagement label before navigating, so a tap made after
        // a walkthrough is tagged "walkthrough".
        binding?.button?.setOnClickListener {
            HypeMixPanel.track(
                "CONTI_DEPOSITO_PREVENTIVATORE", mapOf(
                    "point_of_engagement" to preventivatorePoe
                )
            )
            findNavController().navigate(
                EntryPointFragmentDirections.toPreventivatoreFragment()
            )
        }

        liveObserve()
    }

    // ---------------------------------------------------------------------------------------------
    //  Live Data
    // ---------------------------------------------------------------------------------------------

    @Suppress("DEPRECATION")
    private fun liveObserve() {
        // Loading state is forwarded to the activity-wide loader; this screen draws no loader of
        // its own.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            mainViewModel.showLoader(loading)
        }

        // Any error value, whatever it holds, shows the network-error toast and steps back out of
        // this screen.
        viewModel.liveError.observe(viewLifecycleOwner) {
            showToast(R.string.errore_rete)
            findNavController().navigateUp()
        }

        viewModel.walkThrough.observe(viewLifecycleOwner) { wt ->
            preventivatorePoe = "walkthrough"

            val firstRunDialog = GenericWalkThroughFragment.fromWtBean(
                requireActivity(),
                wt,
                {
                    // Dismissing the dialog asks the view model again, so the next result can be
                    // another walkthrough or the presentation.
                    it.dismiss()
                    this@EntryPointFragment.viewModel.getContiWtOrPresentation()
                }
            )
            firstRunDialog.show(activity?.supportFragmentManager!!)
        }

        viewModel.livePresentation.observe(viewLifecycleOwner) { entryPoint ->
            binding?.hypeappbar?.title = entryPoint.title

            // Without a splash animation, only the title and the HTML text below are updated.
            entryPoint.splashAnimation?.let { splashLoader ->

                binding?.splashContainer?.background =
                    binding?.splashContainer?.background?.hypeColor(
                        splashLoader.backgroundColor ?: "#FFFFFF"
                    )
                binding?.logo?.load(splashLoader.imageUrl)

                // A disclaimer takes precedence over the other branches. It is stored in
                // ContiDepositoSession and navigation happens at once, ignoring dispatchTimer.
                if (entryPoint.disclaimerBED != null) {
                    entryPoint.disclaimerBED?.let { disclaimerBED ->
                        ContiDepositoSession.storeDisclaimerBed(disclaimerBED)
                        findNavController().navigate(
                            EntryPointFragmentDirections.toBedDisclaimer()
                        )
                    }
                } else if (entryPoint.showDashboard) {
                    // The fragment's lifecycleScope cancels this delayed navigation if the
                    // fragment is destroyed first. A missing dispatchTimer means no wait.
                    lifecycleScope.launch {
                        delay(splashLoader.dispatchTimer ?: 0L)
                        findNavController().navigate(
                            EntryPointFragmentDirections.toDash()
                        )
                    }
                } else {
                    binding?.splashContainer?.let { viewGroup ->
                        lifecycleScope.launch {
                            delay(splashLoader.dispatchTimer ?: 0L)
                            // Animates the container height from its current measured height to
                            // heightEnd passed through toDp. For example, a missing heightEnd
                            // gives a target of 0, so the container collapses completely.
                            ValueAnimator.ofInt(
                                viewGroup.measuredHeight,
                                (splashLoader.heightEnd ?: 0L).toInt().toDp().toInt()
                            ).apply {
                                // Each frame writes the animated height back and reassigns
                                // layoutParams, because reassigning them is what makes the view
                                // lay itself out again.
                                addUpdateListener { valueAnimator ->
                                    val `val` = valueAnimator.animatedValue as Int
                                    val layoutParams =
                                        viewGroup.layoutParams
                                    layoutParams.height = `val`
                                    viewGroup.layoutParams = layoutParams
                                }
                                // A missing timer gives a zero duration, so the height jumps to
                                // the end value and the end listener fires almost immediately.
                                duration = splashLoader.timer ?: 0L
                                addListener(object : Animator.AnimatorListener {
                                    override fun onAnimationStart(animator: Animator) {}
                                    // The button and scroll content stay hidden until the resize
                                    // finishes; only then is the account state reported as new to
                                    // analytics.
                                    override fun onAnimationEnd(animator: Animator) {
                                        binding?.button?.isVisible = true
                                        binding?.scroll?.isVisible = true

                                        HypeMixPanel.setStatoContoDepositoProperty("nuovo")
                                    }

                                    override fun onAnimationCancel(animator: Animator) {}
                                    override fun onAnimationRepeat(animator: Animator) {}
                                })
                                start()
                            }
                        }
                    }
                }
            }
            // Runs for every presentation, with or without a splash animation. A null presentation
            // sets null text.
            binding?.textHtml?.text = entryPoint.presentation?.fromHtml()
        }
    }
}
