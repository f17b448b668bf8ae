package it.hype.app.ui.fund_transfer.recurrent.detail

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.FragmentRecurrentFundTransferDetailBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.openPdf
import it.hype.app.util.pdfNameFormat
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.app.util.toEurFormat
import it.hype.app.util.permission.getWriteStoragePermission
import it.hype.core.model.util.toPrettyDate
import it.hype.core.model.vo.bonifico.PeriodicStatus

/**
 * The Fragment for displaying the details of a periodic fund transfer.
 * It observes data from the RecurrentFundTransferDetailViewModel and the MainActivityViewModel.
 * It also handles user interactions such as revocation, deletion, suspension, and activation of the transfer.
 * It allows the user to download the transfer receipt as a PDF.
 */
class RecurrentFundTransferDetailFragment : Fragment(), ViewBindingHolder<FragmentRecurrentFundTransferDetailBinding> by ViewBindingHolderImpl() {

    /**
     * The ViewModel for this fragment.
     * It is used to fetch the transfer details and handle the PDF download.
     */
    internal val viewModel by viewModels<RecurrentFundTransferDetailViewModel>()

    /**
     * The ViewModel for the main activity.
     * It is used to control the loading indicator.
     */
    private val mainViewModel by activityViewModels<MainActivityViewModel>()

    /**
     * The arguments passed to this fragment.
     * It contains the ID of the transfer to display.
     */
    internal val args by navArgs<RecurrentFundTransferDetailFragmentArgs>()

    /**
     * Stores the receipt URL while the storage permission is requested.
     */
    var documentUrl: String? = null
    /**
     * Shows a confirmation dialog that runs [action] when the positive button is pressed.
     */
    private fun alertDialog(
        title: String,
        message: String,
        positiveText: String,
        action: () -> Unit
    ) {
        val builder =
            AlertDialog.Builder(requireContext(), android.R.style.Theme_Material_Dialog_Alert)
        builder.setTitle(title)
        builder.setMessage(message)
        // The negative button has no action, so pressing it only closes the dialog and [action]
        // never runs.
        builder.setNegativeButton(R.string.annulla) { _, _ -> }
        builder.setPositiveButton(positiveText) { _, _ ->
            action.invoke()
        }
        builder.show()
    }

    /**
     * Sets up observers for the ViewModels.
     * It observes loading state, error messages, deletion success, status changes, fetched details, and downloaded PDF files.
     * Updates the UI based on the fetched data.
     */
    private fun liveObserve() {
        // Delegate loading indicator to the main activity.
        viewModel.loading.observe(viewLifecycleOwner) { mainViewModel.showLoader(it) }

        // Show error messages to the user.
        viewModel.liveError.observe(viewLifecycleOwner) {
            showToast(it)
        }

        // Navigate up when the transfer is successfully deleted.
        viewModel.deleteSuccessful.observe(viewLifecycleOwner) {
            // Leaves the screen once the transfer no longer exists.
            findNavController().navigateUp()
        }

        // Update chip visibility based on the transfer status.
        viewModel.liveStatus.observe(viewLifecycleOwner) { enumStatus ->
            binding?.activeChip?.setVisible(enumStatus == PeriodicStatus.SUSPENDED || enumStatus == PeriodicStatus.UNKNOWN)
            binding?.suspendChip?.setVisible(enumStatus == PeriodicStatus.ACTIVE)
            binding?.revokeChip?.setVisible(enumStatus != PeriodicStatus.REVOKED && enumStatus != PeriodicStatus.EXPIRED)
            binding?.deleteChip?.setVisible(enumStatus == PeriodicStatus.REVOKED || enumStatus == PeriodicStatus.EXPIRED)

            // Display the status in the UI.
            binding?.state?.right(
                type = HypeRow.Type.TEXTBLACK,
                amount = when (enumStatus) {
                    PeriodicStatus.REVOKED -> getString(R.string.revoked)
                    PeriodicStatus.ACTIVE -> getString(R.string.active2)
                    PeriodicStatus.INACTIVE -> getString(R.string.paused)
                    PeriodicStatus.SUSPENDED, PeriodicStatus.UNKNOWN -> getString(R.string.suspended)
                    PeriodicStatus.EXPIRED -> getString(R.string.expired2)
                }
            )
            // The liveDetail observer also sets this row's visibility from element.enumStatus, so
            // whichever observer fires last decides it.
            binding?.nextInstalment?.setVisible(enumStatus == PeriodicStatus.SUSPENDED || enumStatus == PeriodicStatus.REVOKED)
        }

        // Populate the UI with the fetched transfer details.
        viewModel.liveDetail.observe(viewLifecycleOwner) { (element, data) ->
            binding?.titleTop?.text = getString(R.string.to_, element.name)
            binding?.amount?.text = element.amount.toEurFormat()
            binding?.subtitle?.text = data
            binding?.reason?.note = element.causal
            binding?.category?.right(HypeRow.Type.TEXTBLACK, amount = getString(R.string.transfers))
            binding?.iban?.right(HypeRow.Type.TEXTBLACK, amount = element.iban)
            binding?.frequency?.right(HypeRow.Type.TEXTBLACK, amount = data)
            binding?.nextInstalment?.right(
                HypeRow.Type.TEXTBLACK,
                amount = toPrettyDate(element.nextExecutionDate)
            )
            binding?.nextInstalment?.setVisible(element.enumStatus == PeriodicStatus.SUSPENDED || element.enumStatus == PeriodicStatus.REVOKED)
            binding?.endDate?.right(
                HypeRow.Type.TEXTBLACK,
                amount = if (element.lastExecutionDate.isNullOrBlank()) getString(R.string.none)
                else toPrettyDate(element.lastExecutionDate)
            )
            binding?.pastInstalment?.right(
                HypeRow.Type.TEXTBLACK,
                amount = element.installmentNumber.toString()
            )

            // Handle receipt download action.
            context?.let {
                binding?.receipt?.right(
                    HypeRow.Type.TEXT_ICON,
                    amount = getString(R.string.scarica),
                    right = getHypeDrawable(R.drawable.icon_download, R.attr.blueAppText, it),
                    colorText = R.attr.blueAppText
                )

                binding?.receipt?.action = {
                    // On API 33 and above the receipt is downloaded right away with no runtime
                    // permission request. The file name there is built from the transfer id.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        viewModel.getPdf(
                            element.receipt,
                            "Recurrent_${element.id}.pdf"
                        )
                    } else {
                        // For older versions, check for write permission before downloading.
                        documentUrl = element.receipt
                        // The permission callback cannot receive the receipt URL, so it is kept in
                        // documentUrl until the result arrives.
                        askPermission.launch(getWriteStoragePermission())
                    }
                }
            }
        }

        // Open the downloaded PDF.
        viewModel.showPdf.observe(viewLifecycleOwner) {
            openPdf(it)
        }
    }

    /**
     * Launcher for the write storage permission request.
     * If permission is granted, it initiates the PDF download.
     */
    internal val askPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                viewModel.getPdf(
                    documentUrl.orEmpty(),
                    binding?.amount?.text.toString().pdfNameFormat()
                )
            } else showToast(R.string.no_possiamo_aprire_documento)
        }

    /**
     * Sets up click listeners for the action chips (activate, suspend, revoke, delete).
     * Each chip shows a confirmation dialog before executing the action.
     */
    private fun setChipAction() {
        binding?.activeChip?.setOnClickListener {
            alertDialog(
                getString(R.string.do_you_want_ri_active_title),
                getString(R.string.do_you_want_ri_active_subtitle),
                getString(R.string.ri_active)
            ) {
                // Every chip action uses the id from the navigation arguments, not the id in the
                // loaded detail.
                viewModel.riActivate(args.id)
            }
        }
        binding?.suspendChip?.setOnClickListener {
            alertDialog(
                getString(R.string.do_you_want_suspend_title),
                getString(R.string.do_you_want_suspend_subtitle),
                getString(R.string.suspend)
            ) {
                viewModel.pauseFundTransfer(args.id)
            }
        }
        binding?.revokeChip?.setOnClickListener {
            alertDialog(
                getString(R.string.do_you_want_revoke_title),
                getString(R.string.do_you_want_revoke_subtitle),
                getString(R.string.revoke)
            ) {
                viewModel.revoke(args.id)
            }
        }
        binding?.deleteChip?.setOnClickListener {
            alertDialog(
                getString(R.string.do_you_want_delete_title),
                getString(R.string.do_you_want_delete_subtitle),
                getString(R.string.btn_elimina)
            ) {
                viewModel.delete(args.id)
            }
        }
    }

    /**
     * Inflates the fragment's view and sets up the view binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        initBinding(FragmentRecurrentFundTransferDetailBinding.inflate(inflater), this)

    /**
     * Called when the view is created.
     * It sets up the app bar navigation and live observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        liveObserve()
        // Observers are attached before the load is requested, so the first results update the UI.
        viewModel.loadRecurrentDetail(args.id)
        // Chip listeners read args.id, not the loaded detail, so they can be set without waiting
        // for the load to finish.
        setChipAction()
    }
}
