/*
 * Shows a loan screen built from data the view model loads for the navigation argument, and swaps
 * the action buttons for a disclaimer page when a footer button is tapped. bindObservable starts
 * the load and wires each LiveData: content goes through manageHeader, manageBody and
 * manageFooter, and loading flags go to the activity-scoped loader. A load error leaves the
 * screen. Footer clicks track an event and request a disclaimer, which showDisclaimer places in a
 * child fragment, while both back presses and the app bar icon navigate up.
 */
package it.hype.app.ui.loan.personal.spc

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.databinding.FragmentLoanSpcBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.dpToPx
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.load
import it.hype.app.util.showToast
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.Footer
import it.hype.core.model.vo.TrackDictionary
import it.hype.core.model.vo.loans.Body
import it.hype.core.model.vo.loans.Header
import it.hype.core.model.vo.movement.IdentifierType

/**
 * binding is read with safe calls throughout, so a view access while it is null does nothing
 * instead of throwing.
 */
class LoanSpcFragment : Fragment(),
    ViewBindingHolder<FragmentLoanSpcBinding> by ViewBindingHolderImpl() {

    private val viewModel: LoanSpcViewModel by viewModels()
    /**
     * Scoped to the activity, so showLoader drives the loader shared with the hosting activity
     * rather than one owned by this screen.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val args: LoanSpcFragmentArgs by navArgs()


    private fun bindObservable(){
        // The request goes out before the observers below attach; LiveData still hands an observer
        // its latest value when observation starts, so an early result is not lost.
        viewModel.getScp(args.loanSpc)
        viewModel.liveLoanSpcData.observe(viewLifecycleOwner){
            binding?.loanSpcHypeappbar?.title = it.title
            // Each new content value restores the buttons and hides the disclaimer container,
            // undoing what showDisclaimer set.
            binding?.loanSpcButtonContainer?.visibility = View.VISIBLE
            binding?.loanSpcDisclaimerContainer?.visibility = View.GONE
            manageHeader(it.header)
            manageBody(it.body)
            manageFooter(it.footer)
        }
        viewModel.emitDisclaimerData.observe(viewLifecycleOwner){
            showDisclaimer(it)
        }
        viewModel.liveLoanSpcLoading.observe(viewLifecycleOwner){
            mainViewModel.showLoader(it)
        }
        viewModel.liveLoanSpcError.observe(viewLifecycleOwner){
            showToast(it)
            // A failed load shows its message and then leaves this screen, since there is no
            // content to display.
            findNavController().navigateUp()
        }
        viewModel.liveLoanDisclaimerError.observe(viewLifecycleOwner){
            showToast(it)
        }
    }


    private fun manageBody(body: List<Body?>?) {
        // Items are placed by list position: descriptions only at 0 and 3, rows only at 1 and 2.
        // Items of those types at other positions, and any null or other type, are skipped.
        body?.forEachIndexed { index, it ->
            when (it?.type) {
                IdentifierType.DESCRIPTION -> {
                    manageDescription(index, it)
                }
                IdentifierType.ROW -> {
                    manageRow(index, it)
                }
                IdentifierType.LOGO_IMAGE -> {
                    binding?.loanSpcSellaImage?.load(it.imageURL)
                    it.height?.let { height ->
                        binding?.loanSpcSellaImage?.apply {
                            // The item's height is passed through dpToPx with the screen density
                            // before being set, and requestLayout applies the new size.
                            layoutParams?.height = height.dpToPx(resources.displayMetrics.density).toInt()
                            requestLayout()
                        }
                    }
                }
                else -> {}
            }
        }
    }

    private fun manageDescription(index: Int, body: Body) {
        // Opens the first href's value with ACTION_VIEW. The span is built for every description
        // but attached only at index 3.
        val clickableInformativa: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(body.hrefs?.get(0)?.value)
                activity?.startActivity(intent)
            }
        }
        if (index == 0) {
            binding?.loanSpcFirstDescription?.text = body.description
        }
        if (index == 3) {
            val prefix = body.description
            val sp = SpannableStringBuilder(prefix).apply {
                // Measured before appending, so the spans cover exactly the appended title. For a
                // description "Read" and title "policy", the text is "Read policy", length 11, and
                // both spans run from 5 to 11. With no title the length is 0 and the spans are
                // empty.
                val titleLength = body.hrefs?.get(0)?.title?.length ?: 0
                append(" ")
                append(body.hrefs?.get(0)?.title ?: "")
                setSpan(
                    clickableInformativa,
                    length - titleLength,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(requireContext(), R.color.blue_app)
                    ),
                    length - titleLength,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding?.loanSpcSecondDescription?.text = sp
            binding?.loanSpcSecondDescription?.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun manageFooter(footer: List<Footer?>?) {
        // With two items, the first goes to the not-link button and the second to the accent link
        // button. With one item, only the link button is shown. Any other size leaves the buttons
        // unchanged.
        if (footer?.size == 2) {
            binding?.loanSpcHypeNotLinkAccount?.let { button ->
                footer[0].let {
                    button.visibility = View.VISIBLE
                    button.setText(it?.title)
                    button.setOnClickListener { _ ->
                        onButtonClick(it?.action?.parameter, it?.action?.trackEvent, it?.action?.trackDictionary)
                    }
                }
            }

            binding?.loanSpcHypeLinkAccount?.let { button ->
                footer[1].let {
                    button.visibility = View.VISIBLE
                    button.setText(it?.title)
                    button.background = getHypeDrawable(
                        R.drawable.button_accent_background,
                        it?.color ?: ""
                    )
                    button.setOnClickListener { _ ->
                        onButtonClick(it?.action?.parameter, it?.action?.trackEvent, it?.action?.trackDictionary)
                    }
                }

            }
        } else if (footer?.size == 1) {
            // Hidden explicitly because only the single accent button applies to a one-item
            // footer.
            binding?.loanSpcHypeNotLinkAccount?.visibility = View.GONE
            binding?.loanSpcHypeLinkAccount?.let { button ->
                footer[0].let {
                    button.visibility = View.VISIBLE
                    button.setText(it?.title)
                    button.background = getHypeDrawable(
                        R.drawable.button_accent_background,
                        it?.color ?: ""
                    )
                    button.setOnClickListener { _ ->
                        onButtonClick(it?.action?.parameter, it?.action?.trackEvent, it?.action?.trackDictionary)
                    }
                }
            }
        }
    }

    private fun manageHeader(header: List<Header?>?) {
        // Each header overwrites the subtitle, so the last title wins, and an empty or null list
        // leaves it unchanged.
        header?.forEach {
            binding?.loanSpcSubtitle?.text = it?.title
        }
    }

    private fun manageRow(index: Int, row: Body?) {
        if (index == 1) {
            binding?.loanSpcFirstRow?.text = "\u2022 " + row?.title
        }
        if (index == 2) {
            binding?.loanSpcSecondRow?.text = "\u2022 " + row?.title
        }
    }

    /**
     * Tracking comes first. The disclaimer result returns through emitDisclaimerData to
     * showDisclaimer, and a failure only shows a toast.
     */
    private fun onButtonClick(parameter: String?, trackEvent: String?, trackDictionary: TrackDictionary?) {
        HypeMixPanel.track(trackEvent, trackDictionary?.toMap())
        viewModel.getDisclaimer(parameter)
    }

    private fun showDisclaimer(data: DisclaimerPage) {
        binding?.loanSpcDisclaimerContainer?.visibility = View.VISIBLE
        binding?.loanSpcButtonContainer?.visibility = View.GONE
        // replace swaps out any disclaimer already in the container, so repeated taps do not stack
        // pages.
        val disclaimer = GenericDisclaimerPage.getInstance(data, "")
        // The disclaimer page is placed into this fragment's container through its child
        // fragment manager, tagged with GenericDisclaimerPage.TAG.
        childFragmentManager.beginTransaction().apply {
            replace(binding?.loanSpcDisclaimerContainer!!.id, disclaimer, GenericDisclaimerPage.TAG)
            commit()
        }
    }

    /**
     * Inflates with the fragment's own layoutInflater and hands the binding to initBinding
     * together with this fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = initBinding(
        FragmentLoanSpcBinding.inflate(layoutInflater), this
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindObservable()
        // Registered against viewLifecycleOwner, so the callback is removed when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)

        binding?.loanSpcHypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * Enabled from creation, so while the view exists a back press always navigates up instead of
     * using the default handling.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().navigateUp()
        }
    }
}
