/*
 * Shows the active products listed for account closure and, for a trading product with an active
 * account, collects an IBAN and one supporting file before the continue button sends them. The
 * view model supplies the products, the IBAN checks and the button state through LiveData, which
 * onViewCreated observes. The adapter's binder stores views of the trading row in fragment fields,
 * and later callbacks and observers update those fields. Picking a file takes a fixed path: a
 * camera permission request, then a bottom sheet with camera, gallery and PDF options, then an
 * activity result that reaches upload. upload checks the size, stores the URI as an image or a
 * document and starts a three-second progress timer; when the timer ends, the document part of the
 * button is enabled.
 */
package it.hype.app.ui.chiusuraconto.prodottiAttivi

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.provider.OpenableColumns
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.dls.bottomsheet.BottomItem
import it.hype.app.components.dls.bottomsheet.HypeAlertBottomSheet
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.components.dls.bottomsheet.LeftView
import it.hype.app.components.dls.bottomsheet.RightView
import it.hype.app.components.views.hypetextfield.HypeInputField
import it.hype.app.databinding.FragmentProductsActiveBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.chiusuraconto.alertDialogBack
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.ImageUtil
import it.hype.app.util.browser
import it.hype.app.util.fromHtml
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.permission.allPermissionGranted
import it.hype.app.util.permission.getCameraPermission
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.app.util.toEurFormat
import it.hype.components.views.HypeTextView
import it.hype.core.model.vo.chiusuraconto.Product
import it.hype.core.model.vo.chiusuraconto.ProductType
import timber.log.Timber

/**
 * The view fields declared further down stay null until a trading row with an active account is
 * bound. Every use goes through a safe call, so callbacks that touch them before that binding do
 * nothing.
 */
@StabilityInferred(parameters = 0)
class ThirdPartyFragment : Fragment(),
    ViewBindingHolder<FragmentProductsActiveBinding> by ViewBindingHolderImpl<FragmentProductsActiveBinding>() {

    /**
     * upload sets this when the picked file's content type is application/pdf, and the row's
     * remove action clears it. It is sent as the document argument when the user continues.
     */
    private var uriDocument: Uri? = null

    /**
     *  Simula l'avanzamento del caricamento del documento
     */

    private val timer = object : CountDownTimer(3000, 300) {

        // Converts the time left into a percentage done. For example, with 2100 ms left,
        // 2100*100/3000 is 70, so the bar shows 30. Ticks arrive every 300 ms over the 3000 ms
        // run.
        override fun onTick(millisUntilFinished: Long) {
            progressBar?.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    // The two-argument setProgress with animate=true exists only from API 24 (N),
                    // so older versions set the value without animation.
                    setProgress(100 - (millisUntilFinished * 100 / 3000).toInt(), true)
                else
                    setProgress((100 - (millisUntilFinished * 100 / 3000)).toInt())
            }
        }

        // When the run ends, the upload row's icon switches to the highlighted background and the
        // bar is hidden.
        override fun onFinish() {
            rowUpload?.left(
                drawable = getHypeDrawable(R.drawable.icon_galleria, R.attr.spyroIcon, requireContext()),
                background = R.drawable.circle_spyro_alpha_20
            )

            // Only this line sets the DOCUMENT flag to true, so a picked file counts only after
            // the simulated progress completes. The remove action is the only place that sets it
            // back to false.
            viewModel.updateButtonEnabled(ThirdPartTradingEnableButton.DOCUMENT, true)
            progressBar?.setVisible(false)
        }
    }

    /**
     * The binder runs for every Product row. Each row gets its title, an optional secondary body,
     * an optional amount and the HypeRow. Only a row whose id maps to ProductType.TRADING and
     * whose hasActiveAccount is true also wires the trading section and stores its views in the
     * fragment fields.
     */
    private val mAdaper: GenericHypeAdapter<Any> by lazy {
        GenericHypeAdapter.createGenericAdapter()
            .register(R.layout.layout_product_row, Product::class.java) { data, mBinding ->
                (data as Product).let { data ->
                    with(mBinding) {
                        // Focusing the tapped container after clearing the IBAN field's focus
                        // moves focus out of the field. Before a trading row is bound, rowIban is
                        // null and only the second call acts.
                        clicked(R.id.constraintlayout) {
                            // rimuovere il focus dall'iban
                            rowIban?.clearFocus()
                            it.requestFocus()

                        }
                        findViewById<HypeTextView>(R.id.title)?.text = data.title
                        // When a secondary body is present, the phrase "sezione dedicata" inside
                        // it becomes a link that navigates by deep link to the in-app trading
                        // route. If the phrase is missing, the text is shown without a link.
                        data.secondaryBody?.let {
                            findViewById<HypeTextView>(R.id.secondaryBody)?.apply {
                                // The ClickableSpan responds to taps only with LinkMovementMethod
                                // set; without it, the phrase would only be coloured.
                                movementMethod = LinkMovementMethod.getInstance()
                                text = spannableBlueText(it, "sezione dedicata") {
                                    findNavController().navigate(Uri.parse("android-app:/it.hype.app/flutter_fragment?initialRoot=/trading"))
                                }
                            }
                        }

                        findViewById<HypeTextView>(R.id.amount)?.apply {
                            // The amount view is hidden when amount is null; otherwise it shows
                            // the value in euro format.
                            setVisible(data.amount != null)
                            text = data.amount?.toEurFormat()
                        }
                        // The row shows the product subtitle as its title. The body becomes its
                        // subtitle, and the registration address inside the body opens in the
                        // browser when tapped.
                        with<HypeRow>(R.id.row) { it.run {
                            titleHasMultipleLines()
                            subtitleIsSelectable()
                            title = data.subtitle
                            subtitleHasMultipleLines()
                            data.body?.let {
                                subtitleSpan = spannableBlueText(it, "www.buyon.it/registrazione") {
                                    activity?.browser("www.buyon.it/registrazione")
                                }

                            }
                            // The left icon is set only when iconName is present; otherwise the
                            // row keeps its default left view.
                            data.iconName?.let {
                                left(
                                    drawable = getHypeDrawable(it, R.attr.spyroIcon, requireContext()),
                                    background = R.drawable.circle_spyro_alpha_20
                                )
                            }
                        } }

                        if (ProductType.getType(data.id) == ProductType.TRADING) {

                            // Only an explicit true reveals the trading section, because
                            // hasActiveAccount is nullable; false or null leave it at the layout's
                            // own visibility.
                            if (data.hasActiveAccount == true) {

                                findViewById<LinearLayout>(R.id.tradingSection)?.setVisible(true)

                                // Both info icons open an alert sheet whose content comes from the
                                // view model, and the sheet's single action just dismisses it.
                                findViewById<ImageView>(R.id.info)?.apply {
                                    setOnClickListener {
                                        HypeAlertBottomSheet(
                                            context = requireContext(),
                                            bean = viewModel.getBottomSheetInfo()
                                        ).apply {
                                            setBottomSheetClickAction {
                                                dismissBottomSheetDialog()
                                            }
                                        }.showAlertBottomSheetDialog()
                                    }
                                }

                                findViewById<ImageView>(R.id.infoIban)?.apply {
                                    setOnClickListener {
                                        HypeAlertBottomSheet(
                                            context = requireContext(),
                                            bean = viewModel.getBottomSheetInfoIban()
                                        ).apply {
                                            setBottomSheetClickAction {
                                                dismissBottomSheetDialog()
                                            }
                                        }.showAlertBottomSheetDialog()
                                    }
                                }

                                // Every text change is stored in iban, so the continue action
                                // always sends the latest text.
                                findViewById<HypeInputField>(R.id.iban)?.apply {
                                    onAfterTextChanged {
                                        iban = it
                                        // Below 27 characters, the IBAN flag is switched off
                                        // without a check. For example, 26 characters turn the
                                        // flag off, while 27 hide the old bank detail and call
                                        // checkIban, whose answer arrives through liveIbanError or
                                        // liveIbanDetail.
                                        if (iban.length >= 27) {
                                            bankDetail?.setVisible(false)
                                            viewModel.checkIban(iban)
                                        } else
                                            viewModel.updateButtonEnabled(ThirdPartTradingEnableButton.IBAN, false)
                                        // Any edit clears the error set by the liveIbanError
                                        // observer.
                                        rowIban?.error = null
                                    }

                                }.also {
                                    // The field is stored so that the row click handler and the
                                    // IBAN error observer can reach it.
                                    rowIban = it
                                }

                                bankDetail = findViewById<HypeTextView>(R.id.bank_detail)
                                inserisciDocumento = findViewById<ConstraintLayout>(R.id.inserisciDocumento)
                                findViewById<HypeTextView>(R.id.scegliFile)?.apply {
                                    setOnClickListener {
                                        // Choosing a file starts with the camera permission
                                        // request; the picker sheet opens only from that request's
                                        // result.
                                        askCameraPermission.launch(getCameraPermission())
                                    }
                                }

                                // The progress bar and upload row are stored so that the timer and
                                // upload can update them.
                                progressBar = findViewById<ProgressBar>(R.id.progressBar)
                                // The upload row starts with a grey icon background, and onFinish
                                // later switches it to the highlighted one.
                                rowUpload = findViewById<HypeRow>(R.id.rowUpload)?.apply {
                                    left(
                                        drawable = getHypeDrawable(R.drawable.icon_galleria, R.attr.spyroIcon, context),
                                        background = R.drawable.circle_gray_light
                                    )
                                    // Removing the file stops the timer and clears both URIs, so a
                                    // later continue sends neither. It also brings back the
                                    // insert-document area and switches the DOCUMENT flag off.
                                    actionRightIcon = {
                                        timer.cancel()
                                        progressBar?.setVisible(false)
                                        uriDocument = null
                                        uriImage = null
                                        inserisciDocumento?.setVisible(true)
                                        rowUpload?.setVisible(false)
                                        viewModel.updateButtonEnabled(ThirdPartTradingEnableButton.DOCUMENT, false)
                                    }
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * Built lazily on its first show, which happens after the permission result. Each of the three
     * items hands off to one of the picker actions below.
     */
    private val mBottomSheet: HypeBottomSheet by lazy {
        HypeBottomSheet(
            requireContext(),
            listOf(
                BottomItem(
                    left = LeftView(
                        drawable = getHypeDrawable(R.drawable.icon_edit_photo, R.attr.spyroIcon, requireContext()),
                        background = R.drawable.circle_spyro_alpha_20
                    ),
                    right = RightView(HypeRow.Type.NONE),
                    title = context?.getString(R.string.fotocamera) ?: "",
                    action = {
                        onPickPhotoFromCameraAction()
                    }),
                BottomItem(
                    left = LeftView(
                        drawable = getHypeDrawable(R.drawable.icon_galleria, R.attr.spyroIcon, requireContext()),
                        background = R.drawable.circle_spyro_alpha_20
                    ),
                    right = RightView(HypeRow.Type.NONE),
                    title = context?.getString(R.string.libreria_foto_video) ?: "",
                    action = {
                        onPickPhotoFromGalleryAction()
                    }),
                BottomItem(
                    left = LeftView(
                        drawable = getHypeDrawable(R.drawable.icon_documenti, R.attr.spyroIcon, requireContext()),
                        background = R.drawable.circle_spyro_alpha_20
                    ),
                    right = RightView(HypeRow.Type.NONE),
                    title = context?.getString(R.string.documenti) ?: "",
                    action = {
                        onDocumentAction()
                    })
            )
        )
    }

    /**
     * viewModel is scoped to this fragment. mainViewModel is shared with the hosting activity and
     * is used here only to show the loader.
     */
    private val viewModel: ThirdPartyViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    /**
     * upload sets this for any content type other than application/pdf. It is sent as the image
     * argument when the user continues.
     */
    private var uriImage: Uri? = null
    internal var bankDetail: HypeTextView? = null
    internal var progressBar: ProgressBar? = null
    /**
     * The camera app writes the photo to this URI, and it is uploaded when TakePicture reports
     * success.
     */
    private var capturedImageUri: Uri? = null
    internal var rowUpload: HypeRow? = null
    internal var inserisciDocumento: ConstraintLayout? = null
    internal var rowIban: HypeInputField? = null
    /**
     * Holds the latest IBAN text and stays empty until the user types in the trading row's field.
     */
    internal var iban: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        initBinding(FragmentProductsActiveBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding?.list?.adapter = mAdaper
        viewModel.updateButtonEnabled()
        // The blue action sends the current image URI, document URI and IBAN; the outcome comes
        // back through livefileUploaded.
        binding?.btnProsegui?.actionBlueButton = {
            viewModel.uploadBitpandaData(uriImage, uriDocument, iban)
        }

        // The white action asks for confirmation first and leaves through exitAction only when the
        // user confirms.
        binding?.btnProsegui?.actionWhiteButton = {
            requireContext().alertDialogBack {
                findNavController().navigate(ThirdPartyFragmentDirections.exitAction())
            }
        }



        /**
         * Observers
         */

        viewModel.liveLoading.observe(viewLifecycleOwner, mainViewModel::showLoader)

        // Each emission replaces the adapter's data, so rows are rebound and the stored view
        // fields are assigned again.
        viewModel.liveProductsActive.observe(viewLifecycleOwner) {
            mAdaper.updateData(it)
        }

        // Only true reacts: the screen is left and a generic error toast is shown. False is
        // ignored.
        viewModel.liveError.observe(viewLifecycleOwner) {
            if (it) {
                findNavController().navigateUp()
                showToast(R.string.qualcosa_e_andato_storto)
            }
        }

        // Only true reacts: the bank detail is hidden, the field shows the error text and the IBAN
        // flag is switched off.
        viewModel.liveIbanError.observe(viewLifecycleOwner) {
            if (it) {
                bankDetail?.setVisible(false)
                rowIban?.error = getString(R.string.iban_errato)
                viewModel.updateButtonEnabled(ThirdPartTradingEnableButton.IBAN, false)
            }

        }


        // Any detail value is shown under the field, and the IBAN flag is switched on.
        viewModel.liveIbanDetail.observe(viewLifecycleOwner) {
            bankDetail?.setVisible(true)
            bankDetail?.text = it
            viewModel.updateButtonEnabled(ThirdPartTradingEnableButton.IBAN, true)
        }

        viewModel.liveEnableButton.observe(viewLifecycleOwner) {
            binding?.btnProsegui?.enableButton(it)
        }

        // On true, the user moves on to the survey; on false, a network error toast is shown and
        // the screen stays open.
        viewModel.livefileUploaded.observe(viewLifecycleOwner) {

            if (it) {
                findNavController().navigate(ThirdPartyFragmentDirections.actionThirdPartyFragmentToSurveyFragment())
            } else {
                Toast.makeText(requireContext(), R.string.errore_rete, Toast.LENGTH_LONG).show()
            }

        }
    }


    override fun onDestroyView() {
        // Stopping the timer here keeps pending ticks and onFinish, which calls requireContext,
        // from running against a destroyed view.
        timer.cancel()
        super.onDestroyView()
    }

    /* CAMERA PERMISSION */
    private val askCameraPermission = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        // The sheet opens only when every requested camera permission is granted. If any is
        // denied, nothing happens and no message is shown.
        if (it.allPermissionGranted(*getCameraPermission())) {
            mBottomSheet.showBottomSheetDialog()
        }
    }

    /**
     *  CAMERA HANDLER
     */

    private val openPostCameraActivity = registerForActivityResult(ActivityResultContracts.TakePicture()) { result ->
        if (result)
            // TakePicture reports only success, so the file comes from capturedImageUri, set when
            // the camera was launched. A false result, such as a cancelled capture, is ignored.
            capturedImageUri?.let { upload(it) }
    }

    /**
     * The gallery and document actions share this launcher and differ only in the MIME filter. A
     * null URI from a cancelled pick is ignored.
     */
    private val openPostGalleryActivity = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let {
            upload(it)
        }
    }

    /**
     * Opens the picker for PDF files only. If launch throws, for example because no app can handle
     * the request, a toast is shown instead.
     */
    internal fun onDocumentAction() {
        try {
            openPostGalleryActivity.launch(arrayOf("application/pdf"))
        } catch (e: Exception) {
            showToast(R.string.no_activity_galley, Toast.LENGTH_LONG)
        }
    }

    /**
     * HANDLE PHOTO FROM PERMISSIONS
     */

    @Suppress("DEPRECATION")
    internal fun onPickPhotoFromCameraAction() {
        // external storage available
        val state = Environment.getExternalStorageState()
        // MEDIA_MOUNTED means the external storage is readable and writable. When createTempFile
        // returns null, return@let skips the camera launch.
        val available = state == Environment.MEDIA_MOUNTED
        // get the image file and uri from app photo provider; without a writable storage the tap
        // does nothing
        context?.let { context ->
            ImageUtil.getPhotoFileUri(
                ImageUtil.createTempFile(
                    available,
                    context
                ) ?: return@let,
                context
            ).apply {
                openPostCameraActivity.launch(this)
                // The URI is kept so that the TakePicture callback can upload the photo.
                capturedImageUri = this
            }
        }
    }

    internal fun onPickPhotoFromGalleryAction() {
        try {
            // Only JPEG and PNG images can be picked here; a launch failure shows the same toast
            // as the document picker.
            openPostGalleryActivity.launch(arrayOf("image/jpeg", "image/png"))
        } catch (e: Exception) {
            showToast(R.string.no_activity_galley, Toast.LENGTH_LONG)
        }
    }

    /**
     * Renders allText as HTML and makes the first case-sensitive match of blueText coloured and
     * clickable. For example, in "Vai alla sezione dedicata" the phrase "sezione dedicata" gives
     * start 9 and end 25.
     */
    internal fun spannableBlueText(allText: String, blueText: String, function: () -> Unit): SpannableStringBuilder {

        val span = SpannableStringBuilder()

        // The search runs on the rendered text, so HTML tags do not count toward the index.
        val start = allText.fromHtml().toString().indexOf(blueText, 0, false)
        val end = start + blueText.length

        // Only a leading <p> and a trailing </p> are removed; fromHtml still renders any other
        // tags.
        span.append(allText.removePrefix("<p>").removeSuffix("</p>").fromHtml())

        // A start of -1 means blueText was not found, and the text is then returned without spans.
        if (start != -1) {

            span.setSpan(
                ForegroundColorSpan(
                    getColorFromAttr(
                        R.attr.blueAppText,
                        requireContext()
                    )
                ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            span.setSpan(
                object : ClickableSpan() {
                    override fun onClick(view: View) {
                        function.invoke()
                    }

                    // Turning off the underline that the default link drawing applies leaves the
                    // phrase marked only by the blue colour span.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                },
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return span
    }

    /**
     * Reads the picked file's display name and size from the content resolver and accepts files of
     * at most 5 MB, which is 5 × 1024 × 1024 = 5,242,880 bytes. For example, a 3,670,016-byte file
     * is shown as "3.50 MB".
     */
    private fun upload(uri: Uri) {
        try {

            context?.contentResolver?.query(uri, null, null, null, null)?.use { cursor ->
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)

                cursor.moveToFirst()
                val name = cursor.getString(nameIndex)

                val size = cursor.getLong(sizeIndex).toDouble()

                // A larger file only triggers a size-error toast, and nothing else on screen
                // changes.
                if (size <= 5.0 * (1024.0 * 1024.0)) {
                    rowUpload?.title = name

                    rowUpload?.subtitle = String.format("%.2f", size / (1024.0 * 1024.0)) + " MB"

                    // The insert-document area is replaced by the upload row, so another file can
                    // be picked only after the remove action.
                    progressBar?.setVisible(true)
                    rowUpload?.setVisible(true)
                    inserisciDocumento?.setVisible(false)
                    // The content type decides where the file goes: application/pdf is stored as
                    // the document, and any other type as the image.
                    val type = context?.contentResolver?.getType(uri)

                    if (type == "application/pdf") {
                        uriDocument = uri
                    } else {
                        uriImage = uri
                    }
                    // The DOCUMENT flag is set only when the timer finishes, not here.
                    timer.start()
                } else {
                    Toast.makeText(requireContext(), R.string.errore_size_document, Toast.LENGTH_LONG).show()
                }
            }
        } catch (e: Throwable) {
            // Any failure while querying or reading the columns is logged at debug level and the
            // pick is dropped without a message to the user.
            Timber.d(e)
        }
    }
}
