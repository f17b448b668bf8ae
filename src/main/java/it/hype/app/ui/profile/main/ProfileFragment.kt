/*
 * Runs the profile screen. It inflates its binding, wires rows, chips and the avatar to navigation
 * or to requests on the fragment-scoped view model, then observes that view model's live data to
 * fill views, navigate or show toasts. Taps call view-model methods, and their results come back
 * through the observers set up in liveObserve. Changing the avatar goes from a camera-permission
 * request to a bottom sheet, then to the camera or gallery launcher, then to updateProfilePic and
 * the updateImage observer. The activity-scoped MainActivityViewModel is used for logout and the
 * loader.
 */
package it.hype.app.ui.profile.main

import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.squareup.picasso.Picasso
import it.hype.app.R
import it.hype.app.components.dls.bottomsheet.BottomItem
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.databinding.ProfileFragmentBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.mvp.profile.appcounter.AppCounterListAdapter
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.HypePicassoDownloader
import it.hype.app.util.ImageUtil
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.openPdf
import it.hype.app.util.setRemoteChipUpgrade
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.app.util.permission.allPermissionGranted
import it.hype.app.util.permission.getAndroidWithDefaultWritePermission
import it.hype.app.util.permission.getCameraPermission
import it.hype.app.util.permission.getWriteStoragePermission
import it.hype.core.generics.capitalizeAllWords
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Binding access is delegated to ViewBindingHolderImpl. Every view access below goes through the
 * nullable binding with ?., so calls made while it is null do nothing.
 */
class ProfileFragment : Fragment(), ViewBindingHolder<ProfileFragmentBinding>
    by ViewBindingHolderImpl() {

    private val viewModel: ProfileViewModel by viewModels()
    /**
     * Scoped to the hosting activity, so logout and showLoader act on state shared outside this
     * screen.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Registered as a property initializer, as the Activity Result API needs registration before
     * the fragment starts. A denial still leads to getGDPR when
     * getAndroidWithDefaultWritePermission returns true; otherwise a toast is shown and no PDF is
     * requested.
     */
    private val askPermissions =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted || getAndroidWithDefaultWritePermission())
                viewModel.getGDPR()
            else showToast(R.string.no_possiamo_salvare_pdf, Toast.LENGTH_LONG)
        }

    /**
     * The picker opens only when every permission from getCameraPermission is granted; any denial
     * ends the flow silently.
     */
    private val askCameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
            if (isGranted.allPermissionGranted(*getCameraPermission()))
                cameraBottomSheet.showBottomSheetDialog()
        }

    /**
     * Lazy, so it is first built from the permission callback, where requireContext can resolve.
     * Titles fall back to an empty string when context is null.
     */
    private val cameraBottomSheet by lazy {
        val selectCameraItem = BottomItem(
            title = context?.getString(R.string.fotocamera) ?: "",
            action = {
                onPickPhotoFromCameraAction()
            }
        )
        val selectGalleryItem = BottomItem(
            title = context?.getString(R.string.galleria) ?: "",
            action = {
                onPickPhotoFromGalleryAction()
            }
        )
        HypeBottomSheet(
            context = requireContext(),
            listItem = listOf(selectCameraItem, selectGalleryItem),
            title = context?.getString(R.string.aggiungi_foto),
        )
    }

    /**
     * Set by onPickPhotoFromCameraAction and read in the TakePicture callback, because that
     * contract reports only a Boolean and not the Uri.
     */
    private var capturedImageUri: Uri? = null

    /**
     * When isSaved is false, or no Uri was stored, the profile picture is left unchanged.
     */
    private val openPostCameraActivity =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSaved ->
            if (isSaved) {
                capturedImageUri?.let {
                    viewModel.updateProfilePic(it)
                }
            }
        }

    /**
     * OpenDocument yields null when the user cancels the picker, hence the check.
     */
    private val openPostGalleryActivity =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) {
            if (it != null) {
                viewModel.updateProfilePic(it)
            }
        }

    /**
     * Lazy and held by the fragment, so the same adapter instance is reattached each time the view
     * is recreated.
     */
    private val counterAdapter: AppCounterListAdapter by lazy { AppCounterListAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ProfileFragmentBinding.inflate(inflater)
        return initBinding(binding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        liveObserve()

        // Called after liveObserve so the profile, counter and plan emissions find their observers
        // already registered.
        viewModel.getProfileData()
    }

    private fun bindViews() {
        binding?.hypeAppBar?.let {
            it.toolbarLayout?.menuAdHoc(R.drawable.icon_logout) {
                mainViewModel.logout()
            }
            it.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        binding?.profileAvatar?.setOnClickListener {
            // A tap on the avatar first asks for the camera permissions; the photo source sheet
            // appears only from the permission callback.
            askCameraPermission.launch(getCameraPermission())
        }
        binding?.settingsChip?.setOnClickListener {
            findNavController().navigate(ProfileFragmentDirections.toProfileSettings())
        }
        binding?.helpChip?.setOnClickListener {
            viewModel.startHelp()
        }
        binding?.appCounterRecyclerView?.adapter = counterAdapter

        binding?.giacenzaMedia?.let {
            it.left(
                getHypeDrawable(R.drawable.e_icon_bonifico, R.attr.spyroIcon, it.context),
                background = R.drawable.circle_spyro_alpha_20
            )
            it.action = {
                findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToAverageBalanceFragment())
            }
        }
        binding?.bankCoord?.let {
            it.left(
                getHypeDrawable(R.drawable.icon_coordinate_bancarie, R.attr.spyroIcon, it.context),
                background = R.drawable.circle_spyro_alpha_20
            )
            it.action = {
                HypeMixPanel.track(getString(R.string.coordinate_bancarie_hype))
                findNavController().navigate(R.id.to_bankAccountCoordFragment)
            }
        }
        binding?.documents?.let {
            it.left(
                getHypeDrawable(R.drawable.icon_documenti, R.attr.spyroIcon, it.context),
                background = R.drawable.circle_spyro_alpha_20
            )
            // Only asks the view model; the enableDocuments observer then chooses between
            // navigating and a toast.
            it.action = {
                viewModel.areDocumentsAvailable()
            }
        }
        binding?.qarRow?.let {
            it.left(
                getHypeDrawable(R.drawable.icon_modifica_profilo, R.attr.spyroIcon, it.context),
                background = R.drawable.circle_spyro_alpha_20
            )
            // This row uses a plain click listener instead of action, and its visibility comes
            // from the liveShowQarRow observer.
            it.setOnClickListener {
                viewModel.loadQarDisclaimer()
            }
        }
        binding?.intestazioneContoRow?.let {
            it.left(
                getHypeDrawable(R.drawable.icon_documenti, R.attr.spyroIcon, it.context),
                background = R.drawable.circle_spyro_alpha_20
            )
            // Starts the chain permission, then getGDPR, then livePdfFile, then openPdf in its
            // observer.
            it.action = {
                askPermissions.launch(getWriteStoragePermission())
            }
        }
    }

    private fun liveObserve() {
        // The method reference forwards each loading flag straight to the activity-wide loader.
        viewModel.liveLoading.observe(viewLifecycleOwner, mainViewModel::showLoader)
        viewModel.liveError.observe(viewLifecycleOwner) {
            showToast(R.string.errore_rete)
        }
        viewModel.livePdfFile.observe(viewLifecycleOwner) {
            openPdf(it)
        }
        viewModel.qarDisclaimer.observe(viewLifecycleOwner) {
            // Shown on the activity's fragment manager rather than this fragment's child manager.
            GenericDisclaimerPage(it).show(requireActivity().supportFragmentManager)
        }
        viewModel.liveShowNewHelp.observe(viewLifecycleOwner) {
            // A true value leads to the new help destination, false to the old one.
            findNavController().navigate(
                if (it) ProfileFragmentDirections.toNewHelp() else ProfileFragmentDirections.toOldHelp()
            )
        }
        viewModel.liveShowQarRow.observe(viewLifecycleOwner) {
            binding?.qarRow?.setVisible(it)
        }
        viewModel.liveUpgradeChip.observe(viewLifecycleOwner) {
            binding?.upgradeChip?.setRemoteChipUpgrade(it)
        }
        viewModel.enableDocuments.observe(viewLifecycleOwner) {
            if (it) findNavController().navigate(R.id.to_sellabox)
            else showToast(R.string.sellabox_non_attivo, Toast.LENGTH_LONG)
        }

        viewModel.showPrettyLimits.observe(viewLifecycleOwner) { prettyLimits ->
            // Hides the view for premium/next plans, otherwise fills it in
            fun <V : View> V.setOrGone(block: V.() -> Unit) =
                if (prettyLimits?.isPremiumOrNext == true) setVisible(false) else block()

            // With a null prettyLimits the views stay visible: the progress is set to 0 and both
            // texts are set to null.
            binding?.horizontalProgress?.setOrGone { setProgress(prettyLimits?.limitePerc ?: 0) }
            binding?.txtCurrentMoney?.setOrGone { text = prettyLimits?.limiteConto }
            binding?.txtYearLimit?.setOrGone { text = prettyLimits?.rinnovo }
        }

        viewModel.updateImage.observe(viewLifecycleOwner) { bitmap ->
            binding?.profileAvatar?.setImageBitmap(bitmap)
            // Here the bitmap is set before the padding is cleared; the Picasso path below does
            // the reverse.
            setAvatarWithoutPadding()
        }

        viewModel.showProfileData.observe(viewLifecycleOwner) { pd ->
            binding?.profileName?.text = pd.userName.capitalizeAllWords()
            // The Picasso call loads synchronously, so it runs on the IO dispatcher. runCatching
            // turns any load failure into null, so the avatar keeps its current image.
            context?.let { ctx ->
                val picasso = Picasso.Builder(ctx)
                    .downloader(HypePicassoDownloader())
                    .build()
                // Launched in the view lifecycle scope, so the load is cancelled when the view is
                // destroyed, and the code after withContext runs back on the main thread.
                viewLifecycleOwner.lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        runCatching {
                            // A fresh Picasso instance is built for each emission; the also block
                            // shuts it down after the load, whether it succeeded or failed.
                            picasso
                                .load(pd.profilePicUri)
                                .get()
                        }.also { picasso.shutdown() }.getOrNull()
                    }?.also {
                        setAvatarWithoutPadding()
                        binding?.profileAvatar?.setImageBitmap(it)
                    }
                }
            }
        }
        viewModel.showCounters.observe(viewLifecycleOwner) {
            // With three counters this calls notifyItemRangeChanged(0, 3); an empty list adds
            // nothing and sends no notification.
            counterAdapter.addAll(it)
            if (it.isNotEmpty()) counterAdapter.notifyItemRangeChanged(0, it.size)
        }

        viewModel.showPlan.observe(viewLifecycleOwner) { plan ->
            binding?.planRow?.let {
                // The title is "HYPE" plus a suffix, for example "PLUS" gives "HYPE Plus", while
                // "HYPE" and any unknown type give plain "HYPE".
                it.title = "HYPE" + when (plan.planType) {
                    "START" -> " Start"
                    "PLUS" -> " Plus"
                    "PREMIUM" -> " Premium"
                    "NEXT" -> " Next"
                    "BUSINESS" -> " Business"
                    "HYPEMINORI" -> " Minori"
                    "HYPE" -> ""
                    else -> ""
                }
                it.left(
                    getHypeDrawable(plan.icon, R.attr.spyroIcon, it.context),
                    background = R.drawable.circle_spyro_alpha_20
                )
                it.setOnClickListener {
                    findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToAdvantagesFragment())
                }
            }
        }
    }

    fun onPickPhotoFromCameraAction() {
        val externalStorageState = Environment.getExternalStorageState()
        // Only the mounted state counts as writable for createTempFile.
        val mediaStorageWritable = Environment.MEDIA_MOUNTED == externalStorageState
        // Without a context or a writable storage no temp file or Uri can be created, so the tap
        // does nothing.
        val ctx = context ?: return
        // Returns early when createTempFile gives null, so no camera app is launched and
        // capturedImageUri keeps its old value.
        val photoFile = ImageUtil.createTempFile(
            create = mediaStorageWritable,
            context = ctx
        ) ?: return
        val takePictureIntentUri =
            ImageUtil.getPhotoFileUri(photoFile, ctx)

        openPostCameraActivity.launch(takePictureIntentUri)
        // Assigned after launch, which is still in time because the TakePicture result is
        // delivered only after this method returns.
        capturedImageUri = takePictureIntentUri
    }

    fun onPickPhotoFromGalleryAction() {
        // Lets the document picker offer any image type.
        val mimeTypes = arrayOf("image/*")
        // If launching the picker throws, for example when no app can handle the request, a toast
        // is shown instead of a crash.
        try {
            openPostGalleryActivity.launch(mimeTypes)
        } catch (e: Exception) {
            showToast(R.string.no_activity_galley, Toast.LENGTH_LONG)
        }
    }

    private fun setAvatarWithoutPadding() {
        binding?.profileAvatar?.let {
            // Applies a transparent color filter and removes the content padding, so a loaded
            // photo fills the avatar.
            it.setColorFilter(ContextCompat.getColor(it.context, R.color.transparent))
            it.setContentPadding(0, 0, 0, 0)
        }
    }
}
