/*
 * A post-purchase confirmation screen that also lets the user attach a photo and upload it through
 * InsuranceResultScontrinoViewModel. Tapping the linked text asks for camera and storage
 * permissions. Only when both are granted does the pick-photo bottom sheet open. Its callbacks
 * start either the camera, writing to a temp file whose path is kept in fields, or the document
 * picker. Both results go to saveImage, which adds the certificate argument and calls
 * uploadReceipt. The view model's loading and response LiveData then drive the host loader and
 * swap the texts on success.
 */
package it.hype.app.ui.insurance.smartphone.result

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import it.hype.app.R
import it.hype.app.databinding.ActivityResultOkNewBinding
import it.hype.app.dialogs.PickPhotoBottomDialog
import it.hype.app.mvp.main.MainActivity
import it.hype.app.ui.insurance.smartphone.InsuranceCache
import it.hype.app.util.permission.getCameraPermission
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.ImageUtil
import it.hype.app.util.showToast

import java.io.File

class InsuranceResultScontrino : Fragment(R.layout.activity_result_ok_new), PickPhotoBottomDialog.OnPickPhotoListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; outside that window it is null, so every
     * view access uses safe calls.
     */
    private var binding: ActivityResultOkNewBinding? = null

    private val viewModel: InsuranceResultScontrinoViewModel by viewModels()

    /**
     * Holds the "file:"-prefixed path of the temp file the camera writes to; the TakePicture
     * callback only receives a success flag, so it reads the image location from here.
     */
    private var mImageCapturePath: String? = null

    private var mImageCaptureUri: Uri? = null

    /**
     * Read-only mounted storage also counts as available; the result is passed to
     * ImageUtil.createTempFile.
     */
    private fun isExternalStorageAvailable(): Boolean {
        val extStorageState = Environment.getExternalStorageState()
        return Environment.MEDIA_MOUNTED == extStorageState || Environment.MEDIA_MOUNTED_READ_ONLY == extStorageState
    }

    /**
     * The bottom sheet opens only if both CAMERA and WRITE_EXTERNAL_STORAGE come back granted; a
     * key absent from the result map yields null, which fails the == true check.
     */
    private val askMultiplePermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        if (result[Manifest.permission.CAMERA] == true && result[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true) {
            pickPhotoBottomSheet.showBottomSheetDialog()
        }
    }

    private fun saveImage(data: Uri) {
        // Falls back to an empty certificate when the fragment has no arguments; if arguments
        // exist without a certificate, fromBundle throws.
        val certificate = arguments?.let {
            InsuranceResultScontrinoArgs.fromBundle(requireArguments()).certificate
        } ?: ""

        viewModel.uploadReceipt(data, certificate)
    }

    private val openPostCameraActivity =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success && mImageCapturePath != null) {
                saveImage(Uri.parse(mImageCapturePath))
            }
        }

    private val openPostGalleryActivity =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) {
            // No document is returned when the picker is cancelled
            if (it != null) {
                saveImage(it)
            }
        }

    /**
     * Lazy, so requireActivity runs only on first use, from the permission callback, when the
     * fragment is attached.
     */
    private val pickPhotoBottomSheet: PickPhotoBottomDialog by lazy {
        PickPhotoBottomDialog(
            this,
            requireActivity()
        ).apply {
            title = getString(R.string.attach_receipt)
        }
    }

    override fun onPickPhotoFromCameraAction() {
        val chooseIntent = Intent("android.media.action.IMAGE_CAPTURE")
        // The default message is shown for any exception other than ActivityNotFoundException; a
        // successful launch returns before the toast.
        var messageResId: Int = R.string.errore_rete
        try {
            val captureIntent = Intent("android.media.action.IMAGE_CAPTURE")

            // If no temp file can be created, the method returns silently with no toast.
            val tempFile: File =
                ImageUtil.createTempFile(isExternalStorageAvailable(), requireContext()) ?: return
            // The camera writes to this Uri, while the upload later uses the "file:" path of the
            // same temp file.
            mImageCaptureUri = ImageUtil.getPhotoFileUri(tempFile, requireContext())
            mImageCapturePath = "file:${tempFile.absolutePath}"

            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri)
            chooseIntent.putExtra("return-data", true)

            openPostCameraActivity.launch(mImageCaptureUri!!)
            return
        } catch (ex: ActivityNotFoundException) {
            messageResId = R.string.no_activity_camera
        } catch (ex: Exception) {
        }

        this@InsuranceResultScontrino.showToast(messageResId, Toast.LENGTH_LONG)
    }

    override fun onPickPhotoFromGalleryAction() {
        try {
            // Any launch failure, not only a missing picker activity, shows the gallery error
            // toast.
            openPostGalleryActivity.launch(arrayOf("image/*"))
        } catch (anfe: Exception) {
            this@InsuranceResultScontrino.showToast(R.string.no_activity_galley, Toast.LENGTH_LONG)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ActivityResultOkNewBinding.inflate(inflater).let {
            binding = it
            it.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Left empty; permissions are requested from the clickable span set up in onViewCreated.
     */
    override fun requestCameraPermission() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.setNavigationOnClickListener {
            // popUpTo with inclusive true replaces the dashboard entry and clears everything above
            // it.
            findNavController().navigate(
                R.id.dashboard, bundleOf(), NavOptions.Builder().setPopUpTo(R.id.dashboard, true).build()
            )
        }

        val spanString = SpannableString(getString(R.string.attach_result_text))

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                askMultiplePermissions.launch(getCameraPermission())
            }
        }
        // Only characters 0 to 30 of the string respond to taps; a string shorter than 31
        // characters makes setSpan throw IndexOutOfBoundsException.
        spanString.setSpan(clickableSpan, 0, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding?.text2?.text = spanString
        // Without LinkMovementMethod the TextView does not forward touches to the ClickableSpan.
        binding?.text2?.movementMethod = LinkMovementMethod.getInstance()

        // Navigates to the dashboard exactly as the app bar's back action does.
        binding?.button?.apply {
            text = getString(R.string.back_to_home)
            setOnClickListener {
                findNavController().navigate(
                    R.id.dashboard,
                    bundleOf(),
                    NavOptions.Builder().setPopUpTo(R.id.dashboard, true).build()
                )
            }
        }

        binding?.title?.text = getString(R.string.congratulations)

        // For example, a phone named "X" inserts "tuo X" into insurance_done_text; with no cached
        // phone, "dispositivo" is inserted.
        binding?.text?.text = if (InsuranceCache.phone != null) {
            val phone = "tuo ${InsuranceCache.phone!!.name}"
            String.format(getString(R.string.insurance_done_text), phone)
        } else {
            String.format(getString(R.string.insurance_done_text), "dispositivo")
        }

        binding?.imageConfirm?.setImageDrawable(getHypeDrawable(R.drawable.icon_check, R.color.white))

        // Converts 40dp to pixels for the current density; at density 2.0 this gives 80 px.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, resources.displayMetrics).toInt()
        binding?.imageConfirm?.setPadding(padding, padding, padding, padding)

        // The cast requires the host activity to be MainActivity, otherwise it throws
        // ClassCastException.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            (activity as MainActivity).showLoader(it)
        }

        viewModel.responseLiveData.observe(viewLifecycleOwner) {
            // On success the attach link is hidden, so no second upload can be started; on failure
            // the link stays for a retry.
            if (it) {
                binding?.text2?.visibility = View.GONE
                binding?.title?.text = getString(R.string.receipt_attached_title)
                binding?.text?.text = getString(R.string.receipt_attached_body)
            } else {
                this@InsuranceResultScontrino.showToast("Non è stato possibile caricare l'immagine! Riprova più tardi")
            }
        }
    }
}
