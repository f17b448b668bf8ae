/*
 * Shows a camera scanner and returns the first scanned value to the caller as the activity result,
 * stored under DATA_MATRIX_VALUE, then closes. Every start asks for camera permission, and the
 * scan only begins once permission is granted. The scan subscription is kept in `disposable` and
 * disposed in onStop, so scanning ends when the screen is hidden and restarts on the next onStart.
 * The cancel and back buttons, a denied permission and a scan error all close the screen without a
 * value.
 */
package it.hype.app.mvp.bollettini

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import com.zentavan.bobek.scanner.BarcodeView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import it.hype.app.R
import it.hype.components.views.HypeButton

@StabilityInferred(parameters = 0)
class BarCodeScannerActivity : AppCompatActivity() {

    private val barcodeView: BarcodeView by lazy { findViewById(R.id.barcodeView) }
    private var disposable: Disposable? = null

    companion object {
        const val DATA_MATRIX_VALUE = "data_matrix_v"
        fun handleResult(intent: Intent?): String = ""
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. If the user denies permission, finish runs without setResult,
     * so the caller gets the default RESULT_CANCELED.
     */
    private val requestCameraPermission =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { result ->
            if (result) {
                startScanner()
            } else {
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bar_code_scanner)
        findViewById<HypeButton>(R.id.annulla_button).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        findViewById<ImageView>(R.id.back).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }


    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen after onStop starts a fresh scan
        // subscription.
        requestCameraPermission.launch(Manifest.permission.CAMERA)
    }

    override fun onStop() {
        super.onStop()
        disposable?.dispose()
    }

    private fun startScanner() {
        disposable = barcodeView.setBarcodeFormats()
            .drawOverlay()
            .setVibration(350)
            .observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { barcode ->
                    val returnIntent = Intent()
                    // Only the first delivered barcode is used, because finish follows right away.
                    returnIntent.putExtra(DATA_MATRIX_VALUE, barcode.displayValue)
                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()
                },
                {
                    // An error in the scan stream is printed and reported to the caller as a
                    // cancellation.
                    it.printStackTrace()
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            )
    }
}
