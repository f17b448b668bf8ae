/*
 * Shows the credit boost entry screen and routes the user to the next credit boost screen. On view
 * creation it subscribes to a BaseCreditBoostPresenter, passes it the navigation arguments and any
 * saved state, then asks it to check the status. The BaseCreditBoostView callbacks then either
 * navigate somewhere, show an error toast, or toggle the loader. Opening the walkthrough also
 * reads a remote config flag, which decides between the nav-graph flow and the older fragment
 * transaction.
 */
package it.hype.app.mvp.creditboost.v2.basecreditboost

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.databinding.FragmentCreditBoostBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.mvp.model.remoteconfig.RemoteConfigPage
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.GenericWalkThroughFragment
import it.hype.app.util.RemoteConfigHelperImpl
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.WalkThroughSlide
import it.hype.core.model.vo.creditboost.SimulationModel
import kotlinx.coroutines.launch
import java.math.BigDecimal

class CreditBoostFragment : Fragment(), BaseCreditBoostView,
    ViewBindingHolder<FragmentCreditBoostBinding> by ViewBindingHolderImpl() {

    /**
     * Lazy, so it is created on first use in onViewCreated. It belongs to the fragment instance,
     * so it outlives a destroyed and recreated view.
     */
    private val presenter by lazy { BaseCreditBoostPresenter() }
    /**
     * Parsed from the fragment arguments on first access; parsing throws if actionKey is absent.
     */
    private val args: CreditBoostFragmentArgs by navArgs()

    override fun closeView() {
        findNavController().navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return initBinding(FragmentCreditBoostBinding.inflate(inflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before initInstance and checkCreditBoostStatus, so that any callback they
        // trigger already has a view.
        presenter.subscribe(this)
        // savedInstanceState is null on a first creation and non-null after recreation.
        presenter.initInstance(
            action = args.actionKey,
            initAmount = args.initialAmount,
            bundle = savedInstanceState
        )
        presenter.checkCreditBoostStatus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the subscribe in onViewCreated: a status that arrives later reaches no view.
        presenter.unsubscribe()
    }

    override fun openWT(walkth: List<WalkThroughSlide>) {
        // The flag is read inside lifecycleScope, so the work is cancelled if the fragment is
        // destroyed first. When the flag is true, walkth is ignored.
        lifecycleScope.launch {
            if (RemoteConfigHelperImpl.getRemoteBool(RemoteConfigPage.SHOW_CREDITBOOST)) {
                openNewWT()
            } else {
                openOldWT(walkth)
            }
        }
    }

    override fun showAlertUmpaidInstalmentFragment() {
        findNavController().navigate(CreditBoostFragmentDirections.actionCreditBoostFragmentToUnpaidInstalmentMessageFragment())
    }

    override fun showError() {
        showToast(R.string.errore_rete)
    }

    override fun showFundingView() {
        findNavController().navigate(
            CreditBoostFragmentDirections.actionCreditBoostFragmentToPositionKeepingFragment("active_evergreen")
        )
    }

    override fun showLoader(showLoader: Boolean) {
        // binding is nullable, so when no binding is held this call does nothing.
        binding?.loaderView?.setVisible(showLoader)
    }

    override fun showPendingView() {
        findNavController().navigate(CreditBoostFragmentDirections.toPendingRequestFragment())
    }

    override fun showRequesteRejected(disclaimerPage: DisclaimerPage?) {
        findNavController().navigate(
            CreditBoostFragmentDirections.actionCreditBoostFragmentToCBRejectedRequestFragment(disclaimerPage)
        )
    }

    @Suppress("CyclomaticComplexMethod")
    override fun showSimulator(
        duration: String?,
        instalmentAmount: String?,
        totalAmount: String?,
        isLocal: Boolean,
        paproxRate: BigDecimal?
    ) {
        HypeMixPanel.setUserProperty(userProperty = mapOf(Pair("credit_boost_available", "completed")))
        // The simulation values go into reused slots: instalmentAmount into id, duration into
        // action, totalAmount into initialAmount, isLocal into newCB and paproxRate into balance.
        // The receiving screen must read them from these slots.
        val simulation = SimulationModel(
            id = instalmentAmount,
            action = duration,
            initialAmount = totalAmount,
            newCB = isLocal,
            balance = paproxRate
        )
        findNavController().navigate(
            CreditBoostFragmentDirections.actionCreditBoostFragmentToSimulationCreditBoostFragment(
                simulation = simulation,
                isInstallment = args.isInstallment,
                movementId = args.movementId
            )
        )
    }

    override fun showUnpaidInstalmentFragment() {
        findNavController().navigate(CreditBoostFragmentDirections.actionCreditBoostFragmentToBonificoCreditBoostFragment())
    }

    /**
     * This function shows the old WT page.
     * */
    private fun openOldWT(walkthrough: List<WalkThroughSlide>) {

        // The first lambda opens the rating screen and the last one navigates up.
        val frag = GenericWalkThroughFragment.fromWtBean(
            activity as AppCompatActivity,
            walkthrough,
            {
                findNavController().navigate(
                    CreditBoostFragmentDirections.actionCreditBoostFragmentToRatingFragment()
                )
            },
            null,
            true,
            {
                findNavController().navigateUp()
            }
        )
        activity?.supportFragmentManager?.run {
            // Uses the activity's fragment manager rather than the NavController, and this
            // fragment's own root view id as the container, so the view must exist when this runs.
            // Adding to the back stack under the tag lets back pop the walkthrough.
            beginTransaction().replace(this@CreditBoostFragment.view?.id!!, frag, GenericDisclaimerPage.TAG).addToBackStack(GenericDisclaimerPage.TAG).commit()
        }
    }

    private fun openNewWT() {
        if (args.isInstallment) {
            HypeMixPanel.setUserProperty(userProperty = mapOf(Pair("credit_boost_available", "new")))
            // Popping up to creditBoostFragment inclusive removes this screen, so back from the
            // destination skips it.
            val navOption = NavOptions.Builder().setPopUpTo(R.id.creditBoostFragment, true).build()
            findNavController().navigate(CreditBoostFragmentDirections.toDisclaimerActivateCBFragment(), navOption)
        } else {
            // The nav graph must declare a deep link matching this URI, or navigate throws.
            val uri = Uri.parse("android-app:/it.hype.app/flutter_fragment?initialRoot=/creditboost")
            val navOption = NavOptions.Builder().setPopUpTo(R.id.creditBoostFragment, true).build()
            findNavController().navigate(uri, navOption)
        }
    }
}
