/*
 * Scans QR or Data Matrix codes for a bitcoin address and an optional amount, then opens the send
 * screen with them. Granting camera permission calls `startScanner`, which sets `scannerStarted`.
 * Because of that flag, `onStart` restarts scanning after `onStop` has dropped the subscription. A
 * code that cannot be parsed fails the stream and leads to a KO result screen. Manual entry opens
 * the send screen with no arguments.
 */
package it.hype.app.mvp.evrovex.inviabitcoin

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.android.gms.vision.barcode.Barcode

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import it.hype.app.R
import it.hype.app.databinding.LayoutReadBitcoinQrBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.evrovex.EvrovexResultBundle
import it.hype.app.mvp.evrovex.EvrovexResultFragment
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.HypeCrashlytics
import it.hype.app.util.ResultType
import it.hype.app.util.plusAssign
import it.hype.app.util.setVisible

class ReadBitcoinAddressQrFragment :
  Fragment(),
  ViewBindingHolder<LayoutReadBitcoinQrBinding> by ViewBindingHolderImpl() {

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
    initBinding(LayoutReadBitcoinQrBinding.inflate(inflater), this)

  /**
   * Holds the single scanner subscription for as long as the fragment is started.
   */
  private val disposables = CompositeDisposable()

  /**
   * Becomes true only inside `startScanner`, and nothing resets it. Once permission has been
   * granted, every later `onStart` resumes scanning without asking again.
   */
  private var scannerStarted = false

  override fun onStart() {
    super.onStart()
    if (scannerStarted) startScanner()
  }

  override fun onStop() {
    super.onStop()
    // `clear` disposes the scanner stream but leaves the container usable, so the next
    // `startScanner` can add to it again.
    disposables.clear()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Empty title on the toolbar, and its navigation icon acts as back.
    binding?.toolbarActionbar?.toolbar?.apply {
      title = ""
      (activity as MainActivity).setSupportActionBar(this)
      setNavigationOnClickListener { findNavController().navigateUp() }
    }
    (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    (activity as MainActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
    (activity as MainActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
    (activity as MainActivity).supportActionBar?.setHomeButtonEnabled(true)

    binding?.enablePhoto?.setOnClickListener {
      // ask again for the camera permission; the scanner starts once it is granted
      requestCameraPermission.launch(Manifest.permission.CAMERA)
    }

    binding?.insertManually?.setOnClickListener { navigateToInviaBitcoinFragment() }
  }

  private fun navigateToInviaBitcoinFragment() =
    findNavController().navigate(
      ReadBitcoinAddressQrFragmentDirections
        .toInviaBitcoinFragment()
    )

  /**
   * Swaps the permission prompt for the camera view, then subscribes to decoded barcodes. Parsing
   * runs on an IO thread. Navigation happens on the main thread. Each decoded code leads to either
   * the send screen or the error screen.
   */
  private fun startScanner() {
    scannerStarted = true
    binding?.enablePhoto?.setVisible(false)
    binding?.cameraViewLa?.setVisible(true)
    disposables += binding?.barcodeView?.run {
      setBarcodeFormats(Barcode.DATA_MATRIX, Barcode.QR_CODE)
        .drawOverlay()
        .setVibration(350)
        .observable
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .map(::getAddressAmount)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          { (address, amount) ->
            findNavController().navigate(
              ReadBitcoinAddressQrFragmentDirections.toInviaBitcoinFragment(
                amount?.toString() ?: "0.0",
                address
              )
            )
          },
          { error ->
            error.printStackTrace()
            HypeCrashlytics.logException(error)
            // Registers the result screen's action: it navigates up from there, back to this
            // scanner.
            EvrovexResultFragment.setAction { findNavController().navigateUp() }
            findNavController().navigate(
              ReadBitcoinAddressQrFragmentDirections.toEvrovexResultFragment(
                EvrovexResultBundle(
                  ResultType.KO,
                  getString(R.string.errore_rete),
                  getString(R.string.qr_malformed),
                  getString(R.string.riprova_di_nuovo)
                )
              )
            )
          }
        )
    }
  }

  /**
   * Created as a property initializer because the launcher must be registered before the fragment
   * is created. On denial, the enable-camera button comes back and the camera view is hidden.
   */
  private var requestCameraPermission: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
    if (isGranted) startScanner()
    else {
      binding?.enablePhoto?.setVisible(true)
      binding?.cameraViewLa?.setVisible(false)
    }
  }

  private fun getAddressAmount(barcode: Barcode): Pair<String, Double?> {
    val barcodeValue = barcode.displayValue
    when {

      barcodeValue.startsWith("bitcoin:") && "(?:bitcoin:)(\\w*)(?:\\?amount=(\\d+(?:\\.\\d+)?))?[\\s\\S]*".toRegex()
        .matches(barcodeValue) -> {
        return "(?:bitcoin:)(\\w*)(?:\\?amount=(\\d+(?:\\.\\d+)?))?[\\s\\S]*".toRegex().let {
          barcodeValue.replace(it, "$1") to barcodeValue.replace(it, "$2").toDoubleOrNull()
        }
      }

      "\\w*".toRegex()
        .matches(barcodeValue) -> {
        // A bare word-character string is taken as the address with no amount. Anything else, such
        // as text with spaces, throws, and the scanner's error handler catches it.
        return barcodeValue to null
      }

      else -> throw IllegalArgumentException("L'indirizzo o l'uri bitcoin non è conforme")
    }
  }
}
