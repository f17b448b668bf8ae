/*
 * Builds a bill-payment entry form whose layout depends on the navigation argument type, gathers
 * the typed values into a Bollettino and hands it to CompileBollettinoPresenter, which answers
 * through the CompileBollettinoView callbacks implemented here. onStart subscribes the presenter
 * and then does one of three things: forwards an already-paid bill, asks the presenter to compile
 * a bill passed in, or inflates the form with setContentLayout. setContentLayout looks up the
 * input views and stores them in nullable fields, which generateBolletino reads and which the
 * error and populate callbacks write. onResume resets the date and, for VUOTO and PREMARCATO,
 * requests profile data and checks a scanned matrix code. Outcomes navigate through the
 * NavController, while balance warnings slide in as overlays.
 */
package it.hype.app.mvp.bollettini.compilebollettino

import android.Manifest
import android.animation.Animator
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import it.hype.app.BuildConfig
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.components.views.HypeRadioGroup
import it.hype.app.components.views.hypetextfield.CurrencyHypeInputField
import it.hype.app.components.views.hypetextfield.DateHypeInputField
import it.hype.app.components.views.hypetextfield.HypeInputField
import it.hype.app.databinding.FragmentCompileBollettinoBinding
import it.hype.app.mvp.bollettini.BarCodeScannerActivity
import it.hype.app.mvp.bollettini.BarcodeScannerContract
import it.hype.app.mvp.bollettini.setSearchEntiSubject
import it.hype.app.mvp.main.MainActivity
import it.hype.app.util.HypePicassoDownloader
import it.hype.app.util.ImageUtil
import it.hype.app.util.ResultType
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.keyboardChangeButtonStyle
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.components.views.HypeTextView
import it.hype.core.model.vo.GeneralError
import it.hype.core.model.vo.bollettini.Bollettino
import it.hype.core.model.vo.bollettini.BollettinoType
import it.hype.core.model.vo.bollettini.Ente
import it.hype.core.model.vo.bollettini.PrettyUserData
import it.hype.core.model.vo.exceptions.AddressException
import it.hype.core.model.vo.exceptions.AmountException
import it.hype.core.model.vo.exceptions.BollettinoCodiceIdentificativoException
import it.hype.core.model.vo.exceptions.CapException
import it.hype.core.model.vo.exceptions.CausalException
import it.hype.core.model.vo.exceptions.CityException
import it.hype.core.model.vo.exceptions.ContoCorrenteException
import it.hype.core.model.vo.exceptions.DateException
import it.hype.core.model.vo.exceptions.IntestatarioException
import it.hype.core.model.vo.exceptions.InvalidCharInCausalException
import it.hype.core.model.vo.exceptions.NameException
import it.hype.core.model.vo.exceptions.NullCausalException
import it.hype.core.model.vo.exceptions.ProvinceException
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.idik.lib.slimadapter.SlimAdapter

/**
 * The presenter is subscribed in onStart and unsubscribed in onStop, so the view callbacks below
 * are expected only while the fragment is started.
 */
class CompileBollettinoFragment : Fragment(), CompileBollettinoView {
    private val args: CompileBollettinoFragmentArgs by navArgs()

    /**
     * Set in onCreateView and cleared in onDestroyView; most reads go through ?. so they do
     * nothing without a view, but the overlay animations use !! and assume the view exists.
     */
    internal var binding: FragmentCompileBollettinoBinding? = null
    /**
     * Holds the ente search results; setVisible keeps it shown only while the latest search
     * returned at least one element.
     */
    internal var entiListView: RecyclerView? = null
    /**
     * These view fields stay null until setContentLayout assigns them, and which ones it assigns
     * depends on the type: codiceAvviso and enteBeneficiario only for PAGO_PA and CBILL, billType
     * only for PREMARCATO. Any field not used by the current layout stays null, so every write to
     * it is skipped.
     */
    private var imageviewEsecutore: ImageView? = null
    private var importo: CurrencyHypeInputField? = null
    private var beneficiario: HypeInputField? = null
    private var date: DateHypeInputField? = null
    private var causale: HypeInputField? = null
    private var contoCorrente: HypeInputField? = null
    private var intestatarioDest: HypeInputField? = null
    private var esecutorePanel: View? = null
    private var esecutoreText: TextView? = null
    private var codiceAvviso: HypeInputField? = null
    internal var enteBeneficiario: HypeInputField? = null
    /**
     * Subscription to the ente search created in setContentLayout and disposed in onStop.
     */
    private var typeDisposable: Disposable? = null
    /**
     * Written by the scanner result callback and consumed, then cleared, in onResume.
     */
    private var matrixCode: String? = null
    private var billType: HypeRadioGroup? = null
    internal var freeEsecutorePanel: View? = null
    private var esecutoreNameFree: HypeInputField? = null
    private var addressFree: HypeInputField? = null
    private var provinciaFree: HypeInputField? = null
    private var capFree: HypeInputField? = null
    private var cityFree: HypeInputField? = null
    private var cambiaEsecutore: TextView? = null
    /**
     * Built on the first profile image load in showProfileData, reused afterwards, and shut down
     * and dropped in onDestroyView.
     */
    private var picasso: Picasso? = null


    /**
     * Created once per fragment instance, so it outlives view destruction and recreation.
     */
    private val presenter: CompileBollettinoPresenter by lazy { CompileBollettinoPresenter() }

    /**
     * The launcher is registered when the fragment is constructed, as the Activity Result API
     * requires. The "google" flavor reads the DATA_MATRIX_VALUE extra and other flavors parse the
     * intent with handleResult. The value is only stored here; onResume, which runs when the
     * scanner returns, acts on it.
     */
    private val barcodeResult = registerForActivityResult(BarcodeScannerContract()) { intent ->
        matrixCode = if (BuildConfig.FLAVOR == "google") {
            intent?.getStringExtra(BarCodeScannerActivity.DATA_MATRIX_VALUE)
        } else {
            BarCodeScannerActivity.handleResult(intent)
        }
    }

    /**
     * Used only from the "huawei" branch of the scan row. The scanner opens only if both CAMERA
     * and READ_EXTERNAL_STORAGE are granted; the == true comparisons treat a missing map entry as
     * denied. Otherwise nothing happens.
     */
    private val requestCameraPermission = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result[Manifest.permission.CAMERA] == true
            && result[Manifest.permission.READ_EXTERNAL_STORAGE] == true) {
            barcodeResult.launch(null)
        }
    }

    /**
     * Each Ente row shows its description and code. A click hides the list and, inside the block
     * given to onPausedTextWather, writes the code into enteBeneficiario and the description as
     * its under-text.
     */
    private val mAdapter by lazy {
        SlimAdapter.create()
            .register<Ente>(it.hype.app.R.layout.ente_row_layout) { ente, injector ->
                injector.text(R.id.field, ente.description)
                injector.text(R.id.field_label, ente.code)
                injector.clicked(R.id.element) {
                    enteBeneficiario?.onPausedTextWather {
                        entiListView?.setVisible(false)
                        setText(ente.code)
                        setUnderTextMessage(ente.description)
                    }
                }
            }
    }

    /**
     * Receives every text change of enteBeneficiario; setSearchEntiSubject turns this stream into
     * lists of Ente for the current type.
     */
    private val typeSubject = PublishSubject.create<String>()

    /**
     * Also reached from onStart when alreadyPaid is set. The Pop direction is chosen when the
     * screen was opened with a bill argument, and the plain one when args.bill is null.
     */
    override fun checked(b: Bollettino?) {
        findNavController().navigate(when (args.bill) {
            null -> CompileBollettinoFragmentDirections.toMakeBollettinoFragment(args.type, b)
            else -> CompileBollettinoFragmentDirections.toMakeBollettinoFragmentPop(args.type, b)
        })
    }

    /**
     * Opens the result screen in WARNING state and carries the bill along.
     */
    override fun doYouWantPayAgain(bill: Bollettino) {
        findNavController().navigate(
            CompileBollettinoFragmentDirections.toBollettiniResultFragment(
                ResultType.WARNING, args.type, bill = bill))
    }

    /**
     * Stores the binding for later use and returns its root as the fragment view.
     */
    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?) = FragmentCompileBollettinoBinding.inflate(inflater).let {
        binding = it
        it.root
    }

    /**
     * Dropping the binding releases the view hierarchy. Shutting down Picasso means the next
     * showProfileData builds a new instance.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        picasso?.shutdown()
        picasso = null
    }

    /**
     * Runs after onStart on every return to the screen, so the date goes back to today and, for
     * PREMARCATO, a newly scanned matrixCode is checked once and then cleared.
     */
    override fun onResume() {
        super.onResume()
        date?.setDate(Date())
        setSoftKeyboardVisibility(false)
        // onStart already navigates away when alreadyPaid is set, so no profile or matrix work
        // runs in that case.
        if (args.alreadyPaid.not()) {
            when (args.type) {
                BollettinoType.VUOTO -> presenter.getProfileInfo()
                BollettinoType.PREMARCATO -> {
                    // getProfileInfo runs for PREMARCATO whether or not a code was scanned; the
                    // check runs only when the scanner stored a value.
                    matrixCode?.let { presenter.checkMatrixCode(it) }
                    matrixCode = null
                    presenter.getProfileInfo()
                }
                else -> {}
            }
        }
    }

    /**
     * presenter.subscribe comes first because each branch below can lead to presenter callbacks.
     * alreadyPaid takes priority over a passed bill, and only the last branch inflates the form
     * here.
     */
    override fun onStart() {
        super.onStart()
        presenter.subscribe(this)
        when {
            args.alreadyPaid -> checked(args.bill)
            // The !! follows from the null check in the branch condition just above.
            args.bill != null -> presenter.compileBollettino(args.bill!!)
            else -> setContentLayout(args.type)
        }
    }

    /**
     * Both the presenter subscription and the search subscription end here; the search one is
     * recreated only when onStart reaches setContentLayout again.
     */
    override fun onStop() {
        super.onStop()
        presenter.unsubcribe()
        typeDisposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Empty listeners make the overlays consume touches
        binding?.messageOver?.setOnClickListener { }
        binding?.saldoMessageOver?.setOnClickListener { }
    }

    /**
     * A null bollettino passes null to every setter. Date and causale are not restored, and
     * codiceIdentificativo goes into the beneficiario field.
     */
    override fun populatedFileds(bollettino: Bollettino?) {
        contoCorrente?.setText(bollettino?.contoCorrente)
        beneficiario?.setText(bollettino?.codiceIdentificativo)
        billType?.setSelected(bollettino?.billType)
        importo?.setText(bollettino?.importo)
        intestatarioDest?.setText(bollettino?.intestatario)
        esecutoreNameFree?.setText(bollettino?.esecutoreName)
        addressFree?.setText(bollettino?.esecutoreAddress)
        capFree?.setText(bollettino?.esecutoreCap)
        cityFree?.setText(bollettino?.esecutoreCity)
        provinciaFree?.setText(bollettino?.esecutoreProvince)
    }

    /**
     * Each field-error callback sets a fixed message on its matching input. Only the amount,
     * causal and codice identificativo errors look at the exception itself.
     */
    override fun showAddressError(e: AddressException) {
        addressFree?.setError(getString(R.string.address_error))
    }

    /**
     * Opens the result screen in OK state, without a bill.
     */
    override fun showAlredyPaidBollettino() {
        findNavController().navigate(
            CompileBollettinoFragmentDirections.toBollettiniResultFragment(
                ResultType.OK,
                args.type))
    }

    override fun showAmountError(e: AmountException) {
        // Only a description equal to "wrong_import" selects importo_errato; any other
        // description, including null, selects importo_maggiore_zero.
        importo?.setError(getString(if (e.description == "wrong_import") {
            R.string.importo_errato
        } else {
            R.string.importo_maggiore_zero
        }))
    }

    override fun showCapError(e: CapException) {
        capFree?.setError(getString(R.string.cap_error))
    }

    override fun showCausalError(e: CausalException) {
        // NullCausalException and any other CausalException share the same message; only
        // InvalidCharInCausalException gets the special-characters text.
        causale?.setError(when (e) {
            is NullCausalException -> getString(R.string.inserimento_casuale)
            is InvalidCharInCausalException -> getString(R.string.check_special_chars)
            else -> getString(R.string.inserimento_casuale)
        })
    }

    override fun showCityError(e: CityException) {
        cityFree?.setError(getString(R.string.city_error))
    }

    override fun showCodiceIdentificativoError(e: BollettinoCodiceIdentificativoException) {
        // The exception's own description wins; the default string appears only when it is null.
        beneficiario?.setError(e.description ?: getString(R.string.inserisci_code_valido))
    }

    override fun showContoCorrenteError(e: ContoCorrenteException) {
        contoCorrente?.setError(getString(R.string.conto_corrente_error))
    }

    override fun showDateError(e: DateException) {
        date?.setError(getString(R.string.data_non_valida))
    }

    override fun showError(msg: String?) {
        // A null message falls back to the network error string.
        showToast(msg ?: this.getString(R.string.errore_rete), Toast.LENGTH_SHORT)
    }

    override fun showErrorRisult(e: GeneralError) {
        // Status "99" maps to a fixed message. Any other status uses motivation through !!, so a
        // null motivation throws NullPointerException there.
        val errorDescriptions = when (e.status) {
            "99" -> "Identificativo o codice fiscale non corretti o non riconosciuti"
            else -> e.motivation!!
        }
        findNavController().navigate(CompileBollettinoFragmentDirections.toBollettiniResultFragment(
            ResultType.KO, args.type, errorDescriptions))
    }

    override fun showEsecutoreNameError(e: NameException) {
        esecutoreNameFree?.setError(getString(R.string.esecutore_error))
    }

    override fun showIntestatarioError(e: IntestatarioException) {
        intestatarioDest?.setError(getString(R.string.intestatario_error))
    }

    /**
     * The cast requires the hosting activity to be MainActivity; any other host throws
     * ClassCastException.
     */
    override fun showLoader(toShow: Boolean) {
        (activity as MainActivity).showLoader(toShow)
    }

    override fun showMatrixError(err: String) {
        // Matrix-code errors show on the bill type radio group, which exists only in the
        // PREMARCATO layout.
        billType?.setError(err)
    }

    override fun showProfileData(p: PrettyUserData?) {
        // The profile_pic_dim_64 dimension is passed as the corner argument of the text drawable.
        // That drawable is the placeholder while an image loads and the image when there is none.
        // Both p and p.name must be non-null because of the !! operators.
        val corner =
            resources.getDimension(R.dimen.profile_pic_dim_64).toInt()
        val drawableReplacer = ImageUtil.getTextDrawable(p!!.name!!,
            ContextCompat.getColor(requireContext(), R.color.pale_midnight),
            corner)
        esecutoreText?.text = p.name
        // Found from the root view on each call, so it is null when there is no view or the
        // current layout lacks esecutore_address.
        var hypeTextView: HypeTextView? = view?.let {
            it.findViewById<View>(R.id.esecutore_address) as HypeTextView?
        }
        hypeTextView?.text = p.address
        val uri = p.imageUri
        if (uri != null) {
            // Reuses the stored Picasso or builds one with HypePicassoDownloader and stores it, so
            // onDestroyView can shut it down.
            val picasso = this.picasso ?: Picasso.Builder(requireActivity())
                .downloader(HypePicassoDownloader(activity))
                .build().also { this.picasso = it }
            // The placeholder shows until the circular-cropped image arrives; into() takes the
            // current imageviewEsecutore, which may be null for layouts without it.
            picasso.load(Uri.parse(uri))
                .transform(ImageUtil.CircleTransformation())
                .placeholder(drawableReplacer)
                .into(imageviewEsecutore)
        } else {
            // With no image URI the text drawable is set directly and Picasso is never built.
            imageviewEsecutore?.setImageDrawable(drawableReplacer)
        }
    }

    override fun showProvinceError(e: ProvinceException) {
        provinciaFree?.setError(getString(R.string.provincia_error))
    }

    /**
     * A null desc shows empty text. Showing slides the overlay to translationY 0, its laid-out
     * position. Hiding slides it up by its own height, so a height of 120 px ends at -120, and
     * then sets it to GONE. The visibility guards skip a call when the overlay is already in the
     * target state. Because visibility turns VISIBLE only at animation start, a second show issued
     * during the slide is skipped.
     */
    override fun showSaldoSuperato(toShow: Boolean, desc: String?) {
        binding?.deviRecuperareSaldo?.text = desc ?: ""
        when (toShow) {
            true -> if (binding?.saldoMessageOver?.visibility != View.VISIBLE) {
                binding?.saldoMessageOver!!.animate(0f, onAnimationStart = {
                    binding?.saldoMessageOver?.visibility = View.VISIBLE
                }, onAnimationEnd = {
                    binding?.saldoMessageOver?.translationY = 0f
                })
            }
            else -> if (binding?.saldoMessageOver?.visibility != View.GONE) {
                binding!!.saldoMessageOver.animate(
                    (binding?.saldoMessageOver!!.height * -1).toFloat(),
                    onAnimationEnd = {
                        binding?.saldoMessageOver?.visibility = View.GONE
                    })
            }
        }
    }

    /**
     * Same slide-in as the balance overlay, but it hides itself. 600 ms after arriving it slides
     * up by its height and becomes GONE. The delay runs in lifecycleScope, which is cancelled when
     * the fragment is destroyed, and the binding?. reads stop the hide once the view is gone.
     */
    override fun showSpendableSuperato(desc: String?) {
        binding?.deviRecuperare?.text = desc ?: ""
        if (binding?.messageOver?.visibility != View.VISIBLE) {
            binding?.messageOver!!.animate(0f, onAnimationStart = {
                binding?.messageOver?.visibility = View.VISIBLE
            }, onAnimationEnd = {
                binding?.messageOver?.translationY = 0f
                lifecycleScope.launch {
                    delay(600)
                    binding?.messageOver?.animate(
                        (binding?.messageOver!!.height * -1).toFloat(),
                        onAnimationEnd = {
                            binding?.messageOver?.visibility = View.GONE
                        })
                }
            })
        }
    }

    /**
     * Wraps ViewCompat.animate with an accelerate-decelerate translationY move. Cancellation runs
     * no callback, so a cancelled move leaves visibility as it was.
     */
    private fun View.animate(
        tf: Float,
        onAnimationStart: () -> Unit = {},
        onAnimationEnd: () -> Unit
    ) {
        ViewCompat.animate(this)
            .translationY(tf)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(object : ViewPropertyAnimatorListener {
                override fun onAnimationStart(view: View) = onAnimationStart()
                override fun onAnimationEnd(view: View) = onAnimationEnd()
                override fun onAnimationCancel(view: View) {}
            })
            .start()
    }

    /**
     * Fades the prefilled executor panel to alpha 0, then removes it and shows the free-entry
     * panel. Once it is GONE, generateBolletino reports that the free executor fields are in use.
     */
    private fun cambiaEsecutoreAction() {
        view?.findViewById<View>(R.id.esecutore_panel)?.let { panel ->
            panel.animate()
                .alpha(0f)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?) {}
                    override fun onAnimationRepeat(animation: Animator?) {}
                    override fun onAnimationCancel(animation: Animator?) {}
                    override fun onAnimationEnd(animation: Animator?) {
                        panel.visibility = View.GONE
                        freeEsecutorePanel?.visibility = View.VISIBLE
                    }
                })
                .start()
        }

    }

    /**
     * Only the fields relevant to the type are read. PAGO_PA and CBILL put codiceAvviso into
     * codiceIdentificativo and the ente code into contoCorrente, and PAGO_PA sends no amount.
     */
    private fun generateBolletino(type: BollettinoType) {
        val bollettino = when (type) {
            BollettinoType.VUOTO -> Bollettino(
                type,
                codiceIdentificativo = beneficiario?.text,
                importo = importo?.amount,
                date = date?.text,
                causale = causale?.text,
                contoCorrente = contoCorrente?.text,
                intestatario = intestatarioDest?.text,
                esecutoreName = esecutoreNameFree?.text,
                esecutoreAddress = addressFree?.text,
                esecutoreCap = capFree?.text,
                esecutoreCity = cityFree?.text,
                esecutoreProvince = provinciaFree?.text)
            // MAV and RAV read causale with !!, so the layout must contain a causale view.
            BollettinoType.MAV, BollettinoType.RAV -> Bollettino(
                type,
                codiceIdentificativo = beneficiario?.text,
                importo = importo?.amount,
                date = date?.text,
                causale = causale!!.text)
            BollettinoType.PREMARCATO -> Bollettino(
                type,
                billType = billType?.selected,
                codiceIdentificativo = beneficiario?.text,
                importo = importo?.amount,
                date = date?.text,
                causale = causale?.text,
                contoCorrente = contoCorrente?.text,
                intestatario = intestatarioDest?.text,
                esecutoreName = esecutoreNameFree?.text,
                esecutoreAddress = addressFree?.text,
                esecutoreCap = capFree?.text,
                esecutoreCity = cityFree?.text,
                esecutoreProvince = provinciaFree?.text)
            BollettinoType.PAGO_PA -> Bollettino(
                type,
                codiceIdentificativo = codiceAvviso?.text,
                date = date?.text,
                contoCorrente = enteBeneficiario?.text)
            BollettinoType.CBILL -> Bollettino(
                type,
                codiceIdentificativo = codiceAvviso?.text,
                importo = importo?.amount,
                date = date?.text,
                contoCorrente = enteBeneficiario?.text)
        }
        // The flag is true when esecutorePanel is null or not visible. For example, a MAV form
        // never assigns the panel, so it sends true; a VUOTO form after cambiaEsecutoreAction
        // sends true; an untouched VUOTO form sends false.
        presenter.compileBollettino(bollettino,
            esecutorePanel?.let { it.visibility != View.VISIBLE } ?: true)
    }

    /**
     * Can run on every onStart, so the menu is cleared and the content removed before anything is
     * added again; otherwise the FAQ item and the form would be duplicated.
     */
    private fun setContentLayout(b: BollettinoType) {
        binding?.hypeappbar?.apply {
            setTitle(b.getPrettyString())
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            toolbarLayout?.menu?.clear()
            toolbarLayout?.menuAdHoc(R.drawable.icon_faq) {
                findNavController()
                    .navigate(CompileBollettinoFragmentDirections.toInfoBollettinoFragment(args.type))
            }
        }
        binding?.contentPanel?.removeAllViews()
        binding?.contentPanel?.apply {
            val layout = when (b) {
                BollettinoType.VUOTO -> R.layout.content_bianco_bollettino
                BollettinoType.MAV, BollettinoType.RAV -> R.layout.content_mav_rav_bollettino
                BollettinoType.PREMARCATO -> R.layout.content_premarcato_bollettino
                BollettinoType.PAGO_PA -> R.layout.content_pago_pa
                BollettinoType.CBILL -> R.layout.content_cbill
            }
            // Inflating with the panel as parent but attachToRoot false applies its layout params,
            // and addView then attaches the form once.
            addView(layoutInflater.inflate(layout, binding?.contentPanel, false))
        }
        // These lookups must follow the addView above. The as? casts yield null when a view is
        // missing. The as HypeInputField? casts yield null only for a missing view and throw if
        // the view has another type.
        beneficiario = view?.findViewById<View>(R.id.beneficiario) as? HypeInputField
        beneficiario?.setNumberInputType(true)
        causale = view?.findViewById<View>(R.id.causale) as HypeInputField?
        date = view?.findViewById<View>(R.id.date) as DateHypeInputField?
        date?.setOnClickListener {
        }
        // Every amount change goes to the presenter for validation.
        importo = view?.findViewById<View>(R.id.importo) as CurrencyHypeInputField?
        importo?.onAfterTextChanged { _, amount ->
            presenter.checkAmount(amount)
        }
        // The button captures this call's type, so generateBolletino builds for the same type the
        // form was inflated for.
        binding?.proseguiButton?.apply {
            keyboardChangeButtonStyle(activity)
            setOnClickListener { generateBolletino(b) }
        }
        // VUOTO and PREMARCATO look up the same executor views; PREMARCATO adds the bill type
        // group and the scan row.
        when (b) {
            BollettinoType.VUOTO -> {
                imageviewEsecutore =
                    view?.findViewById<View>(R.id.imageview_profile) as? ImageView
                esecutorePanel = view?.findViewById(R.id.esecutore_panel)
                esecutoreText = view?.findViewById<View>(R.id.esecutore_name) as? TextView
                contoCorrente = view?.findViewById<View>(R.id.conto_corrente_dest) as? HypeInputField
                intestatarioDest =
                    view?.findViewById<View>(R.id.intestatario_dest) as? HypeInputField
                cambiaEsecutore =
                    view?.findViewById<View>(R.id.cambia_esecutore) as? TextView
                cambiaEsecutore?.setOnClickListener { cambiaEsecutoreAction() }
                freeEsecutorePanel = view?.findViewById(R.id.free_esecutore_panel)
                esecutoreNameFree =
                    view?.findViewById<View>(R.id.esecutore_name_1) as? HypeInputField
                addressFree = view?.findViewById<View>(R.id.change) as? HypeInputField
                capFree = view?.findViewById<View>(R.id.cap) as? HypeInputField
                cityFree = view?.findViewById<View>(R.id.city) as? HypeInputField
                provinciaFree = view?.findViewById<View>(R.id.province) as? HypeInputField
            }
            BollettinoType.PREMARCATO -> {
                imageviewEsecutore =
                    view?.findViewById<View>(R.id.imageview_profile) as? ImageView
                esecutorePanel = view?.findViewById(R.id.esecutore_panel)
                esecutoreText = view?.findViewById<View>(R.id.esecutore_name) as? TextView
                contoCorrente = view?.findViewById<View>(R.id.conto_corrente_dest) as? HypeInputField
                intestatarioDest =
                    view?.findViewById<View>(R.id.intestatario_dest) as? HypeInputField
                cambiaEsecutore =
                    view?.findViewById<View>(R.id.cambia_esecutore) as? TextView
                cambiaEsecutore?.setOnClickListener { cambiaEsecutoreAction() }
                freeEsecutorePanel = view?.findViewById(R.id.free_esecutore_panel)
                esecutoreNameFree =
                    view?.findViewById<View>(R.id.esecutore_name_1) as? HypeInputField
                addressFree = view?.findViewById<View>(R.id.change) as? HypeInputField
                capFree = view?.findViewById<View>(R.id.cap) as? HypeInputField
                cityFree = view?.findViewById<View>(R.id.city) as? HypeInputField
                provinciaFree = view?.findViewById<View>(R.id.province) as? HypeInputField

                billType = view?.findViewById<View>(R.id.bill_type_group) as? HypeRadioGroup
                (view?.findViewById<HypeRow>(R.id.load_camera_button) ?: return).apply {
                    left(getHypeDrawable(R.drawable.icon_scan_qr, R.attr.spyroIcon, context),
                        iconBackground = R.drawable.circle_spyro_alpha_20)
                    setAction {
                        @Suppress("ConstantConditionIf")
                        if (BuildConfig.FLAVOR == "huawei") {
                            requestCameraPermission.launch(arrayOf(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE))
                        } else {
                            barcodeResult.launch(null)
                        }
                    }
                }
            }
            BollettinoType.PAGO_PA, BollettinoType.CBILL -> {
                codiceAvviso = view?.findViewById<View>(R.id.codice_avviso) as HypeInputField?
                enteBeneficiario =
                    view?.findViewById<View>(R.id.ente_beneficiario) as HypeInputField?
                entiListView = view?.findViewById<View>(R.id.enti_list) as RecyclerView?
                entiListView?.adapter = mAdapter
                // An empty result hides the list. An error is logged and hides the list, and by Rx
                // rules it ends this subscription, so further typing gets no results until
                // setContentLayout subscribes again.
                typeDisposable = setSearchEntiSubject(typeSubject, b)
                    .subscribe({ elements: List<Ente> ->
                        entiListView?.setVisible(elements.isNotEmpty())
                        mAdapter.updateData(elements)
                    }) { throwable: Throwable ->
                        throwable.printStackTrace()
                        entiListView?.setVisible(false)
                    }
                // Each edit of the ente field feeds the search stream above.
                enteBeneficiario?.onAfterTextChanged { text: String ->
                    typeSubject.onNext(text)
                }
            }
            else -> {}
        }
    }
}
