/*
 * Lists the documents of one deposit account and downloads and opens a tapped one as a PDF.
 * onViewCreated wires the toolbar and list, asks the view model for documents by the navigation
 * argument accountId, then observes its loading, error, document and PDF streams. A row tap stores
 * a download call in action and requests the write-storage permission. The permission callback
 * then runs that stored call, or shows a toast instead.
 */
package it.hype.app.ui.contideposito.document

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.FragmentDepositDocsBinding
import it.hype.app.databinding.FundTypeRowBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.openPdf
import it.hype.app.util.showToast
import it.hype.app.util.permission.getAndroidWithDefaultWritePermission
import it.hype.app.util.permission.getWriteStoragePermission
import it.hype.core.model.vo.contideposito.Document

class DepositDocumentFragment : Fragment(), ViewBindingHolder<FragmentDepositDocsBinding> by ViewBindingHolderImpl() {

    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val viewModel: DepositDocumentViewModel by viewModels()
    private val args: DepositDocumentFragmentArgs by navArgs()

    // Runs once the write permission request has been answered
    private var action: () -> Unit = {}

    /**
     * Registered as a property initializer so it exists before the fragment starts, which
     * registerForActivityResult requires.
     */
    private val writePermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { state ->
            if (!state && !getAndroidWithDefaultWritePermission()) {
                showToast(R.string.no_possiamo_salvare_pdf, Toast.LENGTH_LONG)
            } else {
                action()
            }
        }

    private val rowAdapter: GenericHypeAdapter<Document> by lazy {
        GenericHypeAdapter.create<Document>().register(R.layout.fund_type_row, Document::class.java) { data, injector ->
            val item = data as Document
            val row = FundTypeRowBinding.bind(injector.holder.itemView).root
            row.title = item.title
            row.subtitle = item.subtitle
            row.left(drawable = getHypeDrawable(item.icon, R.attr.spyroIcon, requireContext()), background = R.drawable.circle_spyro_alpha_20)
            row.setOnClickListener {
                // Rows with an empty uri ignore taps.
                if (item.uri.isNotEmpty()) {
                    // The file name is the title plus ".pdf", so a title of "Contract" gives
                    // "Contract.pdf".
                    action = { viewModel.getPdf(item.uri, "${item.title}.pdf") }
                    writePermission.launch(getWriteStoragePermission())
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentDepositDocsBinding.inflate(inflater)
        return initBinding(b, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding?.list?.adapter = rowAdapter
        // Runs on every view creation, so the documents are fetched again when the view is
        // recreated.
        viewModel.getDocs(args.accountId)
        liveObserve()
    }

    private fun liveObserve() {
        with(viewModel) {
            liveLoading.observe(viewLifecycleOwner, mainViewModel::showLoader)
            // Any error shows a generic toast and leaves the screen.
            liveError.observe(viewLifecycleOwner) {
                showToast(R.string.errore_generico)
                findNavController().navigateUp()
            }
            getLiveDocs().observe(viewLifecycleOwner, rowAdapter::updateData)
            showPdf.observe(viewLifecycleOwner) { openPdf(it) }
        }
    }
}
