/*
 * Chooses what the user sees before the accounts list: walkthrough slides, an upgrade disclaimer,
 * or the list itself. onViewCreated clears any leftover walkthrough and then binds the observers.
 * The answer to checkIfWtShowable leads either to loading slides, which are embedded as a child
 * fragment, or straight to a user-level check. Finishing the slides runs the same level check.
 * Loading state drives the activity-wide loader, errors show a toast and leave, and disclaimer
 * pages open as dialogs on the activity's fragment manager.
 */
package it.hype.app.ui.pisrecharge.wt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import it.hype.app.R
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.GenericWalkThroughFragment
import it.hype.app.util.isBusinessFlavor
import it.hype.app.util.showToast
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.WalkThroughSlide

class PisWtFragment : Fragment() {

    /**
     * Scoped to this fragment, while mainViewModel is shared with the activity and is used here
     * only to drive its loader.
     */
    private val viewModel: PisWtViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()


    private fun bindObservable() {
        // The check is requested before observing, which works because LiveData hands the latest
        // value to a new observer.
        viewModel.checkIfWtShowable()
        viewModel.wtShowable.observe(viewLifecycleOwner, {
            if (it)
                viewModel.getWalkthrough()
            else {
                // Users on these levels need an upgrade before recharging
                if (!isBusinessFlavor() && (AuthHelper.userLevel.isStart() || AuthHelper.userLevel.isHype() || AuthHelper.userLevel.isHypeMinori() || AuthHelper.userLevel.isPlus()))
                    viewModel.getDisclaimer("PIS_RECHARGE_UPGRADE")
                else
                    goToChooseBank()
            }
        })

        viewModel.loading.observe(viewLifecycleOwner, {
            mainViewModel.showLoader(it)
        })
        viewModel.walkThrough.observe(viewLifecycleOwner, {
            populateWt(it)
        })
        // Any error, whether from the showable check, the slides or the disclaimer, shows the
        // network toast and pops this screen.
        viewModel.liveError.observe(viewLifecycleOwner, {
            showToast(R.string.errore_rete)
            closeWt()
        })

        viewModel.liveDisclaimer.observe(viewLifecycleOwner, {
            showDisclaimer(it)
        })

    }

    private fun closeWt() {
        findNavController().navigateUp()
    }

    private fun goToChooseBank() {
        val action = PisWtFragmentDirections.toAccountsList()
        findNavController().navigate(action)
    }

    private fun populateWt(wtBeanList: List<WalkThroughSlide>?) {

        wtBeanList?.let { wtSlide ->
            val wtFragment = GenericWalkThroughFragment.fromWtBean(activity as AppCompatActivity, wtSlide, {
                if (!isBusinessFlavor() &&
                    (AuthHelper.userLevel.isStart() || AuthHelper.userLevel.isHype() ||
                            AuthHelper.userLevel.isHypeMinori() ||
                            AuthHelper.userLevel.isPlus())
                ) {
                    viewModel.getDisclaimer("PIS_RECHARGE_UPGRADE")
                } else {
                    goToChooseBank()
                }
            }, cancelWt = {
                closeWt()
            })

            // The transaction goes through this fragment's child manager and targets this
            // fragment's own view id, so the walkthrough is shown inside this screen, in place of
            // any restored one.
            activity?.also {
                childFragmentManager.apply {
                    beginTransaction().also { ft ->
                        view?.also { v ->
                            findFragmentByTag(GenericWalkThroughFragment.TAG)?.let { old -> ft.remove(old) }
                            ft.add(v.id, wtFragment, GenericWalkThroughFragment.TAG)
                            // commitNow applies the swap at once, so a later call to populateWt
                            // finds this fragment by its tag and replaces it rather than stacking
                            // a second one.
                            ft.commitNow()
                        }
                    }
                }
            }
        }

    }

    private fun showDisclaimer(pageBean: DisclaimerPage?) {
        pageBean?.let {
            val closeFx: (GenericDisclaimerPage) -> Unit = { p ->
                p.findNavController().navigateUp()
                p.dismiss()
            }
            // A page with both a primary and a secondary action only closes on its primary action,
            // leaving the user on this screen; otherwise the primary action opens the upgrade
            // screen.
            val disclaimer = GenericDisclaimerPage.getInstance(
                page = pageBean, titleAppBar = "",
                customAction = {
                    if (pageBean.action != null && pageBean.secondaryAction != null)
                        it.dismiss()
                    else {
                        // The plans page takes this screen's place (its action is this screen's)
                        it.findNavController().navigate(PisWtFragmentDirections.toUpgradeFragment(), navOptions { popUpTo(R.id.pisWtFragment) { inclusive = true } })
                        it.dismiss()
                    }
                }, customSecondaryAction = closeFx,
                navigationAction = closeFx
            )

            // This uses the activity's manager rather than childFragmentManager, so the dialog is
            // not tied to this fragment's child container.
            disclaimer.show(requireActivity().supportFragmentManager)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout? {
        // With a null container no view is created, so onViewCreated never runs and no observers
        // are bound. The generated id is the container id that populateWt uses.
        return container?.context?.let { FrameLayout(it).apply { id = View.generateViewId() } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A walkthrough left from this screen's earlier view (or restored) has lost its container.
        childFragmentManager.findFragmentByTag(GenericWalkThroughFragment.TAG)?.let { childFragmentManager.beginTransaction().remove(it).commitNow() }
        bindObservable()
    }
}
