/*
 * Shows a camera scanner for payment slips, with PagoPA and CBILL manual entry as a fallback.
 * Scanning starts only after the camera permission is granted through requestPermission. Each
 * decoded DATA_MATRIX or QR value goes to the presenter's checkMatrix, and the fragment,
 * subscribed as the presenter's view in onStart, navigates in onSuccess or shows a toast in
 * onFailure. The scanner subscription lives in disposables and is cleared in onStop, while
 * scannerStarted remembers that scanning had begun so onStart can restart it. The presenter is
 * created in onViewCreated, which runs before onStart, so the lateinit field is set before it is
 * used.
 */
package it.hype.app.mvp.bollettini

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.gms.vision.barcode.Barcode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import it.hype.app.R
import it.hype.app.components.dls.bottomsheet.BottomItem
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.databinding.FragmentBarCodePacbillBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.bollettini.BarCodePaCbillPresenter
import it.hype.app.ui.bollettini.PaCBillScannerQrView
import it.hype.app.util.plusAssign
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.model.vo.bollettini.Bollettino
import it.hype.core.model.vo.bollettini.BollettinoType
import it.hype.core.repository.bollettino.BollettinoSession

class BarCodePaCBillFragment : Fragment(), PaCBillScannerQrView,
    ViewBindingHolder<FragmentBarCodePacbillBinding> by ViewBindingHolderImpl() {

    private lateinit var presenter: BarCodePaCbillPresenter
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Stays true once scanning has begun, even after onStop clears the subscription; onStart reads
     * it to resume the camera without asking for the permission again.
     */
    private var scannerStarted = false

    private val requestPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        // If the permission is granted, scanning starts and the camera layout is shown; if it is
        // denied, the enablePhoto button is shown again so the user can retry.
        when (it) { true -> { startScanner(); binding?.cameraViewLa?.setVisible(true) } else -> binding?.enablePhoto?.setVisible(true) }
    }

    private fun startCompileActivity(type: BollettinoType) {
        BollettinoSession.clear()
        findNavController().navigate(BarCodePaCBillFragmentDirections.toCompileBollettinoFragment(type))
    }

    private fun startScanner() {
        binding?.enablePhoto?.setVisible(false)
        scannerStarted = true
        // Each start adds a fresh subscription. Results are moved to the main thread before the
        // presenter sees them, and errors are only printed.
        disposables.plusAssign(
            binding?.barcodeView
                ?.setBarcodeFormats(Barcode.DATA_MATRIX, Barcode.QR_CODE)
                ?.drawOverlay()?.setVibration(350)?.observable?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ presenter.checkMatrix(it.displayValue) }, { it.printStackTrace() })
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentBarCodePacbillBinding.inflate(inflater)
        return initBinding(binding, this)
    }

    override fun onFailure(t: Throwable) {
        t.printStackTrace()
        showToast("QR non riconosciuto")
    }

    override fun onStart() { super.onStart()
        presenter.subscribe(this)
        // Scanning released in onStop resumes once the camera was granted and shown.
        if (scannerStarted) { startScanner(); binding?.cameraViewLa?.setVisible(true) }
    }

    override fun onStop() { super.onStop()
        disposables.clear()
        presenter.unsubscribe()
    }

    override fun onSuccess(bill: Bollettino) {
        // A scanned bill goes to the compile screen already filled in as PAGO_PA through the Pop
        // direction, while manual entry passes only a type.
        findNavController().navigate(BarCodePaCBillFragmentDirections.toCompileBollettinoFragmentPop(BollettinoType.PAGO_PA, bill))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) { super.onViewCreated(view, savedInstanceState)
        presenter = BarCodePaCbillPresenter()
        binding?.hypeappbar?.run {
            setNavigationOnClickListener { findNavController().navigateUp() }
            toolbarLayout?.menuAdHoc(R.drawable.icon_faq) { findNavController().navigate(BarCodePaCBillFragmentDirections.toInfoBollettinoFragment(BollettinoType.PAGO_PA)) }
        }
        // Each choice tracks its own Mixpanel event before opening the empty compile screen for
        // that bill type.
        val items = arrayOf(
            BottomItem(getString(R.string.pago_pa), action = { HypeMixPanel.track("PAYMENT_PAGOPA_MANUAL"); startCompileActivity(BollettinoType.PAGO_PA) }),
            BottomItem(getString(R.string.cbill), action = { HypeMixPanel.track("PAYMENT_CBILL_MANUAL"); startCompileActivity(BollettinoType.CBILL) })
        )
        val sheet = HypeBottomSheet(requireContext(), items.toList())
        binding?.insertManually?.setOnClickListener { sheet.showBottomSheetDialog() }
        binding?.enablePhoto?.setOnClickListener { requestPermission.launch(Manifest.permission.CAMERA) }
    }

}
