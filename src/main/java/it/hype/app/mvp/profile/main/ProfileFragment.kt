/*
 * Shows the signed-in user's profile screen and forwards data loading to a presenter from the Koin
 * fragment scope, which answers through the ProfileView callbacks below. The presenter is
 * subscribed in onStart and unsubscribed in onStop, and every onResume asks it again for the
 * profile, plan, limits, counters and document availability. A new profile photo goes through
 * these steps: permission request, bottom sheet, camera or gallery result stored in
 * mImageCaptureUri, then upload on the next showProfileData. The view binding exists only between
 * onCreateView and onDestroyView, so the callbacks reach views through nullable access.
 */
package it.hype.app.mvp.profile.main

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import it.hype.app.R
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.databinding.ProfileFragmentBinding
import it.hype.app.dialogs.PickPhotoBottomDialog
import it.hype.app.mvp.main.MainActivity
import it.hype.app.mvp.main.MainActivityViewModel
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.mvp.model.appcounter.AppCounter
import it.hype.app.mvp.model.profile.HYPEPlanBean
import it.hype.app.mvp.model.profile.PrettyLimits
import it.hype.app.mvp.model.profile.PrettyProfileData
import it.hype.app.mvp.profile.appcounter.AppCounterListAdapter
import it.hype.app.util.HypePicassoDownloader
import it.hype.app.util.ImageUtil
import it.hype.app.util.permission.getCameraPermission
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.generics.auth.AuthHelper
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import timber.log.Timber

/**
 * Serves as the view for ProfilePresenter and as the listener for the photo bottom sheet's camera
 * and gallery choices.
 */
class ProfileFragment : Fragment(), ProfileView, PickPhotoBottomDialog.OnPickPhotoListener {

    /**
     * The presenter is resolved from this scope, so it lives and is released with the fragment,
     * not the activity.
     */
    private val lifecycleScope: Scope by fragmentScope()
    private val presenter: ProfilePresenter by lifecycleScope.inject()

    /**
     * Shared with the hosting activity; used here only to trigger logout.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView, so presenter callbacks that arrive without
     * a view change nothing.
     */
    private var binding: ProfileFragmentBinding? = null

    /**
     * Built on first use, after the fragment is attached, because it needs requireActivity; it
     * calls back into this fragment's onPickPhoto methods.
     */
    private val pickPhotoBottomSheet: PickPhotoBottomDialog by lazy {
        val pickPhotoBottomDialog = PickPhotoBottomDialog(this, requireActivity())
        pickPhotoBottomDialog.setTitle(getString(R.string.foto_profilo))
        pickPhotoBottomDialog
    }

    /**
     * Holds a picked or captured image that is waiting to be uploaded; when it is non-null,
     * showProfileData uploads it instead of loading the stored picture.
     */
    private var mImageCaptureUri: Uri? = null
    private var mImageCapturePath: String? = null

    /**
     * Updated by enableDocuments and read when the documents row is tapped; it stays false until
     * the presenter reports otherwise.
     */
    private var areDocumentsAvailable = false

    /**
     * Size in whole pixels of the generated initials image; the fractional part of the dimension
     * is dropped.
     */
    private val pxImg by lazy {
        this.resources.getDimension(R.dimen.profile_pic_dim).toInt()
    }

    private val counterAdapter: AppCounterListAdapter by lazy {
        AppCounterListAdapter(
            requireContext()
        )
    }

    /**
     * Like the other launchers, it is registered as a property initializer because activity-result
     * launchers must be registered before the fragment is created.
     */
    private val askMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            val isCameraGranted = it[Manifest.permission.CAMERA]
            val isWriteExternalStorageGranted = it[Manifest.permission.WRITE_EXTERNAL_STORAGE]

            // Both keys must be present and true in the result map; a missing key gives null,
            // which counts as denied, and then nothing is shown.
            if (isCameraGranted == true && isWriteExternalStorageGranted == true)
                pickPhotoBottomSheet.showBottomSheetDialog()
        }

    /**
     * A read-only mount also counts as available; the result only chooses where ImageUtil creates
     * the temp photo file.
     */
    private fun isExternalStorageAvailable(): Boolean {
        val state = Environment.getExternalStorageState()
        return Environment.MEDIA_MOUNTED == state || Environment.MEDIA_MOUNTED_READ_ONLY == state
    }

    private fun openImagePicker() {
        askMultiplePermissions.launch(getCameraPermission())
    }

    /**
     * Hides the view when the limits report premium-or-next, otherwise applies f; with null limits
     * the safe call gives null, which is not true, so f still runs.
     */
    private fun <V: View> setOrGone(view: V, limits: PrettyLimits?, f: (V) -> Unit) {
        if (limits?.isPremiumOrNext() == true) view.setVisible(false) else f(view)
    }

    /**
     * ProfileFragment follows the MVP pattern
     * It is in charge of showing the personal information of the user
     * - connect a new device
     * - add a new profile picture
     * - change password
     * - show personal data info
     * - show the IBAN info
     * - it implements an interface where the action of image picking are delegated
     * - Implements a counter that shows the limits
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CoordinatorLayout =
        ProfileFragmentBinding.inflate(inflater)
            .let { binding = it; it.root }


    /**
     * Drops the binding so the fragment does not keep the destroyed view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs again on every return to the screen, including after the camera or gallery, which lets
     * showProfileData notice a pending image.
     */
    override fun onResume() {
        super.onResume()
        presenter.getProfileData()
        presenter.getPlan()
        presenter.getLimits()
        presenter.getCounters()
        presenter.areDocumentsAvailable()
    }

    /**
     * Subscribing before onResume lets the requests made there reach this view.
     */
    override fun onStart() {
        super.onStart()
        presenter.subscribe(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.unsubscribe()
    }

    /**
     * Wires each row's icon and navigation target; every access goes through this?, so a null
     * binding skips all the wiring.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true) // enable toolbar custom
        with (binding) {

            this?.hypeAppBar?.toolbarLayout?.let {
                // Loading is turned on and off around the logout call on the same thread, one step
                // after the other.
                menuAdHoc(it, R.drawable.icon_logout) {
                    loading(true)
                    this@ProfileFragment.mainViewModel.logout()
                    loading(false)
                }
            }
            this?.hypeAppBar?.setNavigationOnClickListener {
                findNavController().navigateUp()
            }

            this?.associateDevice?.apply {
                left(getHypeDrawable(R.drawable.icon_phone, R.attr.spyroIcon, context), null, R.drawable.circle_spyro_alpha_20)
                setAction { findNavController().navigate(R.id.associateDeviceFragment) }
            }
            this?.circleImageView?.setOnClickListener {
                openImagePicker()
            }

            this?.materialupProfilePlusImage?.text= AuthHelper.getUserLevel().prettyType
            this?.bankCoord?.apply {
                left(getHypeDrawable(R.drawable.icon_coordinate_bancarie, R.attr.spyroIcon, context), null, R.drawable.circle_spyro_alpha_20)
                setAction {
                    HypeMixPanel.track(getString(R.string.coordinate_bancarie_hype))
                    findNavController().navigate(R.id.to_bankAccountCoordFragment)
                }
            }
            this?.documents?.apply {
                left(getHypeDrawable(R.drawable.icon_documenti, R.attr.spyroIcon, context), null, R.drawable.circle_spyro_alpha_20)
                setAction {
                    // Until enableDocuments reports true, tapping shows a toast instead of
                    // navigating.
                    if (areDocumentsAvailable) findNavController().navigate(R.id.to_sellabox)
                    else showToast(this@ProfileFragment, R.string.sellabox_non_attivo, Toast.LENGTH_LONG)
                }
            }
            this?.triggers?.apply {
                left(getHypeDrawable(R.drawable.icon_bell, R.attr.spyroIcon, context), null, R.drawable.circle_spyro_alpha_20)
                setAction {
                    HypeMixPanel.track(getString(R.string.notifiche_personalizzate))
                    findNavController().navigate(R.id.to_trigger)
                }
            }
            this?.giacenzaMedia?.apply {
                left(getHypeDrawable(R.drawable.e_icon_bonifico, R.attr.spyroIcon, context), null, R.drawable.circle_spyro_alpha_20 )
                setAction { findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToAverageBalanceFragment()) }
            }
            this?.appCounterRecyclerView?.apply{
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = counterAdapter
            }
            this?.changePassword?.apply {
                left(getHypeDrawable(R.drawable.icon_modifica_profilo, R.attr.spyroIcon, context), null, R.drawable.circle_spyro_alpha_20 )
                setAction { findNavController().navigate(R.id.change_password) }
            }
            this?.infoPersonali?.apply {
                left(getHypeDrawable(R.drawable.e_icon_user, R.attr.spyroIcon, context), null, R.drawable.circle_spyro_alpha_20)
                setAction { findNavController().navigate(R.id.personalInfoFragment) }
            }
            this?.ibanText?.apply {
                setOnClickListener {
                    try {
                        // Copies the shown text without its first six characters; for "ABCDEF123"
                        // the clipboard gets "123". Text shorter than six characters throws, and
                        // the catch below only prints the stack trace.
                        val iban: String = text.subSequence(6, text.length).toString()
                        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("iban", iban)
                        clipboard.setPrimaryClip(clip)
                        Timber.d("CLipboard: %s",  "IBAN $iban")
                        showToast(this@ProfileFragment, R.string.iban_copiato_appunti)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun showProfileData(data: PrettyProfileData) {
        // Initials placeholder built from the user name; with no context the color falls back to
        // 0.
        val drawable = ImageUtil.getTextDrawable(data.userName, context?.let {ContextCompat.getColor(it, R.color.stone_lightest)}?: 0, pxImg)

            // No pending image, so show the stored picture: Picasso loads it with the custom
            // downloader and the circle crop, using the initials drawable as placeholder and on
            // error. If the picture URI is null, or the context is null so the inner let gives
            // null, the elvis branch shows the initials instead.
            if (mImageCaptureUri == null) {
                val context = context
                data.profilePicUri?.let { picUri ->
                    context?.let { ctx ->
                        Picasso.Builder(ctx)
                            .downloader(HypePicassoDownloader(ctx))
                            .build()
                            .load(Uri.parse(picUri))
                            .transform(ImageUtil.CircleTransformation())
                            .placeholder(drawable).error(drawable).into(binding?.circleImageView)
                    }
                } ?: binding?.circleImageView?.setImageDrawable(drawable)
            } else {
                binding?.circleImageView?.setImageDrawable(drawable)
                // Uploads the pending image, then clears the field so a later resume does not send
                // it again.
                presenter.updateProfilePic(mImageCaptureUri!!)
                mImageCaptureUri = null
            }

        // Name and IBAN are set on every call; the IBAN text is what the click handler above trims
        // and copies.
        this.binding?.nameText?.text = data.userName
        this.binding?.ibanText?.text = data.iban
    }

    override fun requestCameraPermission() {

    }

    /**
     * If createTempFile returns null, no camera is launched and mImageCaptureUri is left
     * unchanged.
     */
    override fun onPickPhotoFromCameraAction() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // Create the File where the photo should go
                // Then we will export URI to fill the column MediaStore.EXTRA_OUTPUT
                val photoFile = ImageUtil.createTempFile(isExternalStorageAvailable(), requireContext())

                // Continue only if the File was successfully created
                photoFile?.let {
                    mImageCaptureUri = ImageUtil.getPhotoFileUri(photoFile, requireContext())
                    mImageCapturePath = "file:" + photoFile.absolutePath
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri)
                    intent.putExtra("return-data", true)
                    // The camera writes into mImageCaptureUri. The URI is stored before launch, so
                    // the next onResume, through showProfileData, uploads it. The result callback
                    // clears it when no picture was taken.
                    openPostCameraActivity.launch(mImageCaptureUri!!)
                }
        } catch (anf: ActivityNotFoundException) {
            // ActivityNotFoundException is caught before the general Exception, so a missing
            // camera app gets its own message.
            showToast(this, R.string.no_activity_camera, Toast.LENGTH_LONG)
        } catch (e: Exception) {
            showToast(this, R.string.errore_rete, Toast.LENGTH_LONG)
        }
    }

    /**
     * TakePicture reports only success; on failure or cancel the pending URI is cleared, so
     * showProfileData loads the stored picture as before.
     */
    private val openPostCameraActivity =
        registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { success -> if (!success) mImageCaptureUri = null }

    override fun onPickPhotoFromGalleryAction() {
        try {
            // Restricts the picker to image MIME types; a launch failure shows the no-gallery
            // toast.
            openPostGalleryActivity.launch(arrayOf("image/*"))
        } catch (e: Exception) {
            showToast(this, R.string.no_activity_galley, Toast.LENGTH_LONG)
        }
    }

    /**
     * The chosen document URI becomes the pending image; a cancel returns null, which also clears
     * any earlier pending value.
     */
    private val openPostGalleryActivity = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { mImageCaptureUri = it }

    /**
     * Requires the host activity to be MainActivity; any other host makes the cast throw.
     */
    override fun loading(show: Boolean) {
        (activity as MainActivity).showLoader(show)
    }

    override fun showError(e: Throwable?) {
        loading(false)
        showToast(this, R.string.errore_rete)
    }

    override fun showLimits(p: PrettyLimits?) {
        // Each limit view is hidden for premium-or-next users; otherwise null values give progress
        // 0 and empty texts.
        binding?.horizontalProgress?.let {setOrGone(it,p) {view -> view.progress=p?.limitePerc?:0} }
        binding?.txtCurrentMoney?.let {setOrGone(it, p) {view -> view.text=p?.limiteConto} }
        binding?.txtYearLimit?.let {setOrGone(it, p) {view -> view.text=p?.rinnovo} }
    }

    override fun showCounters(l: List<AppCounter>?, p: PrettyLimits?) {
        showLimits(p)
        // A null list is passed as an empty list; the whole list is then redrawn.
        counterAdapter.addAll(l ?: emptyList())
        counterAdapter.notifyDataSetChanged()
    }

    override fun enableDocuments(b: Boolean?) {
        // A null answer is treated as documents unavailable.
        areDocumentsAvailable = b ?: false
    }

    override fun showPlan(plan: HYPEPlanBean){
        binding?.premiumPlan?.apply {
            // The plan row is shown only when details has at least one character; null or empty
            // hides it, but title, icon and click are still set.
            setVisible(!(plan.details.isNullOrEmpty()))
            setTitle(plan.title)
            left(getHypeDrawable(plan.icon, R.attr.spyroIcon, context), null,R.drawable.circle_spyro_alpha_20)
            setOnClickListener {
                findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToYourPlanActivity(plan))
            }
        }
    }

    /**
     * Replaces the profile image directly; a null bitmap leaves the image view empty.
     */
    override fun updateImage(bitmap: Bitmap?) {
        binding?.circleImageView?.setImageBitmap(bitmap)
    }

}
