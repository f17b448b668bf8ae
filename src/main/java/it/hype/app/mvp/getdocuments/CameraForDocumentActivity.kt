/*
 * Lets the user photograph a document and hands an upload result back to the caller. The activity
 * owns the Fotoapparat preview. It starts the preview in onResume once camera permission is
 * granted, and stops it in onStop or right after a capture. A capture is cropped, scaled and
 * rotated off the main thread, shown in the review panel and stored through CameraPresenter.
 * Confirming uploads that stored image and finishes with the returned string under INDEX_K, while
 * retaking restarts the preview.
 */
package it.hype.app.mvp.getdocuments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import io.fotoapparat.Fotoapparat
import io.fotoapparat.view.CameraView
import it.hype.app.R
import it.hype.app.SecondaryActivity
import it.hype.app.util.setVisible
import it.hype.app.util.showToast

class CameraForDocumentActivity : SecondaryActivity() {

    private var fotoapparat: Fotoapparat? = null
    private var imagePanel: View? = null
    private var imgDocument: ImageView? = null
    private var loaderView: View? = null
    private var tapButton: ImageButton? = null

    private var presenter: CameraPresenter = CameraPresenter()

    companion object {
        // Starts this screen for a result under requestCode, which defaults to REQUEST_CODE. A
        // null subtitle leaves the subtitle view empty, and a null indid falls back to a default
        // hint.
        fun getCameraForDocument(context: Activity, title: String, subtitle: String? = null, indid: String? = null, requestCode: Int = REQUEST_CODE) {
            val intent = Intent(context, CameraForDocumentActivity::class.java)
            intent.putExtra(TITLE_K, title)
            intent.putExtra(SUBTITLE_K, subtitle)
            intent.putExtra(INDICATIONS_K, indid)
            context.startActivityForResult(intent, requestCode)
        }
        const val PERMISSIONS_REQUEST_CAMERA = 375
        const val INDICATIONS_K = "indid_K"
        const val TITLE_K = "title_K"
        const val SUBTITLE_K = "subtitle_K"
        const val REQUEST_CODE = 21312
        const val INDEX_K = "index_k"
    }

    override fun getLayoutResId() = R.layout.camera_for_document_activity
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSIONS_REQUEST_CAMERA) {
            // An empty grantResults array counts as a denial, so the preview is hidden and the
            // camera-off view is shown.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fotoapparat?.start()
            } else {
                findViewById<View>(R.id.camera_non_attiva)?.visibility = View.VISIBLE
                findViewById<View>(R.id.camera_view_la)?.visibility = View.GONE
                showToast(R.string.abilita_camera_per_documento)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a permission granted in settings takes effect on return.
        // When permission is missing, starting waits for onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), PERMISSIONS_REQUEST_CAMERA)
        } else {
            fotoapparat?.start()
        }
    }

    override fun onStop() {
        super.onStop()
        fotoapparat?.stop()
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        super.setupContent(savedInstanceState)
        val toolbar = findViewById<Toolbar>(R.id.toolbar_actionbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = ""
        }
        toolbar.setNavigationOnClickListener {
            finish()
        }

        val cameraView = findViewById<CameraView>(R.id.camera_view)
        cameraView.post {
            val p = cameraView.layoutParams as ConstraintLayout.LayoutParams
            // Posted so the view has been measured; the preview gets a 3:2 box, e.g. width 1080 px
            // gives height 720 px.
            p.height = (cameraView.width/1.5).toInt()
            cameraView.layoutParams = p
        }
        fotoapparat = Fotoapparat(context = this,view = cameraView)
        imagePanel = findViewById(R.id.image_panel)
        imgDocument = findViewById(R.id.img_documento)
        loaderView = findViewById(R.id.loader_view)

        tapButton = findViewById<ImageButton>(R.id.tap_camera).apply {
            setOnClickListener {
                loaderView?.setVisible(true)
                // Stays disabled until a retake, so a second tap cannot start another capture
                // while this one is pending.
                isEnabled = false
                val bottom = fotoapparat?.takePicture()?.toBitmap()
                // transform runs on Fotoapparat's background executor. It stops the preview so it
                // freezes on the shot. The bitmap is already rotated by rotationDegrees, so the
                // copy records rotation 0.
                bottom?.transform {
                    fotoapparat?.stop()
                    it.copy(it.bitmap.cropCenter().scaleBitmap().rotate(it.rotationDegrees), 0)
                }?.whenAvailable { bitmapPhoto ->
                    presenter.setProImage(bitmapPhoto?.bitmap)
                    // Runs on the main thread after setProImage has queued the bitmap for storage;
                    // a null photo leaves both the stored image and this view empty.
                    imgDocument?.setImageBitmap(bitmapPhoto?.bitmap)
                    imagePanel?.visibility = View.VISIBLE
                    loaderView?.setVisible(false)
                }
            }
        }

        // Consumes taps so they do not reach the camera view underneath
        imagePanel?.setOnClickListener {
        }

        // Retake restarts the preview stopped during capture and re-enables the shutter. The
        // previous bitmap stays stored until the next capture replaces it.
        findViewById<Button>(R.id.button6)?.setOnClickListener {
            fotoapparat?.start()
            imagePanel?.visibility = View.GONE
            tapButton?.isEnabled = true
        }

        findViewById<Button>(R.id.button7)?.setOnClickListener {
            loaderView?.setVisible(true)
            // Uploads whatever setProImage last stored; on success the string goes to the caller
            // and the screen closes, and on failure the screen stays open for another try.
            presenter.uploadImage({indexString ->
                loaderView?.setVisible(false)
                val intent = Intent()
                intent.putExtra(INDEX_K, indexString)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }, {
                loaderView?.setVisible(false)
                showToast(R.string.riprova_di_nuovo)
            })
        }

        findViewById<TextView>(R.id.title_page)?.apply {
            text = intent.getStringExtra(TITLE_K) ?: getString(R.string.inserisci_documento)
        }
        findViewById<TextView>(R.id.title_page_2)?.apply {
            text = intent.getStringExtra(TITLE_K) ?: getString(R.string.inserisci_documento)
        }

        findViewById<TextView>(R.id.subtitle)?.apply {
            text = intent.getStringExtra(SUBTITLE_K)
        }
        findViewById<TextView>(R.id.bitcoin_address_string)?.apply {
            text = intent.getStringExtra(INDICATIONS_K) ?: getString(R.string.fotografa_bene_documento)
        }
    }
}
