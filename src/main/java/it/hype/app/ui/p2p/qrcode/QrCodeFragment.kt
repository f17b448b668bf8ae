/*
 * Scans barcodes with the binding's camera view while the fragment is resumed. It hands payloads
 * containing "receiverAlias" to the view model and navigates to data insertion when the view model
 * posts success. onCreateView creates the binding that both the scanner and the observers use. The
 * scanner subscription exists only from onResume to onPause.
 */
package it.hype.app.ui.p2p.qrcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.vision.barcode.Barcode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import it.hype.app.databinding.FragmentQrCodeBinding
import it.hype.app.ui.p2p.p2plist.P2pListFragmentDirections

class QrCodeFragment : Fragment() {
    private lateinit var binding: FragmentQrCodeBinding
    private val viewModel: QrCodeViewModel by viewModels()
    private var scannerDisposable: Disposable? = null

    private fun startScanner() {
        // Only DATA_MATRIX and QR_CODE formats are reported, and results are delivered on the main
        // thread.
        scannerDisposable = binding.barcodeView
            .setBarcodeFormats(Barcode.DATA_MATRIX, Barcode.QR_CODE)
            .drawOverlay()
            .setVibration(350)
            .observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { barcode ->
                    val value = barcode.displayValue
                    // Payloads without that key are ignored silently, and errors are only printed.
                    if (value.contains("receiverAlias"))
                        viewModel.decodeJson(value)
                },
                Throwable::printStackTrace
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is lateinit, so it must be set here before onViewCreated or onResume touch
        // it.
        binding = FragmentQrCodeBinding.inflate(inflater)

        // Return the root view.
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        startScanner()
    }

    override fun onPause() {
        // Disposing stops scanning, and clearing the field lets the next onResume start a fresh
        // subscription.
        scannerDisposable?.dispose()
        scannerDisposable = null
        super.onPause()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        viewModel.successLiveData.observe(viewLifecycleOwner) {
            findNavController().navigate(
                P2pListFragmentDirections.toInsertData()
            )
        }
    }
}
