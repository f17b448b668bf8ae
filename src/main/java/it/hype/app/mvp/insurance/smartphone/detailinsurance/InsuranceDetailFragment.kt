/*
 * Shows the details of a smartphone insurance policy and manages its receipt photo and certificate
 * PDF. The fragment is built through getInstance with its host activity and details, fills its
 * views in onCreateBaseFragmentView and showInfo, and hands work to an InsuranceDetailPresenter
 * that it subscribes in onStart and unsubscribes in onStop. Receipt capture runs from a permission
 * check to PickPhotoBottomDialog, then to a camera or gallery activity, and onActivityResult
 * passes the chosen Uri to the presenter for upload. The IView methods showFile,
 * setReceiptVisible, error and loading are the fragment's side of that link; error and loading go
 * on to the host activity.
 */
package it.hype.app.mvp.insurance.smartphone.detailinsurance

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import com.google.android.material.appbar.CollapsingToolbarLayout
import it.hype.app.R
import it.hype.app.components.views.hypetextfield.HypeOutputField
import it.hype.app.dialogs.PickPhotoBottomDialog
import it.hype.app.fragments.BaseFragment
import it.hype.app.mvp.insurance.InsuranceDetail
import it.hype.app.mvp.insurance.smartphone.OpenAccidentFragment
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.util.ImageUtil
import it.hype.app.util.showToast
import it.hype.app.util.permission.androidWithDefaultWritePermission
import it.hype.components.views.HypeTextView
import it.hype.core.model.vo.exceptions.NoHypeResourceException
import it.hype.core.model.vo.insurance.InsuranceDetailSmartphone
import it.hype.core.model.vo.insurance.InsuranceDocumentBean
import java.io.File

@Deprecated("nuovo")
class InsuranceDetailFragment : BaseFragment(), IView, PickPhotoBottomDialog.OnPickPhotoListener {

    /**
     * Host activity, used as the Context for permission checks and requests, toasts, dialogs and
     * the FileProvider, and as the target of error and loading.
     */
    lateinit var insuranceActivity: InsuranceDetail
    lateinit var details: InsuranceDetailSmartphone
    //binder
    private lateinit var imeiTV: HypeOutputField
    private lateinit var certificateTV: HypeOutputField
    /**
     * Assigned in showInfo and read by loadDocument, so showInfo must run before the certificate
     * can be opened.
     */
    private lateinit var urlCertificate: String
    private lateinit var actions: HypeTextView
    private lateinit var loadSection: View
    private lateinit var smallDescIcon: ImageView
    private lateinit var imgReceipt: ImageView
    //utils
    private lateinit var presenter: InsuranceDetailPresenter
    /**
     * Assigned in showInfo only when the receipt URL is non-empty; read again when a grant for
     * code 106 arrives so the receipt image can load after the permission prompt.
     */
    private lateinit var urlReceipt:String

    /**
     * Camera output path as a "file:" URI string; onActivityResult parses it for the camera
     * upload, and it is kept in the saved state.
     */
    private var outputFilePath: String? = null
    private var outputFileUri: Uri? = null

    private lateinit var pickPhotoBottomDialog: PickPhotoBottomDialog
    private var imgFile: File? = null

    // region INIT
    companion object {
        private const val PERMISSIONS_REQUEST_STORAGE = 102
        private const val PERMISSIONS_REQUEST_CAMERA = 104
        private const val PERMISSIONS_REQUEST_IMAGE_TO_WRITE = 106
        private const val CAMERA_PIC_REQUEST = 108
        /**
         * Same value as PERMISSIONS_REQUEST_IMAGE_TO_WRITE, so a gallery result is matched by that
         * code in onActivityResult and its Uri is read from the result Intent's data.
         */
        private const val PICK_FROM_FILE = 106
        /**
         * Number shown in the dialer prompt and put into the ACTION_DIAL tel: URI.
         */
        private const val GREEN_NUMBER = "800000000"

        /**
         * Bundle keys under which onSaveInstanceState stores outputFilePath and outputFileUri and
         * loadBundle reads them back.
         */
        private const val SAVE_PATH = "bundle save path"
        private const val SAVE_URI = "bundle save uri"

        /**
         * This is the only place insuranceActivity and details are assigned. A fragment the system
         * recreates has neither, so onCreateBaseFragmentView closes it.
         */
        fun getInstance(activity: InsuranceDetail, details: InsuranceDetailSmartphone): InsuranceDetailFragment {
            val insuranceDetailFragment = InsuranceDetailFragment()
            insuranceDetailFragment.insuranceActivity = activity
            insuranceDetailFragment.details = details
            return insuranceDetailFragment
        }
    }

    override fun getLayoutResId() = R.layout.fragment_insurance_detail_smartphone

    /**
     * The presenter is created before the early return, so onStart and onStop can still subscribe
     * and unsubscribe it on a fragment that closes itself at once.
     */
    override fun onCreateBaseFragmentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) {
        presenter = InsuranceDetailPresenter()
        // Recreated after a rotation or a restore, it closes; the screen can open it anew.
        if (!::details.isInitialized) { parentFragmentManager.popBackStack(getBaseTAG(), FragmentManager.POP_BACK_STACK_INCLUSIVE); return }
        HypeMixPanel.track("INSURANCE_SMARTPHONE_INFO")
        // The saved camera path is read back before any view setup.
        loadBundle(savedInstanceState)
        imeiTV = findViewById(R.id.imie)
        certificateTV = findViewById(R.id.certificato)
        actions = findViewById(R.id.actions)
        certificateTV.setIconClickAction{
            // The certificate PDF is opened with storage permission, or from Android 10, which
            // needs none. Otherwise it is requested, and code 102 opens it after a grant.
            if (hasStoragePermission || androidWithDefaultWritePermission)
                loadDocument()
            else
                requestStoragePermission()
        }

        loadSection = findViewById(R.id.load_receipt)
        // The load section and the small icon both start the same permission-then-picker flow
        // through openCamera.
        loadSection.setOnClickListener { openCamera(it) }

        smallDescIcon = findViewById(R.id.small_desc_icon)
        smallDescIcon.setOnClickListener { openCamera(it) }

        imgReceipt = findViewById(R.id.img_scontrino)
        imgReceipt.setOnClickListener {
            imgFile?.let {
                // The full-screen viewer opens only once setReceiptVisible has stored a non-null
                // receipt file.
                addPopUpFragment(FullScreenImageViewerFragment.getInstance(it))
            }
        }

        findViewById<View>(R.id.footer_telephone).setOnClickListener{ greenNumberAction(it) }
        pickPhotoBottomDialog = PickPhotoBottomDialog(this)
        pickPhotoBottomDialog.title = getString(R.string.attach_receipt)
        // The delete option removes the receipt attached to the certificate shown in
        // certificateTV.
        pickPhotoBottomDialog.setDeleteAction {presenter.deleteImage(certificateTV.text)}
        val openAccident = findViewById<View>(R.id.open_accident)
        // An expired policy hides the claim and receipt-upload entry points and tints the status
        // bar and toolbar; otherwise the claim button opens OpenAccidentFragment for the shown
        // certificate.
        if(insuranceActivity.intent.getBooleanExtra("expired_detail_extra", false)) {
            actions.text = getString(R.string.scontrino)
            openAccident.visibility = View.GONE
            loadSection.visibility = View.GONE
            insuranceActivity.window.statusBarColor = ContextCompat.getColor(insuranceActivity, R.color.cloudy_blue)
            findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).background = ContextCompat.getDrawable(insuranceActivity, R.color.cloudy_blue)
        }
        else
            openAccident.setOnClickListener {
                addPopUpFragment(OpenAccidentFragment.getInstance(certificateTV.text))
                HypeMixPanel.track("INSURANCE_SMARTPHONE_CLAIM")
            }
        showInfo(details)
    }
    // endregion

    // region INTERFACE IVIEW
    override fun getBaseTAG(): String = InsuranceDetailFragment::class.java.name

    /**
     * Errors and the loading indicator are shown by the host activity, not by this fragment.
     */
    override fun error(t: Throwable) {
        insuranceActivity.error(t)
    }

    override fun loading(show: Boolean) {
        insuranceActivity.loading(show)
    }
    // endregion

    //region ACTIVITY OVERRIDE METHOD
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed captures and picks are ignored, so no upload happens; so is a result
        // that reaches a recreated fragment, which has no certificate and closes.
        if ((requestCode == PERMISSIONS_REQUEST_IMAGE_TO_WRITE ||
                        requestCode == CAMERA_PIC_REQUEST) && resultCode == Activity.RESULT_OK && ::details.isInitialized) {

            // A gallery pick gives its Uri in the result Intent, which may be null; a camera
            // capture gives none, so the path stored before launch is parsed, e.g.
            // "file:/cache/x.jpg".
            outputFileUri = if (requestCode == PERMISSIONS_REQUEST_IMAGE_TO_WRITE) {data?.data}
            else Uri.parse(outputFilePath)
            // The certificate text identifies which policy the receipt belongs to, and imgReceipt
            // is the view the presenter is given for the image.
            presenter.uploadImage(outputFileUri, "${certificateTV.text}", imgReceipt)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            InsuranceDetailFragment.PERMISSIONS_REQUEST_STORAGE -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadDocument()
                }
                return
            }
            InsuranceDetailFragment.PERMISSIONS_REQUEST_IMAGE_TO_WRITE ->{
                if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    presenter.loadImage(urlReceipt, imgReceipt)
                else{
                    // Without the grant the receipt image is not loaded and only this toast
                    // appears.
                    showToast(insuranceActivity, R.string.error_no_permission, Toast.LENGTH_LONG)
                }
                return
            }
            PERMISSIONS_REQUEST_CAMERA -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    // Only the first result, the camera permission, is checked before the picker
                    // is shown.
                    pickPhotoBottomDialog.showBottomSheetDialog()
            }
        }
    }

    /**
     * Keeps the camera path across recreation, since the camera activity can outlive this fragment
     * instance.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(SAVE_PATH, outputFilePath)
        outState.putParcelable(SAVE_URI, outputFileUri)
    }

    /**
     * The presenter is attached only while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        presenter.subscribe(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.unsubscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receipt image file is local. It is removed when the fragment is destroyed.
        imgFile?.delete()
    }
    //endregion

    // region PICK_PHOTO_ACTIONS
    override fun onPickPhotoFromCameraAction() {
        try{
            val takePictureIntent =  Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // If no temp file is created, the let block is skipped and nothing is launched or
            // shown.
            val photoFile = ImageUtil.createTempFile(isExternalStorageAvailable(), insuranceActivity)
            photoFile?.let {
                outputFileUri = ImageUtil.getPhotoFileUri(it, insuranceActivity)
                // The path is stored as well as the Uri because onActivityResult builds the upload
                // Uri from this path, not from outputFileUri.
                outputFilePath = "file:" + it.absolutePath
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
                startActivityForResult(takePictureIntent, InsuranceDetailFragment.CAMERA_PIC_REQUEST)
            }
        }catch (e: ActivityNotFoundException){
            // Caught before the generic Exception so a device with no camera app gets its own
            // message.
            showToast(insuranceActivity, R.string.no_activity_camera, Toast.LENGTH_LONG)
        }catch (e: Exception){
            e.printStackTrace()
            showToast(insuranceActivity, R.string.errore_rete, Toast.LENGTH_LONG)
        }
    }

    override fun onPickPhotoFromGalleryAction() {
        try{
            // The pick uses request code 106, which onActivityResult treats as a gallery result.
            startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), InsuranceDetailFragment.PICK_FROM_FILE)
        }catch (e: Exception){
            showToast(insuranceActivity, R.string.no_activity_galley, Toast.LENGTH_LONG)
        }
    }
    // endregion

    //region VIEW.OnCLickAction
    private val openCamera = { _: View -> if (hasCameraPermission) pickPhotoBottomDialog.showBottomSheetDialog() else requestCameraPermission() }
    /**
     * Asks for confirmation first; ACTION_DIAL only fills in the dialer and does not place the
     * call.
     */
    private val greenNumberAction: (View) -> Unit = {
        AlertDialog.Builder(insuranceActivity, android.R.style.Theme_Material_Dialog_Alert)
                .setTitle("Aprire il Dialer")
                .setMessage("Vuoi chiamare il numero verde $GREEN_NUMBER?")
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:$GREEN_NUMBER")
                    startActivity(intent)
                }
                .setNegativeButton(android.R.string.cancel) { _, _ -> }
                .show()
    }
    //endregion

    //region IVIEW
    override fun showFile(file: File?) {
        try {
            val pdfIntent = Intent(Intent.ACTION_VIEW)
            // The file is exposed through the app's "<package>.provider" FileProvider authority
            // and must be non-null; FLAG_GRANT_READ_URI_PERMISSION lets the external viewer read
            // it, and NO_HISTORY keeps that viewer out of the back stack.
            pdfIntent.setDataAndType(FileProvider.getUriForFile(insuranceActivity, insuranceActivity.packageName + ".provider", file!!), "application/pdf")
            pdfIntent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(pdfIntent)
        } catch (e: ActivityNotFoundException) {
            // Only a missing PDF viewer is caught; the user gets a toast instead of a crash.
            showToast(insuranceActivity, R.string.no_activity_to_open_pdf)
        }
    }

    /**
     * When visible, the receipt section shows, the picker offers delete and an edit title, and the
     * load section's click does nothing; when hidden, the passed file is deleted and the camera
     * flow is wired back. A non-null file always replaces the stored one, and errors of type
     * NoHypeResourceException show no toast.
     */
    override fun setReceiptVisible(visible: Boolean, imgFile:File?, t:Throwable?){
        val section = findViewById<View>(R.id.scontrino_section)
        if(visible){
            section.visibility = View.VISIBLE
            smallDescIcon.setImageResource(R.drawable.icon_edit)
            pickPhotoBottomDialog.showDelete = true
            pickPhotoBottomDialog.title = getString(R.string.edit_attach)
            loadSection.setOnClickListener { }
        }
        else{
            section.visibility = View.GONE
            smallDescIcon.setImageResource(R.drawable.ic_camera)
            pickPhotoBottomDialog.showDelete = false
            pickPhotoBottomDialog.title = getString(R.string.attach_receipt)
            imgFile?.delete()
            loadSection.setOnClickListener { openCamera(it) }
        }
        if(imgFile!=null)
            this.imgFile = imgFile
        t?.let {
            if(it !is NoHypeResourceException){
                showToast(insuranceActivity, R.string.errore_generico)
            }
        }
    }
    //endregion

    // region PERMISSIONS
    private val hasCameraPermission: Boolean
        get() = ContextCompat.checkSelfPermission(insuranceActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(insuranceActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    /**
     * True when WRITE_EXTERNAL_STORAGE is granted; opening the certificate also goes ahead without
     * it where androidWithDefaultWritePermission holds.
     */
    private val hasStoragePermission: Boolean
        get() = ContextCompat.checkSelfPermission(insuranceActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    /**
     * Requests both permissions that hasCameraPermission requires, under code 104, whose grant
     * opens the picker.
     */
    override fun requestCameraPermission() {
        ActivityCompat.requestPermissions(insuranceActivity, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), InsuranceDetailFragment.PERMISSIONS_REQUEST_CAMERA)
    }

    /**
     * A read-only mount also counts as available; the result is passed to
     * ImageUtil.createTempFile.
     */
    private fun isExternalStorageAvailable(): Boolean {
        val state = Environment.getExternalStorageState()
        return Environment.MEDIA_MOUNTED == state || Environment.MEDIA_MOUNTED_READ_ONLY == state
    }
    // endregion

    // region BUNDLE
    private fun loadBundle(bundle: Bundle?) {
        // A null bundle, as on a first creation, leaves both fields null.
        outputFilePath = bundle?.getString(SAVE_PATH)
        outputFileUri = bundle?.getParcelable(SAVE_URI)
    }
    // endregion

    private fun requestStoragePermission(){
        ActivityCompat.requestPermissions(insuranceActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), PERMISSIONS_REQUEST_STORAGE)
    }

    /**
     * Same permissions as the camera request but code 106, whose grant loads the receipt image
     * from urlReceipt instead of opening the picker.
     */
    private fun requestWritePhotoPermission(){
        ActivityCompat.requestPermissions(insuranceActivity, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), PERMISSIONS_REQUEST_IMAGE_TO_WRITE)
    }

    private fun loadDocument(){
        // The document id is "certificate-" plus the Insurance_id extra, e.g. "certificate-A1"; a
        // missing extra makes it "certificate-null".
        val insuranceId = insuranceActivity.intent.getStringExtra("Insurance_id")
        presenter.openDocument(InsuranceDocumentBean("certificate-$insuranceId", urlCertificate))
    }

    /**
     * Fills the views from the policy data; the expired flag is read from the host's intent, as in
     * onCreateBaseFragmentView.
     */
    fun showInfo(info: InsuranceDetailSmartphone){
        val actionVisible =  !insuranceActivity.intent.getBooleanExtra("expired_detail_extra", false)
        // IMEI shown in groups of 2, 6, 6 and the remaining digits
        val imei  = "${info.imei.substring(0..1)} ${info.imei.substring(2..7)} ${info.imei.substring(8..13)} ${info.imei.substring(14 until info.imei.length)}"
        // For a 15-digit value 123456789012345 the field shows "12 345678 901234 5"; a value
        // shorter than 14 characters makes substring throw.
        imeiTV.text = imei
        certificateTV.text = info.certificate
        urlCertificate = info.urlCertificate
        // On an expired policy with no receipt URL, the actions header and both dividers are
        // hidden, since there is neither a claim nor a receipt to show.
        if(!actionVisible && info.receiptUrl == null){
            actions.visibility = View.GONE
            findViewById<View>(R.id.divider_under_receipt).visibility = View.GONE
            findViewById<View>(R.id.divider_under_accident).visibility = View.GONE
        }
        if(!info.receiptUrl.isNullOrEmpty()){
            urlReceipt = info.receiptUrl?:""
            if(hasCameraPermission)
                // Loading the receipt needs the camera and storage permissions; without them they
                // are requested under code 106, and the load resumes from urlReceipt once they are
                // granted.
                presenter.loadImage(info.receiptUrl, imgReceipt)
            else
                requestWritePhotoPermission()
        }
    }

}
