/*
 * Shows the detail screen for one recurring transfer, identified by the id in the navigation
 * arguments. onStart asks the view model to load the detail, and the dettaglio observer fills the
 * fields, stores the status and document URL, rebuilds the toolbar action and copies the transfer
 * into SessionBonifico before the edit action navigates to the amount screen. The stored status
 * decides which actions the bottom sheet offers, and each action asks for confirmation before
 * calling the view model. Tapping the PDF icon requests the write permission; the result triggers
 * getPdf, and the showPdf observer opens the file in an external viewer through FileProvider.
 */
package it.hype.app.ui.bonifico.periodico.dettaglio

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.dls.bottomsheet.BottomItem
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.components.dls.bottomsheet.LeftView
import it.hype.app.components.dls.bottomsheet.RightView
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.databinding.FragmentBonPerMovementLayoutBinding
import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.permission.androidWithDefaultWritePermission
import it.hype.app.util.pdfNameFormat
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.app.util.toEurFormat
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.bonifico.BonificoType
import it.hype.core.model.vo.bonifico.CheckDateBean
import it.hype.core.model.vo.bonifico.PeriodicStatus
import java.text.SimpleDateFormat

class BonificiRicorrentiMovement : Fragment(R.layout.fragment_bon_per_movement_layout) {

    private var binding: FragmentBonPerMovementLayoutBinding? = null
    /**
     * Read lazily on first use; with no arguments it falls back to an empty string, which is then
     * passed to the view model calls unchanged.
     */
    private val id: String by lazy { arguments?.let { BonificiRicorrentiMovementArgs.fromBundle(it).id } ?: "" }
    private val viewModel by viewModels<DettaglioBonificiRicorrentiViewModel>()
    /**
     * Holds only the most recently created sheet; each tap builds a new one and overwrites it.
     */
    var bottomSheet: HypeBottomSheet? = null
    /**
     * Stays null until the first detail arrives; null is not ACTIVE, so until then the sheet
     * offers reactivation.
     */
    private var status: PeriodicStatus? = null
    /**
     * Set by the detail observer and read when the permission result arrives, so it holds the URL
     * of the last loaded detail.
     */
    private var documentUrl: String? = null
    val askPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            // From Android 10 the write permission is not needed for the download
            if (isGranted || androidWithDefaultWritePermission) {
                // The PDF name is derived from the amount text shown on screen, and a null URL is
                // passed as an empty string.
                viewModel.getPdf(
                    documentUrl.orEmpty(),
                    binding?.amount?.text.toString().pdfNameFormat()
                )
            } else showToast(R.string.no_possiamo_aprire_documento, Toast.LENGTH_LONG)
        }

    /**
     * The negative button only dismisses the dialog, so action runs only after the user confirms
     * with the positive button.
     */
    private fun alertDialog(
        title: String,
        subtitle: String,
        positiveButton: String,
        action: () -> Unit
    ) {
        AlertDialog.Builder(requireContext(), android.R.style.Theme_Material_Dialog_Alert)
            .setTitle(title)
            .setMessage(subtitle)
            .setNegativeButton(R.string.annulla) { _, _ -> }
            .setPositiveButton(positiveButton) { _, _ -> action() }
            .show()
    }

    /**
     * Built on every tap so the choice reflects the latest status; the returned list always has
     * two entries, the status action and then delete.
     */
    fun listBottomItem() : List<BottomItem>{
        val right = RightView(HypeRow.Type.ICON, resource = R.drawable.ic_semi_arrowdx)
        // Each item copies this shared left view and swaps in its own icon, keeping the same
        // circular background.
        val left = LeftView(resource = R.drawable.arrowdx, background = R.drawable.circle_spyro_alpha_20)
        val delete =
            BottomItem("Elimina", left = left.copy(resource = R.drawable.icon_trash), right = right, action = {
                alertDialog(
                    title = "Vuoi eliminare il pagamento periodico?",
                    subtitle = "Il tuo pagamento periodico verrà eliminato definitivamente.",
                    positiveButton = "Elimina",
                ) { viewModel.delete(id) }
            })

        val edit = BottomItem("Modifica", left = left.copy(resource = R.drawable.icon_modifica_profilo), right = right, action = {
            findNavController().navigate(BonificiRicorrentiMovementDirections.actionBonificiRicorrentiMovementToBonificoAmountFragment())
        })

        val pause =
            BottomItem("Metti in pausa", left = left.copy(resource = R.drawable.icon_pausa), right = right, action = {
                alertDialog(
                    title = "Vuoi sospendere il pagamento periodico?",
                    subtitle = "Il tuo pagamento periodico verrà messo in pausa. Potrai riattivarlo in qualsiasi momento.",
                    positiveButton = "Sospendi"
                ) { viewModel.pauseBonifico(id) }
            })

        val active = BottomItem("Riattiva bonifico", left = left.copy(resource = R.drawable.icon_play), right = right, action = {
            alertDialog(
                title = "Vuoi riattivare il pagamento periodico?",
                subtitle = "Il tuo pagamento periodico verrà riattivato. Potrai disattivarlo in qualsiasi momento.",
                positiveButton = "Riattiva"
            ) { viewModel.riActivate(id) }

        })

        // For example, status ACTIVE gives [Metti in pausa, Elimina], while SUSPENDED, INACTIVE or
        // a still-null status gives [Riattiva bonifico, Elimina].
        return listOf(if (status == PeriodicStatus.ACTIVE) pause else active, delete)
    }

    /**
     * Turns a year-month-day string into day, full month name and year in hypeLocale; input in
     * another pattern makes parse throw a ParseException.
     */
    private fun toPrettyDate(date: String): String {
        val formatTech = SimpleDateFormat("yyyy-MM-dd", hypeLocale)
        val formatPretty = SimpleDateFormat("dd MMMM yyyy", hypeLocale)
        return formatPretty.format(formatTech.parse(date)!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is kept so the observers can reach the views, and onDestroyView clears it so
        // the destroyed view hierarchy is not retained.
        return FragmentBonPerMovementLayoutBinding.inflate(inflater).let {
            binding = it
            it.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the fragment becomes visible, including on return from the edit flow, so
        // the detail and SessionBonifico are refreshed.
        viewModel.loadDettaglioRicorrente(id)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.let { hypeAppBar ->
            hypeAppBar.toolbarLayout?.navigationIcon =
                getHypeDrawable(R.drawable.icon_left_arrow, R.color.white)
            hypeAppBar.setNavigationOnClickListener { findNavController().popBackStack() }
        }
        binding?.state?.setOnClickListener {
            bottomSheet = this.let { it1 -> HypeBottomSheet(it1.requireContext(), listBottomItem()) }.also {
                it?.showBottomSheetDialog()
            }
        }
        binding?.category?.setText("Varie")
        // The loader is looked up on the root view by id rather than through the binding.
        viewModel.loading.observe(viewLifecycleOwner) { view.findViewById<View>(R.id.loader_view).setVisible(it) }
        viewModel.error.observe(viewLifecycleOwner) { showToast(R.string.errore_generico) }
        viewModel.dettaglio.observe(viewLifecycleOwner) {
            binding?.amount?.setText(it.amount.toEurFormat())
            binding?.stateText?.setText(
                when (it.enumStatus) {
                    PeriodicStatus.ACTIVE -> "Attivo"
                    PeriodicStatus.SUSPENDED -> "Sospeso"
                    PeriodicStatus.REVOKED -> "Revocato"
                    PeriodicStatus.INACTIVE -> "In pausa"
                    else -> ""
                }
            )
            // Stored so listBottomItem can choose between pause and reactivate when the sheet is
            // opened later.
            status = it.enumStatus
            binding?.stateText?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (it.enumStatus == PeriodicStatus.ACTIVE) R.color.dark_blue_grey else R.color.pale_orange
                )
            )
            binding?.state?.isClickable = it.enumStatus != PeriodicStatus.REVOKED
            binding?.arrow?.setVisible(it.enumStatus != PeriodicStatus.REVOKED)

            // The observer runs on every emission, so the menu is cleared first to keep a single
            // edit icon instead of adding one each time.
            binding?.hypeappbar?.toolbarLayout?.menu?.clear()
            binding?.hypeappbar?.toolbarLayout?.let { toolbar ->
                toolbar.menuAdHoc(
                    icon = getHypeDrawable(
                        R.drawable.icon_edit,
                        if (it.enumStatus != PeriodicStatus.REVOKED) R.color.white else R.color.dark_blue_grey
                    )
                ) {
                    // A revoked transfer keeps the icon, greyed out, but tapping it opens nothing.
                    if (it.enumStatus != PeriodicStatus.REVOKED) {
                        bottomSheet = this.let { it1 -> HypeBottomSheet(it1.requireContext(), listBottomItem()) }.also {
                            it?.showBottomSheetDialog()
                        }
                    }

                }
            }
            binding?.causaleText?.setText(it.causal)
            binding?.beneficiarioText?.setText(it.name)
            binding?.ibanText?.setText(it.iban)
            binding?.frequenzaText?.setText(it.recurrency.msg)
            binding?.nextText?.setText(toPrettyDate(it.nextExecutionDate))
            // When there is no last execution date the end field shows "Nessuna".
            binding?.endText?.setText(it.lastExecutionDate?.let { x -> toPrettyDate(x) } ?: "Nessuna")
            binding?.effettuatiText?.setText(it.nrata.toString())
            documentUrl = it.documentUrl
            // The listener is set again on each emission; it only requests the permission, and the
            // download itself starts in the askPermission callback.
            binding?.pdfIcon?.setOnClickListener {
                askPermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            // Clearing first means no value from a previously viewed transfer survives; endingDate
            // in particular is set only when a last execution date exists.
            SessionBonifico.clear()
            SessionBonifico.type = BonificoType.PERIODICO
            SessionBonifico.amount = it.amount.toString()
            SessionBonifico.causal = it.causal
            SessionBonifico.name = it.name
            SessionBonifico.iban = it.iban
            it.lastExecutionDate?.let { date -> SessionBonifico.endingDate = CheckDateBean(date) }
            SessionBonifico.dataAccredito = CheckDateBean(it.nextExecutionDate)
            SessionBonifico.frequency = it.recurrency
        }

        // Each emitted file is exposed through a content Uri from FileProvider, with the authority
        // built from the package name plus ".provider".
        viewModel.showPdf.observe(viewLifecycleOwner) { file ->
            try {
                // Create a Uri for the file using FileProvider
                val uri = FileProvider.getUriForFile(
                    requireContext(),
                    activity?.packageName.toString() + ".provider",
                    file
                )

                // Create an intent to open the PDF file
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(uri, "application/pdf")
                    // Assigning flags replaces any earlier value, so the read grant is added
                    // afterwards with addFlags; without it the viewer could not read the content
                    // Uri.
                    flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }

                // Start the intent to open the PDF
                startActivity(intent)

            } catch (e: ActivityNotFoundException) {
                // Handle the case where no PDF viewer is installed
                showToast(R.string.no_activity_to_open_pdf, Toast.LENGTH_LONG)
            }
        }
    }

}
