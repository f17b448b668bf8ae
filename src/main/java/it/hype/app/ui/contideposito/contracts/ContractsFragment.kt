/*
 * Shows the contract documents to download and the clauses to flag, then starts signing. The
 * content comes from the navigation arguments: headers fill the titles, and two lazily built
 * adapters render document rows and checkbox rows. Tapping a document marks it read in the view
 * model, stores a download in `action` and asks for write permission, whose callback runs that
 * download. LiveData from the view model drive the loader, PDF opening, checkbox refresh, button
 * state and the move to the OTP or failure screen.
 */
package it.hype.app.ui.contideposito.contracts

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.CheckRow16Binding
import it.hype.app.databinding.FragmentDepositiContractsBinding
import it.hype.app.databinding.ReadUnreadLinkRowBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.contideposito.ContiOnBoardingFragment
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.browser
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.openPdf
import it.hype.app.util.ResultType
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.app.util.permission.androidWithDefaultWritePermission
import it.hype.app.util.permission.writeStoragePermission
import it.hype.core.model.vo.contideposito.ToBeAcceptedDoc
import it.hype.core.model.vo.contideposito.ToBeFlagged
import it.hype.core.repository.contideposito.ContiDepositoSession

class ContractsFragment :
    ContiOnBoardingFragment(),
    ViewBindingHolder<FragmentDepositiContractsBinding> by ViewBindingHolderImpl() {

    internal val viewModel by viewModels<ContractsViewModel>()
    private val mainViewModel by activityViewModels<MainActivityViewModel>()

    private val args by navArgs<ContractsFragmentArgs>()

    /**
     * Pending work for the permission callback. It starts as a no-op and each document tap
     * replaces it, so only the last tapped document's download runs when the answer arrives.
     */
    internal var action: () -> Unit = {}
    internal val writePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted || androidWithDefaultWritePermission)
            action()
        else
            showToast(R.string.no_possiamo_salvare_pdf, Toast.LENGTH_LONG)
    }

    private fun bindObservable() {
        with(viewModel) {
            loading.observe(viewLifecycleOwner) { mainViewModel.showLoader(it) }
            errorPdf.observe(viewLifecycleOwner) { showToast(R.string.error_download_pdf) }
            showPdf.observe(viewLifecycleOwner) { openPdf(it) }
            enableCheckbox.observe(viewLifecycleOwner) {
                // Only a `true` emission rebinds every checkbox row, so each re-reads
                // `areAllPDFRead()` and drops its disabled, faded look. A `false` emission changes
                // nothing.
                if (it) toBeFlaggedAdapter.notifyItemRangeChanged(0, toBeFlaggedAdapter.itemCount)
            }
            enableButton.observe(viewLifecycleOwner) { binding?.btnProsegui?.enableButton(it) }
            // Success opens the OTP step with the session's `processId`. Failure opens a KO result
            // screen with retry text.
            signSuccessful.observe(viewLifecycleOwner) { success ->
                findNavController().navigate(
                    if (success) {
                        ContractsFragmentDirections.toContiDepositoOtpFragment(ContiDepositoSession.processId)
                    } else {
                        ContractsFragmentDirections.toContiResult(
                            ResultType.KO,
                            getString(R.string.impossibile_eseguire_operazione),
                            getString(R.string.retry_later),
                            getString(R.string.back_to_deposit)
                        )
                    }
                )
            }
        }
    }

    private fun bindViews() {
        binding?.dowloadTitle?.text = args.contracts.downloadHeader?.title
        binding?.dowloadSubtitle?.text = args.contracts.downloadHeader?.description
        binding?.signTitle?.text = args.contracts.signHeader?.title
        binding?.signSubtitle?.text = args.contracts.signHeader?.description

        binding?.docsList?.adapter = toBeAcceptedAdapter
        binding?.checkboxesList?.adapter = toBeFlaggedAdapter
        // `orEmpty()` turns a missing list into an empty one, so that section simply shows no
        // rows.
        toBeAcceptedAdapter.updateData(args.contracts.toBeAcceptedDocs.orEmpty())
        toBeFlaggedAdapter.updateData(args.contracts.toBeFlagged.orEmpty())

        // Signing only starts the request. The outcome comes back through `signSuccessful`.
        binding?.btnProsegui?.actionBlueButton = {
            viewModel.sign()
        }
    }

    // region Adapters
    private val toBeAcceptedAdapter by lazy {
        // Built on first access in `bindViews`. Items are typed `Any`, and rows are bound by
        // class.
        GenericHypeAdapter.create<Any>()
            .register(R.layout.read_unread_link_row, ToBeAcceptedDoc::class.java) { doc, injector ->
                doc as ToBeAcceptedDoc
                val binding = ReadUnreadLinkRowBinding.bind(injector.holder.itemView)

                with(binding) {
                    title.text = doc.title
                    // Rows are recycled. The first bind saves the row's default link colours in
                    // `tag`, so a row once painted green by `setReadStatus` gets its original
                    // colour back when it shows an unread document.
                    if (link.tag == null) link.tag = link.textColors
                    link.text = doc.linkText
                    link.setTextColor(link.tag as ColorStateList)
                    readIcon.setVisible(false)
                    // Read state is looked up by title, so two documents with the same title share
                    // one read flag.
                    if (viewModel.pdfIsRead(doc.title)) setReadStatus(binding)
                    root.setOnClickListener {
                        // Only the first tap marks the document read. Every tap still requests
                        // permission and downloads.
                        if (!viewModel.pdfIsRead(doc.title)) {
                            viewModel.setRead(doc.title)
                            setReadStatus(binding)
                        }
                        // The download runs once the storage permission has been answered
                        action = { viewModel.getPdf(doc.pdfUrl.orEmpty(), doc.title + ".pdf") }
                        writePermission.launch(writeStoragePermission)
                    }
                }
            }
    }

    /**
     * Turns a row into its "seen" look: green link text, the seen label and a green pending icon.
     */
    private fun setReadStatus(binding: ReadUnreadLinkRowBinding) = with(binding) {
        link.setTextColor(ContextCompat.getColor(requireContext(), R.color.yoshi_green))
        link.text = getString(R.string.seen)
        readIcon.setVisible(true)
        readIcon.setImageDrawable(getHypeDrawable(R.drawable.icon_small_pending, R.color.yoshi_green))
    }

    private val toBeFlaggedAdapter by lazy {
        GenericHypeAdapter.create<Any>()
            .register(R.layout.check_row_16, ToBeFlagged::class.java) { flagged, injector ->
                flagged as ToBeFlagged
                val binding = CheckRow16Binding.bind(injector.holder.itemView)

                with(binding) {
                    // The title is coloured black over `[0, length)` before anything is appended.
                    // Because the span is EXCLUSIVE_EXCLUSIVE, it does not grow over text appended
                    // later. The blue span starts at the title length. Example: title "Accetto"
                    // (7) plus link "Leggi" gives length 13, black 0–7 and blue 7–13, covering the
                    // newline and the link.
                    text.text = SpannableStringBuilder().apply {
                        append(flagged.title)
                        setSpan(
                            ForegroundColorSpan(getColorFromAttr(R.attr.blackText, requireContext())),
                            0,
                            length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        flagged.linkText?.let { if (it.isNotBlank()) append("\n" + it) }
                        setSpan(
                            ForegroundColorSpan(getColorFromAttr(R.attr.blueAppText, requireContext())),
                            flagged.title?.length ?: 0,
                            length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // Every checkbox row stays disabled at 0.4 alpha until all documents are read.
                    // The view model's `enableCheckbox` then triggers the rebind that enables the
                    // rows.
                    val enabled = viewModel.areAllPDFRead()
                    root.isEnabled = enabled
                    check.isEnabled = enabled
                    text.isEnabled = enabled
                    text.alpha = if (enabled) 1f else 0.4f
                    check.alpha = if (enabled) 1f else 0.4f

                    text.setOnClickListener {
                        // A tap on the text opens the URL in the browser only when `pdfUrl` is
                        // present and not blank.
                        flagged.pdfUrl?.takeIf { it.isNotBlank() }?.let { browser(requireActivity(), it) }
                    }
                    // Only the checked state is passed on, not which row changed.
                    check.setOnCheckedChangeListener { _, isChecked ->
                        viewModel.checkRows(isChecked)
                    }
                }
            }
    }
    // endregion

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDepositiContractsBinding.inflate(inflater)
        return initBinding(binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's navigation icon goes through the base class's `onBack()`.
        binding?.hypeappbar?.setNavigationOnClickListener {
            onBack()
        }

        // Tracked each time the view is created, so returning to this screen tracks it again.
        HypeMixPanel.track("CONTI_DEPOSITO_RECAP")

        // Hands the view model the number of checkbox rows and documents, each 0 when its list is
        // missing. This runs before the rows are bound or observed.
        viewModel.setLimitCheck(
            args.contracts.toBeFlagged.orEmpty().size,
            args.contracts.toBeAcceptedDocs.orEmpty().size
        )

        // The adapters are attached and filled before observers start, so the first
        // `enableCheckbox` refresh finds the rows in place.
        bindViews()
        bindObservable()
    }
}
