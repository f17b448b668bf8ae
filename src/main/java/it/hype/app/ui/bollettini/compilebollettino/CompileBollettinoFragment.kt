/*
 * Shows and drives the form for composing one payment slip whose kind comes from the navigation
 * args, and routes the outcome to the next screen. onViewCreated registers the LiveData observers
 * first, then either forwards an already paid or supplied slip straight to a check, or builds the
 * form: setContentLayout inflates a kind-specific layout into the content panel, looks up the
 * shared fields and calls bindViews for the extra fields of that kind. The continue button
 * assembles a Bollettino from the fields and BollettinoSession and asks the ViewModel to check it;
 * results, validation errors and navigation targets all come back through observers.
 * BollettinoSession holds payer data shared with other screens, onPause saves field values and
 * onResume restores them, and a scanned code waits in matrixCode until the next resume.
 */
package it.hype.app.ui.bollettini.compilebollettino

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeAmountEditText
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.components.views.HypeRadioGroup
import it.hype.app.components.views.hypetextfield.DateHypeInputField
import it.hype.app.components.views.hypetextfield.HypeInputField
import it.hype.app.databinding.FragmentCompileBollettinoBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.bollettini.BarCodeScannerActivity
import it.hype.app.ui.bollettini.BarcodeScannerContract
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.HypePicassoDownloader
import it.hype.app.util.ImageUtil
import it.hype.app.util.ResultType
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.getTextDrawable
import it.hype.app.util.isGoogleFlavor
import it.hype.app.util.isHuaweiFlavor
import it.hype.app.util.keyboardVisibilityListener
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.components.views.HypeTextView
import it.hype.core.model.util.isNotNullNorEmpty
import it.hype.core.model.vo.bollettini.Bollettino
import it.hype.core.model.vo.bollettini.BollettinoType
import it.hype.core.model.vo.bollettini.Ente
import it.hype.core.model.vo.bollettini.PrettyUserData
import it.hype.core.repository.bollettino.BollettinoSession
import java.math.BigDecimal
import java.util.Date
import timber.log.Timber

/**
 * Binding handling is delegated to ViewBindingHolderImpl, so binding is nullable here and every
 * use goes through a safe call.
 */
class CompileBollettinoFragment : Fragment(),
    ViewBindingHolder<FragmentCompileBollettinoBinding> by ViewBindingHolderImpl() {

    private val args: CompileBollettinoFragmentArgs by navArgs()
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    private val viewModel: CompileBollettinoViewModel by viewModels()

    /**
     * These view references start null and are only filled by setContentLayout and bindViews, and
     * which ones get a value depends on args.type; every later use is a safe call, so a field
     * missing from the current layout is skipped rather than failing.
     */
    private var esecutorePanel: View? = null
    private var esecutoreText: TextView? = null
    private var importo: HypeAmountEditText? = null
    private var causale: HypeInputField? = null
    private var imageviewEsecutore: ImageView? = null
    private var beneficiario: HypeInputField? = null
    private var date: DateHypeInputField? = null
    private var cambiaEsecutore: TextView? = null
    private var contoCorrente: HypeInputField? = null
    private var intestatarioDest: HypeInputField? = null
    private var billType: HypeRadioGroup? = null
    /**
     * Raw code from the scanner, held until the next onResume hands it to the ViewModel and clears
     * it.
     */
    private var matrixCode: String? = null
    /**
     * Built on first need in manageUserData, reused for later loads, and shut down in onDestroy.
     */
    private var picasso: Picasso? = null

    /**
     * Registered at construction, as the Activity Result API requires. The Google flavor reads the
     * "data_matrix_v" extra from the result, and other flavors let
     * BarCodeScannerActivity.handleResult extract it. The value is only stored here; it is checked
     * in onResume, which runs after the scanner returns.
     */
    private val barcodeResult =
        registerForActivityResult(BarcodeScannerContract()) { result ->
            matrixCode =
                if (isGoogleFlavor()) result?.getStringExtra("data_matrix_v") else BarCodeScannerActivity.handleResult(
                    result
                )
        }

    /**
     * Used only on the Huawei path; the scanner opens after the camera permission is granted, and
     * a denial does nothing.
     */
    private val requestCameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // The scanner contract is launched with an empty string as its input.
                barcodeResult.launch("")
            }
        }

    private var codiceAvviso: HypeInputField? = null
    /**
     * Internal instead of private, so other code in the module can reach these through this
     * fragment, as EnteRowBinder receives it.
     */
    internal var enteBeneficiario: HypeInputField? = null
    internal var entiListView: RecyclerView? = null
    /**
     * Created lazily, so the adapter exists only once bindViews attaches it for PAGO_PA or CBILL.
     * It maps Ente items to ente_row_layout through an EnteRowBinder given this fragment.
     */
    private val mAdapter: GenericHypeAdapter<Ente> by lazy {
        GenericHypeAdapter.create<Ente>().register(
            R.layout.ente_row_layout,
            Ente::class.java,
            EnteRowBinder(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the root view returned is whatever initBinding gives back
        // after it takes the binding and this fragment.
        val mBinding = FragmentCompileBollettinoBinding.inflate(inflater)
        return initBinding(mBinding, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before any ViewModel call below, so the result of checkBollettino
        // reaches checked.
        bindObservable()
        // Three entry paths: an already paid slip skips the form and navigates at once with
        // args.bill, which may be null; a supplied bill is checked without building the form, so
        // all input fields stay null; only with no bill is the form built.
        if (args.alreadyPaid) {
            checked(args.bill)
        } else {
            if (args.bill != null) {
                // args.bill is read again here; the !! relies on the null check just above.
                viewModel.checkBollettino(args.bill!!)
            } else {
                setContentLayout()
            }
        }
    }

    private fun bindObservable() = viewModel.apply {
        liveLoading.observe(viewLifecycleOwner) {
            Timber.d("Loader: $it")
            // Loading state is forwarded to the activity-level loader rather than shown in this
            // fragment.
            mainViewModel.showLoader(it)
        }
        liveUserData.observe(viewLifecycleOwner) {
            manageUserData(it)
        }
        eventBollettinoCheck.observe(viewLifecycleOwner) {
            checked(it)
        }
        // Fills the form from a decoded scanned slip. A null value blanks the text fields and sets
        // the amount to zero; the amount arrives as a string and is parsed with toBigDecimal.
        liveBollettinoMatrix.observe(viewLifecycleOwner) {
            contoCorrente?.text = it?.contoCorrente
            beneficiario?.text = it?.codiceIdentificativo
            billType?.selected = it?.billType
            importo?.amount = it?.importo?.toBigDecimal() ?: BigDecimal.ZERO
            intestatarioDest?.text = it?.intestatario
        }
        // genericError carries a string resource id and apiError carries ready text; both lead to
        // the KO result screen.
        genericError.observe(viewLifecycleOwner) {
            findNavController().navigate(
                CompileBollettinoFragmentDirections.toBollettiniResultFragment(
                    type = ResultType.KO,
                    bollettinoType = args.type,
                    body = getString(it)
                )
            )
        }
        apiError.observe(viewLifecycleOwner) {
            findNavController().navigate(
                CompileBollettinoFragmentDirections.toBollettiniResultFragment(
                    type = ResultType.KO,
                    bollettinoType = args.type,
                    body = it
                )
            )
        }
        // Both warnings open the WARNING result screen: this one passes the slip itself, the next
        // one only a message.
        liveDoYouWantToPayAgain.observe(viewLifecycleOwner) {
            findNavController().navigate(
                CompileBollettinoFragmentDirections.toBollettiniResultFragment(
                    type = ResultType.WARNING,
                    bollettinoType = args.type,
                    bollettino = it
                )
            )
        }
        liveCantPayAgain.observe(viewLifecycleOwner) {
            findNavController().navigate(
                CompileBollettinoFragmentDirections.toBollettiniResultFragment(
                    type = ResultType.WARNING,
                    bollettinoType = args.type,
                    body = it
                )
            )
        }
        liveSearchBolletino.observe(viewLifecycleOwner) {
            // The list is visible only for a non-empty result; a null result hides it but leaves
            // the adapter's old rows in place.
            entiListView?.setVisible(it.isNotNullNorEmpty())
            it?.let { entita -> mAdapter.updateData(entita) }
        }
        liveContoCorrenteError.observe(viewLifecycleOwner) {
            // Same pattern for each field error below: a resource id shows its text on the field,
            // and null clears the error.
            if (it != null) {
                contoCorrente?.error = getString(it)
                return@observe
            }
            contoCorrente?.error = null
        }
        liveIntestatarioError.observe(viewLifecycleOwner) {
            if (it != null) {
                intestatarioDest?.error = getString(it)
                return@observe
            }
            intestatarioDest?.error = null
        }
        liveCodIdentificativoError.observe(viewLifecycleOwner) {
            if (it != null) {
                beneficiario?.error = getString(it)
                return@observe
            }
            beneficiario?.error = null
        }
        liveEnteBeneficiarioError.observe(viewLifecycleOwner) {
            if (it != null) {
                enteBeneficiario?.error = getString(it)
                return@observe
            }
            enteBeneficiario?.error = null
        }
        liveCodIdentificativoErrorString.observe(viewLifecycleOwner) {
            // A ready-made message replaces whatever error beneficiario shows, and null clears it.
            beneficiario?.error = it
        }
        // Errors on payer data come from BollettinoSession, not from a field on this form, so they
        // appear as toasts; a null value shows nothing.
        liveCityError.observe(viewLifecycleOwner) {
            if (it != null) {
                showToast(getString(it))
            }
        }
        liveAddressError.observe(viewLifecycleOwner) {
            if (it != null) {
                showToast(getString(it))
            }
        }
        liveNameError.observe(viewLifecycleOwner) {
            if (it != null) {
                showToast(getString(it))
            }
        }
        liveCapError.observe(viewLifecycleOwner) {
            if (it != null) {
                showToast(getString(it))
            }
        }
        liveProvinceError.observe(viewLifecycleOwner) {
            if (it != null) {
                showToast(getString(it))
            }
        }
        liveAmountError.observe(viewLifecycleOwner) {
            // An amount error also disables the continue button, and a cleared error enables it
            // again. The field error is set to an empty string here, not null.
            if (it != null) {
                binding?.proseguiButton?.isEnabled = false
                importo?.error = getString(it)
            } else {
                binding?.proseguiButton?.isEnabled = true
                importo?.error = ""
            }
        }
        liveAmountErrorString.observe(viewLifecycleOwner) {
            // A null message falls back to the generic error text, so this observer always leaves
            // an error on the amount.
            importo?.error = it ?: getString(R.string.errore_generico)
        }
        liveDateError.observe(viewLifecycleOwner) {
            if (it != null) {
                date?.error = getString(it)
                return@observe
            }
            date?.error = null
        }
        liveCausalError.observe(viewLifecycleOwner) {
            if (it != null) {
                causale?.error = getString(it)
                return@observe
            }
            causale?.error = null
        }
    }

    /**
     * Looks up the views that only some kinds have. It must run after setContentLayout has added
     * the kind layout, since findViewById searches the fragment view; MAV, RAV and any other kind
     * get nothing extra.
     */
    private fun bindViews() {
        when (args.type) {
            BollettinoType.VUOTO -> {
                imageviewEsecutore = view?.findViewById(R.id.imageview_profile)
                esecutorePanel = view?.findViewById(R.id.esecutore_panel)
                esecutoreText = view?.findViewById(R.id.esecutore_name)

                contoCorrente = view?.findViewById(R.id.conto_corrente_dest)
                intestatarioDest = view?.findViewById(R.id.intestatario_dest)

                cambiaEsecutore = view?.findViewById(R.id.cambia_esecutore)
                // Opens the screen for changing the payer. Data set there is read from
                // BollettinoSession by manageUserData and generateBolletino when this screen
                // resumes.
                cambiaEsecutore?.setOnClickListener {
                    findNavController().navigate(CompileBollettinoFragmentDirections.actionCompileBollettinoFragmentToCompileUserFragment())
                }
            }
            BollettinoType.PREMARCATO -> {
                imageviewEsecutore = view?.findViewById(R.id.imageview_profile)
                esecutorePanel = view?.findViewById(R.id.esecutore_panel)
                esecutoreText = view?.findViewById(R.id.esecutore_name)
                contoCorrente = view?.findViewById(R.id.conto_corrente_dest)
                intestatarioDest = view?.findViewById(R.id.intestatario_dest)
                cambiaEsecutore = view?.findViewById(R.id.cambia_esecutore)
                cambiaEsecutore?.setOnClickListener {
                    findNavController().navigate(CompileBollettinoFragmentDirections.actionCompileBollettinoFragmentToCompileUserFragment())
                }

                billType = view?.findViewById(R.id.bill_type_group)

                val someInputsButton = view?.findViewById<HypeRow>(R.id.load_camera_button)
                // Gives the scan row its icon and makes a tap open the barcode scanner.
                someInputsButton?.apply {
                    left(
                        getHypeDrawable(
                            R.drawable.icon_scan_qr,
                            R.attr.spyroIcon,
                            context
                        ), null, R.drawable.circle_spyro_alpha_20
                    )
                    // Huawei builds ask for the camera permission first; other flavors launch the
                    // scanner directly.
                    action = {
                        if (isHuaweiFlavor()) {
                            requestCameraPermission.launch(Manifest.permission.CAMERA)
                        } else {
                            barcodeResult.launch("")
                        }
                    }
                }
            }
            BollettinoType.PAGO_PA, BollettinoType.CBILL -> {
                codiceAvviso = view?.findViewById(R.id.codice_avviso)
                enteBeneficiario = view?.findViewById(R.id.ente_beneficiario)
                entiListView = view?.findViewById(R.id.enti_list)
                entiListView?.adapter = mAdapter
                // Each text change starts a search for that text and kind; matches come back
                // through liveSearchBolletino and fill entiListView.
                enteBeneficiario?.onAfterTextChanged {
                    viewModel.searchBollettino(
                        it,
                        args.type
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * When the screen was opened with a bill, the Pop direction is used; otherwise the plain one.
     * The slip passed on may be null.
     */
    private fun checked(bollettino: Bollettino?) {
        val action =
            if (args.bill != null) CompileBollettinoFragmentDirections.toMakeBollettinoFragmentPop(
                args.type,
                bollettino
            )
            else CompileBollettinoFragmentDirections.toMakeBollettinoFragment(args.type, bollettino)
        findNavController().navigate(action)
    }

    /**
     * Builds the slip from the fields for the current kind and sends it to the ViewModel for
     * checking. When importo is null, the safe call gives null and toString() turns it into the
     * text "null".
     */
    private fun generateBolletino() {
        val bollettino = when (args.type) {
            BollettinoType.MAV, BollettinoType.RAV -> {
                Bollettino(
                    args.type,
                    beneficiario?.text,
                    importo?.amount.toString(),
                    date?.text,
                    causale?.text
                )
            }
            // VUOTO and PREMARCATO add the recipient fields and the payer data from
            // BollettinoSession, and PREMARCATO also adds the selected bill type.
            BollettinoType.VUOTO -> {
                Bollettino(
                    args.type,
                    beneficiario?.text,
                    importo?.amount.toString(),
                    date?.text,
                    causale?.text,
                    contoCorrente?.text,
                    intestatarioDest?.text,
                    BollettinoSession.name,
                    BollettinoSession.address,
                    BollettinoSession.cap,
                    BollettinoSession.city,
                    BollettinoSession.province
                )
            }
            BollettinoType.PREMARCATO -> {
                Bollettino(
                    args.type,
                    beneficiario?.text,
                    importo?.amount.toString(),
                    date?.text,
                    causale?.text,
                    contoCorrente?.text,
                    intestatarioDest?.text,
                    BollettinoSession.name,
                    BollettinoSession.address,
                    BollettinoSession.cap,
                    BollettinoSession.city,
                    BollettinoSession.province,
                    billType?.selected
                )
            }
            // PAGO_PA passes the notice code in the identifier position and the ente text as
            // contoCorrente, with no amount and no reason.
            BollettinoType.PAGO_PA -> {
                Bollettino(
                    args.type,
                    codiceAvviso?.text,
                    contoCorrente = enteBeneficiario?.text,
                    date = date?.text
                )
            }
            BollettinoType.CBILL -> {
                Bollettino(
                    args.type,
                    codiceAvviso?.text,
                    importo?.amount.toString(),
                    date?.text,
                    contoCorrente = enteBeneficiario?.text
                )
            }
        }
        // The second argument is true only when a payer name has been set in BollettinoSession.
        viewModel.checkBollettino(bollettino, BollettinoSession.name != null)
    }

    /**
     * Fills the payer panel, preferring BollettinoSession over the profile. The address from the
     * session is composed as address, a line break, then cap, city and province in brackets;
     * without a session address the profile address is used.
     */
    private fun manageUserData(prettyUserData: PrettyUserData) {
        val _esecutoreName = BollettinoSession.name ?: prettyUserData.name.orEmpty()
        // Letter drawable from the payer name, used both as the Picasso placeholder and as the
        // fallback image.
        val fallbackdrawable =
            getTextDrawable(
                requireContext(), _esecutoreName
            )
        esecutoreText?.text = BollettinoSession.name ?: prettyUserData.name
        var _esecutoreAddress = if (BollettinoSession.address != null)
            "${BollettinoSession.address}\n${BollettinoSession.cap} ${BollettinoSession.city} " +
                    "(${BollettinoSession.province})" else null
        _esecutoreAddress = _esecutoreAddress ?: prettyUserData.address
        view?.findViewById<HypeTextView>(R.id.esecutore_address)?.text = _esecutoreAddress
        // The profile photo is loaded only while no session payer name is set, so after the payer
        // is changed the initials drawable is shown instead.
        if (prettyUserData.imageUri != null && BollettinoSession.name == null) {
            val picassoInstance = picasso ?: Picasso.Builder(requireActivity())
                .downloader(HypePicassoDownloader())
                .build().also { picasso = it }
            picassoInstance.load(Uri.parse(prettyUserData.imageUri))
                .transform(ImageUtil.CircleTransformation())
                .placeholder(fallbackdrawable).into(
                    imageviewEsecutore
                )
        } else {
            imageviewEsecutore?.setImageDrawable(
                fallbackdrawable
            )
        }
    }

    private fun setContentLayout() {
        // Back clears BollettinoSession before leaving, so payer data set here does not carry
        // over. The menu is cleared before the FAQ item is added so repeated calls do not stack
        // items.
        binding?.hypeappbar?.apply {
            title = args.type.getPrettyString()
            setNavigationOnClickListener {
                BollettinoSession.clear()
                findNavController().navigateUp()
            }
            toolbarLayout?.menu?.clear()
            toolbarLayout?.menuAdHoc(R.drawable.icon_faq) {
                findNavController().navigate(
                    CompileBollettinoFragmentDirections.toInfoBollettinoFragment(
                        args.type
                    )
                )
            }
        }

        // The inflated layout is not attached by inflate and is added explicitly to contentPanel.
        // The when lists exactly five kinds and must stay exhaustive to yield a layout id.
        binding?.contentPanel?.addView(
            layoutInflater.inflate(
                when (args.type) {
                    BollettinoType.MAV, BollettinoType.RAV -> R.layout.content_mav_rav_bollettino
                    BollettinoType.VUOTO -> R.layout.content_bianco_bollettino
                    BollettinoType.PREMARCATO -> R.layout.content_premarcato_bollettino
                    BollettinoType.PAGO_PA -> R.layout.content_pago_pa
                    BollettinoType.CBILL -> R.layout.content_cbill
                },
                binding?.contentPanel, false
            )
        )

        (activity as? AppCompatActivity)?.apply {
            // When the keyboard hides, the amount field loses focus.
            keyboardVisibilityListener {
                if (!it) {
                    importo?.clearFocus()
                }
            }
        }

        // The shared fields are looked up only after the layout is added; a kind whose layout
        // lacks one leaves it null.
        beneficiario = view?.findViewById(R.id.beneficiario)
        beneficiario?.setNumberInputType(true)
        causale = view?.findViewById(R.id.causale)

        date = view?.findViewById(R.id.date)
        importo = view?.findViewById(R.id.importo)

        // Every amount change is validated, and the result arrives through liveAmountError, which
        // also toggles the continue button.
        importo?.setOnAfterAmountChanged {
            viewModel.checkAmount(it.amount.toString())
        }

        binding?.proseguiButton?.setOnClickListener {
            generateBolletino()
        }
        // Runs last, once the kind layout is in place.
        bindViews()
    }

    override fun onDestroy() {
        // Shuts down the Picasso instance built in manageUserData, which is rebuilt if needed
        // after being nulled.
        picasso?.shutdown()
        picasso = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Values are saved on every pause so onResume can restore them; the order here must fit
        // how resumeState hands them back as b1 and s1 to s5.
        viewModel.saveState(
            args.type,
            beneficiario?.text,
            importo?.amount.toString(),
            causale?.text,
            beneficiario?.text,
            billType?.selected,
            contoCorrente?.text,
            intestatarioDest?.text,
        )
    }

    override fun onResume() {
        super.onResume()
        // The date is reset to the current time on every resume, overwriting any date chosen
        // before.
        date?.date = Date()
        setSoftKeyboardVisibility(false)
        // Profile data is fetched only for the two kinds with a payer panel, and only when the
        // slip is not already paid; it returns through liveUserData into manageUserData.
        if (!args.alreadyPaid) {
            if (args.type == BollettinoType.VUOTO) {
                viewModel.getProfileInfo()
            } else if (args.type == BollettinoType.PREMARCATO) {
                // A code scanned before this resume is checked once; its fields come back through
                // liveBollettinoMatrix.
                matrixCode?.let {
                    viewModel.checkMatrix(it)
                    // Cleared so a later resume does not check the same code again.
                    matrixCode = null
                }
                viewModel.getProfileInfo()
            }
        }
        // Restores saved values: b1 is the identifier, s1 the amount, s2 the bill type, s3 the
        // account, s4 the reason and s5 the recipient name. MAV and RAV take only three of them,
        // and the remaining kinds restore nothing.
        viewModel.resumeState(args.type) { b1, s1, s2, s3, s4, s5 ->
            if (args.type.isMavOrRav()) {
                beneficiario?.text = b1
                s1?.toBigDecimal()?.let { importo?.amount = it }
                causale?.text = s4
            } else if (args.type == BollettinoType.PREMARCATO || args.type == BollettinoType.VUOTO) {
                s1?.toBigDecimal()?.let { importo?.amount = it }
                contoCorrente?.text = s3
                beneficiario?.text = b1
                billType?.selected = s2
                causale?.text = s4
                intestatarioDest?.text = s5
            }
        }
    }
}
