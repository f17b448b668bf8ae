/*
 * Shows a personal loan's detail screen, filling a toolbar, a circular progress bar, a fixed set
 * of detail rows, a footer image, an optional promo banner and a disclaimer from LiveData
 * published by LoanDetailViewModel. onViewCreated calls bindObservable, which starts the detail
 * and banner requests and subscribes to their results, then wires back navigation and
 * pull-to-refresh. The system back button, the toolbar arrow, a detail error and every disclaimer
 * action all navigate to the loans menu destination. The detail, disclaimer and detail-error
 * observers each call stopRefresh, so the refresh spinner ends whichever of those results arrives.
 * The activity-scoped MainActivityViewModel is used only to toggle the shared loader.
 */
package it.hype.app.ui.loan.personal.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.dls.HypeDetailRow
import it.hype.app.components.dls.HypeRowExpanded
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.databinding.FragmentLoanDetailBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.loan.personal.LoanHelpFragmentDialog
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.dpToPx
import it.hype.app.util.getImageFromCode
import it.hype.app.util.load
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.crm.CrmGenericBean
import it.hype.core.model.vo.loans.BodyDetail
import it.hype.core.model.vo.loans.Footer
import it.hype.core.model.vo.movement.IdentifierType
import it.hype.core.model.vo.movement.Right

class LoanDetailFragment : Fragment(), ViewBindingHolder<FragmentLoanDetailBinding> by ViewBindingHolderImpl() {

    /**
     * Scoped to this fragment, so a fresh instance is created each time the fragment is recreated
     * from scratch, while mainViewModel is shared with the hosting activity.
     */
    private val viewModel: LoanDetailViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Enabled from construction; it is registered with viewLifecycleOwner in onViewCreated, so it
     * is detached when the view is destroyed and replaces the default back-stack pop with
     * navigation to the loans menu.
     */
    private val onBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigate(R.id.action_loanDetailFragmentV_to_loansMenuFragment)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates through the fragment's layoutInflater with no parent, so the container argument
        // is not used.
        val fragmentBinding = FragmentLoanDetailBinding.inflate(layoutInflater)
        val view = initBinding(
            binding = fragmentBinding,
            fragment = this,
        ) {
            // The trailing lambda turns the activity-wide loader on; liveLoanDetailLoading later
            // drives it on and off.
            mainViewModel.showLoader(true)
        }
        // inflate and return view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the back callback and the listeners, and bindObservable
        // itself fires the first detail and banner requests.
        bindObservable()

        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)

        // toolbar back button
        binding?.loanDetailHypeappbar?.setNavigationOnClickListener {
            findNavController().navigate(R.id.action_loanDetailFragmentV_to_loansMenuFragment)
        }

        binding?.loanDetailRefreshLayout?.setOnRefreshListener {
            // Pull-to-refresh passes true to getDetail, whereas the first load in bindObservable
            // uses the parameter's default.
            viewModel.getDetail(true)
        }
    }

    /** observe LiveData */

    private fun bindObservable() {
        // Both requests run on every view creation, before the observers are attached; LiveData
        // still delivers the latest value to an observer added afterwards.
        viewModel.getDetail()

        viewModel.getPromoBanner()

        // Each emission hides any disclaimer, resets the progress to 0, stops refreshing, then
        // redraws the header, only the first footer entry and the body; only body containers of
        // type DETAIL are read.
        viewModel.liveLoanDetailData.observe(viewLifecycleOwner) { loanDetailBean ->
            binding?.loanDetailDisclaimerContainer?.isVisible = false
            binding?.loanDetailProgressBar?.progress = 0F // reset progress bar
            stopRefresh()
            // toolbar
            manageHeader(
                title = loanDetailBean.title,
                helper = loanDetailBean.right
            )
            // manage footer
            manageFooter(loanDetailBean.footer?.get(0))
            // manage body
            loanDetailBean.body?.forEach { container ->
                if (container?.type == IdentifierType.DETAIL) {
                    // detailIndex is the position inside the container's list, and manageRows maps
                    // positions 1 to 7 to fixed rows, so the server's ordering decides which row
                    // gets which value; for example a DETAIL_ROW at position 2 fills the monthly
                    // payment row.
                    container.list?.forEachIndexed { detailIndex, detail ->
                        if (detail.type == IdentifierType.CIRCLE_PROGRESS_BAR) {
                            // manage progress bar
                            manageProgressBar(detail)
                        } else if (detail.type == IdentifierType.DETAIL_ROW) {
                            // manage rows
                            manageRows(detailIndex, detail)
                            // Position 1 is the status row: when its first item's title differs,
                            // ignoring case, from the ACTIVE status value, the promo banner is
                            // subscribed to and shown.
                            if (detailIndex == 1 && detail.list?.get(0)?.title?.uppercase() != PersonalLoanStatus.ACTIVE.value.uppercase()) {
                                viewModel.promoBanner.observe(viewLifecycleOwner) { bean ->
                                    showPromoBanner(bean)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Disclaimer
        viewModel.liveDisclaimerData.observe(viewLifecycleOwner) { disclaimerPageBean ->
            stopRefresh()
            // A null disclaimer value only stops the refresh and shows nothing.
            disclaimerPageBean?.let { showDisclaimer(it) }
        }
        // Helper
        viewModel.liveHelperData.observe(viewLifecycleOwner) { helperBean ->
            // popup
            LoanHelpFragmentDialog(helperBean).show(parentFragmentManager, "HelpLoanDetail")
        }
        // ViewModel loading LiveData
        viewModel.liveLoanDetailLoading.observe(viewLifecycleOwner) { booleanValue ->
            mainViewModel.showLoader(booleanValue)
        }
        // Loan Detail Error LiveData
        viewModel.liveLoanDetailError.observe(viewLifecycleOwner) { stringId ->
            stopRefresh()
            // A detail error shows the message and leaves the screen for the loans menu, unlike a
            // helper error, which only shows a toast.
            showToast(stringId)
            findNavController().navigate(R.id.action_loanDetailFragmentV_to_loansMenuFragment)
        }
        // Loan Helper Error LiveData
        viewModel.liveLoanHelperError.observe(viewLifecycleOwner) { stringId ->
            showToast(stringId)
        }
    }

    private fun manageFooter(footerBean: Footer?) {
        // Only a LOGO_IMAGE footer is handled; any other type or a null footer leaves the image
        // untouched.
        if (footerBean?.type == IdentifierType.LOGO_IMAGE) {
            binding?.loanDetailSellaImage?.load(footerBean.imageURL)
            footerBean.height?.let { bottomImageHeight ->
                binding?.loanDetailSellaImage?.apply {
                    // The height arrives in dp and is scaled by screen density, e.g. 40 dp at
                    // density 2.75 gives 110 px; requestLayout is needed because the existing
                    // layoutParams are changed in place.
                    layoutParams?.height =
                        bottomImageHeight.dpToPx(resources.displayMetrics.density).toInt()
                    requestLayout()
                }
            }
        }
    }

    /**
     * The helper icon's action calls getHelper with the action parameter; the answer arrives
     * through liveHelperData, whose observer opens LoanHelpFragmentDialog.
     */
    private fun manageHeader(title: String?, helper: Right?) {
        binding?.loanDetailHypeappbar?.apply {
            this.title = title
            helper?.let {
                toolbarLayout?.menuAdHoc(
                    icon = it.icon!!,
                    action = {
                        viewModel.getHelper(helper.action?.parameter)
                    }
                )
            }
        }
    }

    private fun manageProgressBar(bodyDetailBean: BodyDetail) {
        val actualValue = bodyDetailBean.actualValue
        val maxValue = bodyDetailBean.maxValue
        // Progress is the share of maxValue reached, scaled to the bar's progressMax, e.g.
        // progressMax 100, actualValue 3 and maxValue 12 animate to 25; if either value is null
        // the bar stays at the 0 set by the detail observer.
        if (actualValue != null && maxValue != null) {
            binding?.loanDetailProgressBar
                ?.setProgressWithAnimation(
                    binding?.loanDetailProgressBar!!.progressMax * actualValue / maxValue
                )
        }

        // A zero actual value greys the amount text with cloudy_blue; no other branch sets its
        // colour here.
        if (actualValue == 0) {
            binding?.loanDetailProgressBarTextAmount?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.cloudy_blue
                )
            )
        }

        binding?.loanDetailProgressBarTextFirst?.text = bodyDetailBean.header
        binding?.loanDetailProgressBarTextAmount?.text = bodyDetailBean.body
        binding?.loanDetailProgressBarTextTotal?.text = bodyDetailBean.footer
    }

    /**
     * Positions 1 to 7 each fill one row with the entry's title on the left and its first item's
     * title on the right; position 0 and anything above 7 are ignored.
     */
    private fun manageRows(detailIndex: Int, bodyDetailBean: BodyDetail) {
        when (detailIndex) {
            1 -> {
                binding?.loanDetailRowStatus?.apply {
                    title = bodyDetailBean.title
                    right(
                        type = HypeDetailRow.Type.STANDARD,
                        text = bodyDetailBean.list?.get(0)?.title
                    )
                }
            }

            2 -> {
                binding?.loanDetailRowMonthPayment?.apply {
                    title = bodyDetailBean.title
                    right(
                        type = HypeDetailRow.Type.STANDARD,
                        text = bodyDetailBean.list?.get(0)?.title
                    )
                }
            }

            3 -> {
                // The next-debit row, like the payment-to-be-returned row below, is hidden when
                // its value is null or blank and shown again when a later refresh brings a value.
                if (!bodyDetailBean.list?.get(0)?.title.isNullOrBlank()) {
                    binding?.loanDetailRowNextDebit?.apply {
                        visibility = View.VISIBLE
                        title = bodyDetailBean.title
                        right(
                            type = HypeDetailRow.Type.STANDARD,
                            text = bodyDetailBean.list?.get(0)?.title
                        )
                    }
                } else {
                    binding?.loanDetailRowNextDebit?.visibility = View.GONE
                }
            }

            4 -> {
                if (!bodyDetailBean.list?.get(0)?.title.isNullOrBlank()) {
                    binding?.loanDetailRowPaymentToBeReturned?.apply {
                        visibility = View.VISIBLE
                        title = bodyDetailBean.title
                        right(
                            type = HypeDetailRow.Type.STANDARD,
                            text = bodyDetailBean.list?.get(0)?.title
                        )
                    }
                } else {
                    binding?.loanDetailRowPaymentToBeReturned?.visibility = View.GONE
                }
            }

            5 -> {
                binding?.loanDetailRowEndDebitDate?.apply {
                    title = bodyDetailBean.title
                    right(
                        type = HypeDetailRow.Type.STANDARD,
                        text = bodyDetailBean.list?.get(0)?.title
                    )
                }
            }

            6 -> {
                binding?.loanDetailRowTan?.apply {
                    title = bodyDetailBean.title
                    right(
                        type = HypeDetailRow.Type.STANDARD,
                        text = bodyDetailBean.list?.get(0)?.title
                    )
                }
            }

            7 -> {
                binding?.loanDetailRowTaeg?.apply {
                    title = bodyDetailBean.title
                    right(
                        type = HypeDetailRow.Type.STANDARD,
                        text = bodyDetailBean.list?.get(0)?.title
                    )
                }
            }
        }
    }

    /**
     * Makes the container visible (the next detail emission hides it again) and sets the bean's
     * action type to CUSTOM before passing it on; all three callbacks lead to the loans menu.
     */
    private fun showDisclaimer(disclaimerPageBean: DisclaimerPage) {
        binding?.loanDetailDisclaimerContainer?.isVisible = true
        disclaimerPageBean.action?.type = "CUSTOM"
        val disclaimer = GenericDisclaimerPage.getInstance(
            disclaimerPageBean,
            "",
            customSecondaryAction = {
                findNavController().navigate(R.id.action_loanDetailFragmentV_to_loansMenuFragment)
            },
            customAction = {
                findNavController().navigate(R.id.action_loanDetailFragmentV_to_loansMenuFragment)
            },
            navigationAction = {
                findNavController().navigate(R.id.action_loanDetailFragmentV_to_loansMenuFragment)
            }
        )
        // The disclaimer is placed in this fragment's container through its child fragment
        // manager and pushed on the back stack under its tag.
        childFragmentManager.beginTransaction().let { transaction ->
            binding?.loanDetailDisclaimerContainer?.let { container ->
                transaction.replace(container.id, disclaimer, GenericDisclaimerPage.TAG)
                    .addToBackStack(GenericDisclaimerPage.TAG)
                    .commit()
            }
        }
    }

    private fun showPromoBanner(bean: CrmGenericBean?) {
        // Both title and colour are required to draw the row; otherwise the banner is left as it
        // was.
        if (bean?.title == null || bean.color == null) {
            return
        }

        binding?.composeViewBanner?.let {
            it.setVisible(true)
        }
        // The ComposeView renders a HypeRowExpanded whose icon is resolved from the bean's icon
        // code and whose style comes from the bean's colour.
        binding?.composeViewBanner?.setContent {
            HypeRowExpanded(
                    icon = getImageFromCode(bean.icon),
                    title = bean.title!!,
                    subtitle = bean.body,
                    style = bean.color!!,
                    context = requireContext()
            )
        }
    }

    /**
     * Acts only while a pull-to-refresh is running; in the detail observer this runs before
     * manageHeader, so the cleared toolbar menu is rebuilt with the helper item.
     */
    private fun stopRefresh() {
        if (binding?.loanDetailRefreshLayout?.isRefreshing == true) {
            binding?.loanDetailRefreshLayout?.isRefreshing = false
            binding?.loanDetailHypeappbar?.toolbarLayout?.menu?.clear()
        }
    }
}
