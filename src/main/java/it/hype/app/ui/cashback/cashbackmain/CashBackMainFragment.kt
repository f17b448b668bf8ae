/*
 * Shows the cashback home screen: a pager whose pages render card and IBAN rows, with tab titles
 * taken from the view model, plus loading, error, terms and linking results. onViewCreated
 * registers the LiveData observers, which also trigger the first data load, then builds the pager
 * adapter from the view model's page data and the two row-binding lambdas. Both lambdas either
 * show a disclaimer page in the activity's container overlay or act at once, and the overlay is
 * closed by hiding the container and popping its tagged back-stack entry inclusively.
 * actionSwitchSem is shared by the card switch listener and the errorLink observer.
 */
package it.hype.app.ui.cashback.cashbackmain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import it.hype.app.R
import it.hype.app.components.changeTabsFont
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.databinding.FragmentCashbackDiStatoMainBinding
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.ResultType
import it.hype.app.util.setVisible
import it.hype.core.model.vo.cashback.CashBackIbanType
import it.hype.core.model.vo.cashback.Content

class CashBackMainFragment : Fragment(R.layout.fragment_cashback_di_stato_main) {

    private val viewModel: CashBackMainViewModel by viewModels()
    private var binding: FragmentCashbackDiStatoMainBinding? = null
    private var pagerAdapter: CashBackPagerAdapter? = null
    /**
     * While true, the card switch listener ignores changes; it is raised only around the
     * programmatic switch revert in the errorLink observer.
     */
    private var actionSwitchSem = false

    /**
     * Binds a card row: the row is hidden when content has no card, the subtitle is only
     * overwritten when non-blank, and the switch starts from the card's enrollment state.
     */
    private val cardRowAction: (HypeRow, Content) -> Unit = { row, content ->
        row.setVisible(content.card != null)
        row.title = content.card?.title
        if (!content.card?.subtitle.isNullOrBlank())
            row.subtitle = content.card?.subtitle
        row.setStatusSwitch((content.card?.isEnrolled() == true))
        row.actionSwitch = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (!actionSwitchSem) {
                // With a disclaimer, the switch is put back to its previous state (turning it on
                // sets it back off) and the disclaimer page is shown; without one, linkCard gets
                // the new checked state directly.
                content.card?.disclaimer?.let {
                    binding?.container?.setVisible(true)
                    row.setStatusSwitch((!isChecked))
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.replace(R.id.container, GenericDisclaimerPage.getInstance(
                                it,
                                titleAppBar = getString(R.string.collega_carta),
                                customSecondaryAction = {
                                    binding?.container?.setVisible(false)
                                    activity?.supportFragmentManager?.popBackStack(GenericDisclaimerPage.TAG, POP_BACK_STACK_INCLUSIVE)
                                }), GenericDisclaimerPage.TAG)
                        ?.addToBackStack(GenericDisclaimerPage.TAG)
                        ?.commit()
                } ?: viewModel.linkCard(isChecked)
            }
        }
    }

    /**
     * Binds an IBAN row: hidden without an IBAN, and the right side is reset to NONE before being
     * set to an FAQ icon for the INFO action or to a link labelled with the collega_conto text
     * otherwise.
     */
    private val ibanRowAction: (HypeRow, Content) -> Unit = { row, content ->
        row.setVisible(content.iban != null)
        row.title = content.iban?.title
        if (!content.iban?.subtitle.isNullOrBlank())
            row.subtitle = content.iban?.subtitle
        row.right(type = HypeRow.Type.NONE)
        if (CashBackIbanType(content.iban?.action) == CashBackIbanType.INFO) {
            row.right(type = HypeRow.Type.ICON, resImg = R.drawable.icon_faq)
        } else {
            row.right(type = HypeRow.Type.LINK, amount = getString(R.string.collega_conto))
        }
        row.action = {
            content.iban?.disclaimer?.let {
                // With a disclaimer, its primary action calls linkIban and the linkIban observer
                // later closes the overlay; without one, the app navigates straight to the
                // IBAN-attached screen with the IBAN info.
                binding?.container?.setVisible(true)
                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.container, GenericDisclaimerPage.getInstance(
                            it,
                            titleAppBar = getString(R.string.collega_conto),
                            customAction = {
                                viewModel.linkIban()
                            },
                            customSecondaryAction = {
                                binding?.container?.setVisible(false)
                                activity?.supportFragmentManager?.popBackStack(GenericDisclaimerPage.TAG, POP_BACK_STACK_INCLUSIVE)
                            }), GenericDisclaimerPage.TAG)
                    ?.addToBackStack(GenericDisclaimerPage.TAG)
                    ?.commit()
            } ?: findNavController()
                    .navigate(CashBackMainFragmentDirections.toIbanAttached(infoIbanAttached = content.iban?.info))
        }
    }

    private fun observeLiveData(
            viewModel: CashBackMainViewModel
    ) {
        // Data loading starts here, so every new view of this fragment requests fresh data.
        viewModel.getData()
        viewModel.loading.observe(
                /* owner = */ viewLifecycleOwner,
                /* observer = */ { isLoading ->
            (activity as MainActivity).showLoader(isLoading)
        })
        viewModel.error.observe(
                /* owner = */ viewLifecycleOwner,
                /* observer = */ { message ->
            findNavController().navigate(CashBackMainFragmentDirections
                    .toCashbackResultFragment(message, ResultType.KO))
        })
        viewModel.errorLink.observe(viewLifecycleOwner, { message ->
            actionSwitchSem = true
            view
                    ?.findViewById<HypeRow>(R.id.card)
                    ?.run { setStatusSwitch((!isSwitchChecked())) }
            findNavController().navigate(CashBackMainFragmentDirections
                    .toCashbackResultFragment(message, ResultType.KO))
            actionSwitchSem = false
        })
        viewModel.terms.observe(viewLifecycleOwner, { terms ->
            terms?.let {
                // Terms are only shown when they are not enabled; a null value is ignored.
                if (!it.enabled) {
                    findNavController()
                            .navigate(CashBackMainFragmentDirections
                                    .toTermsAndConditionsFragment(it))
                }
            }
        })
        // Whatever the emitted value, the disclaimer overlay is closed and the data is reloaded so
        // the rows reflect the new link.
        viewModel.linkIban.observe(viewLifecycleOwner, { isLinked ->
            binding?.container?.setVisible(false)
            activity?.supportFragmentManager?.popBackStack(GenericDisclaimerPage.TAG, POP_BACK_STACK_INCLUSIVE)
            viewModel.getData()
        })
        viewModel.linkIbanError.observe(viewLifecycleOwner, { message ->
            findNavController().navigate(CashBackMainFragmentDirections
                    .toCashbackResultFragment(message, ResultType.KO))
        })
        // A new mediator is attached on each emission; attach needs the pager adapter, which is
        // assigned in onViewCreated before these observers can fire at the STARTED state.
        viewModel.tabTitles.observe(viewLifecycleOwner, { tabTitles ->
            TabLayoutMediator(binding?.tabLayout!!, binding?.pager!!) { tab, position ->
                tab.text = tabTitles[position]
            }.attach()
            binding?.tabLayout?.changeTabsFont(requireContext())
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops view references once the view is gone; every later access
        // goes through safe calls and becomes a no-op.
        binding = null
    }

    /**
     * The binding is kept so that the row lambdas and observers can reach the container, tabs and
     * pager.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        return FragmentCashbackDiStatoMainBinding
                .inflate(inflater).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        HypeMixPanel.track("CASHBACK_DI_STATO_HOME")
        binding?.hypeappbar?.run {
            setNavigationOnClickListener { findNavController().navigateUp() }
            toolbarLayout?.menuAdHoc(
                R.drawable.icon_doc_outline) { findNavController()
                .navigate(CashBackMainFragmentDirections.actionCashbackMainFragmentToInfoCashbackFragment()) }
        }
        // Observers are registered before the adapter is built; the adapter receives the view
        // model's LiveData rather than values, so pages update as data arrives.
        observeLiveData(viewModel)
        pagerAdapter = CashBackPagerAdapter(
                fragment = this,
                superCashBackLiveData = viewModel.superCashBackData,
                superCashBackEmpty = viewModel.superCashBackEmpty,
                accumulatedLiveData = viewModel.accumulatedData,
                cardRowAction = cardRowAction,
                ibanRowAction = ibanRowAction)
        binding?.pager?.adapter = pagerAdapter
    }
}
