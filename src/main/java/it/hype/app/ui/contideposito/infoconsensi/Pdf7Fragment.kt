/*
 * Shows a full-screen dialog listing the Policy documents passed in the navigation arguments, and
 * fetches a document's PDF when its row is tapped. A tap stores the fetch in action and then
 * requests the storage write permission. The permission callback runs action if permission is
 * granted or androidWithDefaultWritePermission is true, and shows a toast otherwise. The view
 * model's showPdf, loading and error LiveData then open the PDF, toggle the loader, or navigate to
 * a KO result screen.
 */
package it.hype.app.ui.contideposito.infoconsensi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.ContiRowBinding
import it.hype.app.databinding.Fragment7pdfContiBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.ResultType
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.openPdf
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.app.util.permission.androidWithDefaultWritePermission
import it.hype.app.util.permission.writeStoragePermission
import it.hype.core.model.vo.contideposito.Policy

class Pdf7Fragment: DialogFragment(), ViewBindingHolder<Fragment7pdfContiBinding> by ViewBindingHolderImpl() {
    private val viewModel: Pdf7ViewModel by viewModels()
    private val args: Pdf7FragmentArgs by navArgs()

    // Run once the write permission request has been answered
    private var action: () -> Unit = {}

    /**
     * Registered as a property initializer so it exists before the fragment is started, as the
     * Activity Result API requires.
     */
    private val writePermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (!it && !androidWithDefaultWritePermission) showToast(R.string.no_possiamo_salvare_pdf, Toast.LENGTH_LONG)
            else action()
        }

    /**
     * Lazy, so the adapter is built on first use in onViewCreated and the same instance is reused
     * if the view is recreated.
     */
    private val rowAdapter by lazy {
        GenericHypeAdapter.create<Any>()
            .register(R.layout.conti_row, Policy::class.java) { data, iem ->
                data as Policy
                val row = ContiRowBinding.bind(iem.holder.itemView).row
                row.title = data.title
                row.titleHasMultipleLines()
                row.left(data.icon.getHypeDrawable(R.attr.spyroIcon, requireContext()), background = R.drawable.circle_spyro_alpha_20)
                row.setOnClickListener {
                    // Each tap overwrites action, so only the most recently tapped row is fetched.
                    // A null uri or title is passed as an empty string.
                    action = { viewModel.getPdf(data.uri ?: "", data.title ?: "") }
                    writePermission.launch(writeStoragePermission)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here in onCreate, before the dialog is created, or the full-screen
        // theme would not apply.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = Fragment7pdfContiBinding.inflate(inflater)
        return initBinding(binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.apply {
            title = args.modal?.title
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        binding?.consensi?.adapter = rowAdapter

        // A null modal gives an empty list, so the list shows no rows.
        rowAdapter.updateData(args.modal?.documents ?: emptyList())

        liveObserve()
    }

    private fun liveObserve() = with(viewModel) {
        // Observers are bound to viewLifecycleOwner, so they stop receiving updates once the view
        // is destroyed.
        showPdf.observe(viewLifecycleOwner) { openPdf(it) }
        loading.observe(viewLifecycleOwner) { binding?.loaderView?.setVisible(it) }
        error.observe(viewLifecycleOwner) {
            // The emitted error value is passed to the result screen together with the
            // network-error and OK strings.
            findNavController().navigate(InfoConsensiFragmentDirections.toContiResult(ResultType.KO, getString(R.string.errore_rete), it, getString(R.string.ok)))
        }
    }
}
