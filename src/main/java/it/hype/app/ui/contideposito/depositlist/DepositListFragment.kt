/*
 * Shows the user's deposits as a list of functionality cards and routes each card tap either to a
 * detail screen or to a disclaimer dialog. After the view is created, the fragment asks
 * DepositListViewModel for the list and then subscribes to its LiveData streams for loading,
 * errors, total, button state, list, promo banner, disclaimer and delete result. A tap on a card
 * that is not active goes through the view model's openDisclaimer, and the answer comes back on
 * disclaimerLiveData, which builds the dialog. The dialog's action can navigate to a transfer
 * summary or a detail page, or start a deletion whose outcome opens a result screen.
 */
package it.hype.app.ui.contideposito.depositlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.dls.FunctionalityCardInfo
import it.hype.app.components.dls.HypeRowExpanded
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.databinding.FragmentDepositListBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.contideposito.NavigationType
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.ResultType
import it.hype.app.util.getImageFromCode
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.app.util.toEurFormat
import it.hype.core.generics.environment.UrlEnvironment
import it.hype.core.model.util.formatToString
import it.hype.core.model.util.parseAsDate
import it.hype.core.model.vo.contideposito.Deposit
import it.hype.core.model.vo.contideposito.DepositStatus
import it.hype.core.model.vo.detail.DetailUrlsType

/**
 * Binding handling is delegated to ViewBindingHolderImpl, and binding can be null, so every view
 * access goes through safe calls.
 */
class DepositListFragment: Fragment(), ViewBindingHolder<FragmentDepositListBinding> by ViewBindingHolderImpl() {

    internal val viewModel: DepositListViewModel by viewModels()
    /**
     * This view model is scoped to the activity, so the loader is driven by the hosting activity
     * rather than by this fragment.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    private fun bindObservable() {
        viewModel.loading.observe(viewLifecycleOwner) {
            mainViewModel.showLoader(it)
        }

        viewModel.error.observe(viewLifecycleOwner) {
            showToast(R.string.errore_generico)
        }

        viewModel.liveTotal.observe(viewLifecycleOwner) { total ->
            binding?.headerAmount?.text = getString(R.string.tot, total)
        }

        viewModel.liveShowButton.observe(viewLifecycleOwner) {
            // The analytics property and the visibility follow the same flag, so exactly one of
            // the continue button and the pending footer is visible.
            HypeMixPanel.setStatoContoDepositoProperty(if (it) "OK" else "pending")
            binding?.btnProsegui?.setVisible(it)
            binding?.footerPending?.setVisible(!it)
        }

        // This flag lives only for one call of bindObservable. The promo banner is therefore
        // requested, and its observer registered, once per view, even if the list emits again. An
        // empty list never triggers the banner.
        var promoBannerBound = false
        viewModel.list.observe(viewLifecycleOwner) {deposits ->
            val list = deposits.map { depositToFunctionalityCard(it) }
            binding?.listFunctionality?.setListFunctionalityCard(list)
            if (deposits.isNotEmpty() && !promoBannerBound) {
                promoBannerBound = true
                viewModel.getPromoBanner()
                viewModel.promoBanner.observe(viewLifecycleOwner){promoBean ->
                    binding?.composeViewBanner?.setVisible(true)
                    binding?.composeViewBanner?.setContent {
                    // The promo bean and its title and color must be non-null here, because the !!
                    // operators throw inside composition otherwise.
                    val title = promoBean?.title!!
                    val color = promoBean.color!!
                    val icon = getImageFromCode(promoBean.icon)
                    val body = promoBean.body
                    HypeRowExpanded(
                        icon = icon,
                        title = title,
                        subtitle = body,
                        style = color, context = requireContext()
                    )
                }
                }
            }
        }

        viewModel.disclaimerLiveData.observe(viewLifecycleOwner) {
            // The emitted value destructures in order into the dialog content, the account id and
            // the disclaimer value passed on to navigation.
            val (disclaimerView, accountId, disclaimer) = it
            // The action content picks the outcome. Any other value, or a null action, does
            // nothing besides closing the dialog, because dismiss runs after every branch.
            val dialog = GenericDisclaimerPage.getInstance(disclaimerView, "", customAction = { view ->
                when (disclaimerView.action?.content) {
                    "DEPOSIT_TRANSFER" -> findNavController().navigate(
                        DepositListFragmentDirections.toSummaryDepositTransfer(
                            disclaimer,
                            accountId
                        )
                    )
                    "DELETE_DEPOSIT" ->
                        viewModel.deleteDeposit(accountId)
                    "PENDING_DETAIL" -> findNavController().navigate(
                        DepositListFragmentDirections.toDetailFragment(
                            DetailUrlsType.DEPOSIT, accountId, disclaimer
                        )
                    )
                    else -> {}
                }
                view.dismiss()
            })
            // The dialog is shown with the activity's fragment manager, not this fragment's child
            // manager.
            dialog.show(requireActivity().supportFragmentManager)
        }

        viewModel.liveDelete.observe(viewLifecycleOwner) {
            // True leads to the OK result with a success description, and false to the KO result
            // without one. Both use BACK_TO_START.
            val direction = if (it)
                DepositListFragmentDirections.toContiResult(ResultType.OK,
                    title = getString(R.string.operaz_buon_fine),
                    description = getString(R.string.deposit_request_ok),
                    buttonText = getString(R.string.ok),
                    navigationType = NavigationType.BACK_TO_START
                )
            else
                DepositListFragmentDirections.toContiResult(ResultType.KO,
                    title = getString(R.string.impossibile_effettuare_operazione),
                    buttonText = getString(R.string.back_to_deposit),
                    navigationType = NavigationType.BACK_TO_START)
            findNavController().navigate(direction)
        }
    }

    private fun depositToFunctionalityCard(deposit: Deposit): FunctionalityCardInfo {
        // The card id falls back from accountId to processId and then to an empty string.
        val id = deposit.accountId ?: deposit.processId ?: ""
        val name = deposit.title ?: ""
        val balance = deposit.amount?.toEurFormat()
        val status = deposit.enumStatus
        val expiration = when (status) {
            DepositStatus.IN_PROGRESS,
            DepositStatus.ON_VALIDATION -> getString(R.string.on_verification)
            DepositStatus.TRANSFER_WAITING -> getString(R.string.send_transfer)
            DepositStatus.NOT_OPENED,
            DepositStatus.INVALIDATED -> getString(R.string.richiesta_negata)
            DepositStatus.TIMEOUT -> getString(R.string.non_aperto)
            DepositStatus.TRANSFER_DISPOSED -> getString(R.string.opening_in_progress)
            // The expiration string is parsed with the yyyy-MM-dd pattern and then reformatted for
            // display.
            DepositStatus.ACTIVE -> getString(R.string.expires_on, deposit.expirationDate?.parseAsDate("yyyy-MM-dd")?.formatToString())
            else -> ""
        }
        val cardIcon = deposit.icon ?: ""
        // A null status counts as disabled.
        val enabled = status?.isEnable == true
        // In-progress and active deposits link to their detail page instead of the disclaimer
        val disclaimerUrl = if (status == DepositStatus.IN_PROGRESS || status == DepositStatus.ACTIVE) "${UrlEnvironment.hypeCloudUrl()}${deposit.detailUrl}" else deposit.disclaimerUrl
        return FunctionalityCardInfo(
            id = id,
            title = name,
            subtitle = expiration,
            amount = balance,
            icon = cardIcon,
            enabled = enabled,
            url = disclaimerUrl
        ).setAction {
            // The status is checked when the card is tapped. Only ACTIVE deposits track the event
            // and open the detail page directly. Every other status, including IN_PROGRESS, whose
            // card url points to the detail page, goes through openDisclaimer with accountId, or
            // processId when that is null.
            if (deposit.enumStatus == DepositStatus.ACTIVE) {
                HypeMixPanel.track("CONTI_DEPOSITO_DETTAGLI")
                findNavController().navigate(DepositListFragmentDirections.toDetailFragment(DetailUrlsType.DEPOSIT, deposit.accountId ?: "", deposit.detailUrl))
            } else {
                viewModel.openDisclaimer(deposit.accountId ?: deposit.processId, deposit.disclaimerUrl, deposit.detailUrl)
            }
        }
    }

    /**
     * The inflated binding is registered through initBinding with this fragment, and its root view
     * is returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = initBinding(FragmentDepositListBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            with(it.hypeappbar) {
                setNavigationOnClickListener {
                    findNavController().navigateUp()
                }
                toolbarLayout?.menuAdHoc(R.drawable.icon_faq, action = {
                    findNavController()
                        .navigate(DepositListFragmentDirections.toDepositHelpFragment())
                })
            }
        }

        // The list is requested before the observers are attached. LiveData delivers its latest
        // value to an observer when it becomes active, so a value that arrives early is not lost.
        viewModel.getList()
        bindObservable()

        // The continue button, whose visibility is set from liveShowButton, opens the
        // toPreventivatoreFragment destination.
        binding?.btnProsegui?.setOnClickListener {
            findNavController().navigate(DepositListFragmentDirections.toPreventivatoreFragment())
        }
    }

}
