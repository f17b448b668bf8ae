/*
 * Runs the consent step of deposit-account onboarding, with all content read from the `consents`
 * navigation argument. It shows the header texts, a pre-contractual PDF download row and the
 * declarations as checkbox rows in a RecyclerView. Each document tap stores a deferred lambda in
 * the shared `action` field and then asks for the write-storage permission. The permission
 * callback runs that lambda. Checkbox changes, the continue button and the view model's LiveData
 * together drive row enabling, the loader, the PDF display and navigation onward or to an error
 * result.
 */
package it.hype.app.ui.contideposito.infoconsensi

import android.content.BroadcastReceiver
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.CheckRow16Binding
import it.hype.app.databinding.FragmentInfoConsensiContiBinding
import it.hype.app.databinding.ReadUnreadLinkRow2Binding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.contideposito.ContiOnBoardingFragment
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.ResultType
import it.hype.app.util.downloadManager
import it.hype.app.util.fromHtml
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.openPdf
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.app.util.permission.androidWithDefaultWritePermission
import it.hype.app.util.permission.writeStoragePermission
import it.hype.core.model.vo.contideposito.Declaration
import it.hype.core.repository.contideposito.ContiDepositoSession

/**
 * Binding access is delegated to a `ViewBindingHolderImpl`. The binding is nullable, so every use
 * in this class goes through safe calls.
 */
class InfoConsensiFragment : ContiOnBoardingFragment(), ViewBindingHolder<FragmentInfoConsensiContiBinding> {
    //region variables
    private val viewBindingHolder = ViewBindingHolderImpl<FragmentInfoConsensiContiBinding>()
    override val binding: FragmentInfoConsensiContiBinding? get() = viewBindingHolder.binding
    override fun initBinding(
        binding: FragmentInfoConsensiContiBinding,
        fragment: Fragment,
        onBound: (FragmentInfoConsensiContiBinding) -> Unit
    ): View {
        return viewBindingHolder.initBinding(binding, fragment, onBound)
    }

    private val viewModel by viewModels<InfoConsensiViewModel>()
    private val mainViewModel by activityViewModels<MainActivityViewModel>()
    private val args by navArgs<InfoConsensiFragmentArgs>()
    /**
     * Set by the download started from the pre-contractual row and unregistered in
     * `onDestroyView`. It stays null if no download was started.
     */
    internal var broadcastReceiver: BroadcastReceiver? = null
    //endregion

    //region ui handling
    private var action : () -> Unit = {}
    /**
     * Registered as a field initializer, as the Activity Result API requires registration before
     * the fragment is created. The stored `action` runs when permission is granted or when
     * `androidWithDefaultWritePermission` is true. Otherwise only a toast is shown, and the lambda
     * stays stored until the next tap replaces it.
     */
    private val writePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it || androidWithDefaultWritePermission) action() else
            showToast(R.string.no_possiamo_salvare_pdf, Toast.LENGTH_LONG)
    }
    /**
     * Lazy because the row binder uses `requireContext()` and the view model, which are only
     * usable once the fragment is attached. Only `Declaration` items are registered for the
     * `check_row_16` layout.
     */
    private val checksAdapter by lazy {
        GenericHypeAdapter.create<Any>().register(
            R.layout.check_row_16, Declaration::class.java
        ){ dataModel, helper ->
            val declaration = dataModel as Declaration
            with(CheckRow16Binding.bind(helper.holder.itemView)) {
                with(SpannableStringBuilder()) {
                    append(declaration.title)
                    setSpan(ForegroundColorSpan(getColorFromAttr(R.attr.blackText, requireContext())), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // The blue span starts at the title's length once the link text is removed,
                    // and it ends at the end of the title. Example: title "Accetto la privacy"
                    // with modalLink "privacy" gives "Accetto la " (11 chars), so chars 11 to 18
                    // turn blue. When both links are null, nothing is removed, the start equals
                    // the length, and the span is empty.
                    setSpan(ForegroundColorSpan(getColorFromAttr(R.attr.blueAppText, requireContext())),
                            declaration.title?.replace(declaration.modalLink ?: declaration.fileLink ?: "", "")?.length ?: 0,
                            length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    text.text = this
                }
                // A null `enableCheckbox` is handled like false: the text, checkbox and row are
                // disabled and dimmed to 40% alpha.
                viewModel.enableCheckbox.value?.let {
                    text.isEnabled = it
                    check.isEnabled = it
                    root.isEnabled = it
                    text.alpha = if (it) 1f else .4f
                    check.alpha = if (it) 1f else .4f
                } ?: run {
                    text.isEnabled = false
                    check.isEnabled = false
                    root.isEnabled = false
                    text.alpha = .4f
                    check.alpha = .4f
                }
                // A modal takes precedence over a file. With neither, the tap does nothing and no
                // permission is requested. A modal opens by navigation, yet it still waits for the
                // permission callback.
                text.setOnClickListener {
                    if (declaration.modal != null) {
                        action = {
                            findNavController().navigate(InfoConsensiFragmentDirections.toPdf7Fragment(declaration.modal))
                        }
                    } else if (declaration.file != null) {
                        action = {
                            if (declaration.fileLink == "informativa sul trattamento dei dati personali") {
                                HypeMixPanel.track("CONTI_DEPOSITO_DETTAGLIO_PRIVACY")
                            }
                            viewModel.getPdf(declaration.file ?: "", "${declaration.fileLink}.pdf")
                        }
                    } else return@setOnClickListener
                    writePermission.launch(writeStoragePermission)
                }
                // The listener passes only the new checked state, not which declaration changed.
                check.setOnCheckedChangeListener { _, isChecked ->
                    viewModel.checkRows(isChecked)
                }
            }
        }
    }
    //endregion

    //region lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return initBinding(
            FragmentInfoConsensiContiBinding.inflate(inflater), this
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Any exception from unregistering, for example when no download registered a
            // receiver, is printed instead of crashing the view teardown.
            activity?.unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.setNavigationOnClickListener {
            onBack()
        }

        // Tied to `viewLifecycleOwner`, so the back callback is removed when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)

        bindViews()
        //recyclerview
        binding?.consensi?.adapter = checksAdapter
        //recyclerview data
        checksAdapter.updateData(args.consents.sections?.ack?.body?.declarations ?: listOf())
        //checker
        viewModel.setLimitCheck(args.consents.sections?.ack?.body?.declarations?.size ?: 0)
        //continue
        binding?.btnProsegui?.actionBlueButton = {
            viewModel.saveConsents(ContiDepositoSession.processId ?: "")
        }
        //observe
        liveObserve()
        // Called after `liveObserve()`, so the `enableButton` observer is already attached when
        // the initial state is computed.
        viewModel.checkEnableButton()
        viewModel.enableCheckbox.observe(viewLifecycleOwner) {
            // Rebinds every row so the enabled and alpha logic in the binder reflects the new
            // value.
            checksAdapter.notifyDataSetChanged()
        }
    }
    //endregion

    //region setup ui
    private fun bindViews() {
        binding?.description?.text = args.consents.sections?.download?.header?.description?.fromHtml()
            .toString().removeSuffix("\n\n")
        binding?.dichiarazioni?.text = args.consents.sections?.ack?.header?.title?.fromHtml()
            .toString().removeSuffix("\n\n")
        //download pre-contractual info
        binding?.infoPrecontrattuale?.apply {
            // The row is inflated without a parent and then added by hand to the
            // `infoPrecontrattuale` container. The click listener below is set on that container,
            // not on the row.
            ReadUnreadLinkRow2Binding.inflate(LayoutInflater.from(requireContext())).apply {
                addView(root)
                title.text = args.consents.sections?.download?.body?.toBeDownloaded?.fitd?.title?.fromHtml()
                subtitle.text = args.consents.sections?.download?.body?.toBeDownloaded?.fitd?.subtitle?.fromHtml()
                // The initial link state comes from the view model, so a PDF already marked as
                // seen shows as downloaded.
                setReadStatus(this, viewModel.isPdfRead())
                setOnClickListener {
                    action = {
                        broadcastReceiver = context?.downloadManager(
                            "FITD.pdf",
                            args.consents.sections?.download?.body?.toBeDownloaded?.fitd?.file ?: ""
                        ) {
                            showToast(R.string.scaricato)
                            openPdf(it)
                            viewModel.pdfSeen()
                            setReadStatus(this, true)
                        }
                    }
                    writePermission.launch(writeStoragePermission)
                }
            }
        }
    }

    /**
     * Read state shows green "scaricato" text with the icon visible. Unread state only resets the
     * text and colour and leaves the icon's visibility unchanged.
     */
    private fun setReadStatus(binding: ReadUnreadLinkRow2Binding, isRead: Boolean) {
        if (isRead) {
            with(requireContext()) {
                binding.link.setTextColor(
                    ContextCompat.getColor(this, R.color.yoshi_green)
                )
                binding.link.text = getString(R.string.scaricato)
                binding.readIcon.setVisible(true)
                binding.readIcon.setImageDrawable(
                    getHypeDrawable(R.drawable.icon_small_pending, R.color.yoshi_green)
                )
            }
        } else {
            with(TypedValue()) {
                // Resolves the theme colour attribute, following references. `data` then holds the
                // colour int passed to `setTextColor`.
                requireContext().theme.resolveAttribute(R.attr.blueAppText, this, true)
                binding.link.text = getString(R.string.scarica)
                binding.link.setTextColor(this.data)
            }
        }
    }
    //endregion

    //region live observe
    private fun liveObserve() {
        // Loading state is forwarded to the activity-level loader.
        viewModel.loading.observe(viewLifecycleOwner, mainViewModel::showLoader)
        viewModel.error.observe(viewLifecycleOwner) {
            // Any error emission navigates to a KO result screen with the emitted message.
            findNavController().navigate(InfoConsensiFragmentDirections.toContiResult(
                ResultType.KO, getString(R.string.errore_rete), it, getString(R.string.ok)
            ))
        }
        // Any emission counts as success and moves on to the profession question screen.
        viewModel.consentsOk.observe(viewLifecycleOwner) {
            findNavController().navigate(InfoConsensiFragmentDirections.toQaProfessionFragment())
        }
        viewModel.showPdf.observe(viewLifecycleOwner) { openPdf(it) }
        viewModel.enableButton.observe(viewLifecycleOwner) { binding?.btnProsegui?.enableButton(it) }
    }
    //endregion
}
