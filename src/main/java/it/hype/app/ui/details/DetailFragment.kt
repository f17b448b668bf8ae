/*
 * Shows the detail of a movement or product and runs the actions its rows carry. In onViewCreated
 * the screen reads its navigation arguments and asks DettaglioMovimentoViewModel to load data,
 * using a loader chosen by the path type. It then observes that ViewModel's LiveData to fill the
 * header, the vertical row list and the horizontal chips, and to move to other screens. Row and
 * chip clicks go through actionClick. setAction sorts actions by typeAction and typeContent into
 * deep-link navigation, dialogs, bottom sheets, clipboard, browser, a PDF download or ViewModel
 * calls. Some branches write into shared singleton sessions (P2P, deposit, edit fund, withdrawal)
 * before navigating, and onDestroy clears two static session holders.
 */
package it.hype.app.ui.details

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonElement
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.dls.bottomsheet.BottomItem
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.components.dls.bottomsheet.LeftView
import it.hype.app.components.dls.bottomsheet.RightView
import it.hype.app.databinding.DettaglioFragmentBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.loaders.rxobservable.GenericBottomSheetWithCategory
import it.hype.app.mvp.insurance.auto.fastquote.privacy.SessionInfoProviderDettaglio
import it.hype.app.mvp.insurance.auto.recap.SessionDatiPersonali
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.ui.pisrecharge.pishardcodedhelp.PisHelpHardcodedFragment
import it.hype.app.util.browser
import it.hype.app.util.copyToClipboard
import it.hype.app.util.dial
import it.hype.app.util.fromHtml
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.openPdf
import it.hype.app.util.pdfNameFormat
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.app.util.crm.bindCrmGenericBanner
import it.hype.app.util.permission.getAndroidWithDefaultWritePermission
import it.hype.app.util.permission.getWriteStoragePermission
import it.hype.core.model.util.parseHexColor
import it.hype.core.model.vo.contideposito.ReleasableInfo
import it.hype.core.model.vo.contideposito.ReleaseBundleFromDetail
import it.hype.core.model.vo.crm.CrmItemLocation
import it.hype.core.model.vo.detail.DetailUrlsType
import it.hype.core.model.vo.investments.DepositType
import it.hype.core.model.vo.investments.DetailDataProduct
import it.hype.core.model.vo.investments.ModifyParameter
import it.hype.core.model.vo.movement.Action
import it.hype.core.model.vo.movement.CategoryUpdateAction
import it.hype.core.model.vo.movement.Element
import it.hype.core.model.vo.movement.IdentifierType
import it.hype.core.model.vo.movement.TagNoteData
import it.hype.core.model.vo.movement.TypeAction
import it.hype.core.model.vo.movement.TypeContent
import it.hype.core.model.vo.movement.UiAction
import it.hype.core.model.vo.p2p.BaseHyperData
import it.hype.core.model.vo.p2p.P2pAction
import it.hype.core.model.vo.risparmi.GoalLight
import it.hype.core.repository.crm.CrmManager
import it.hype.core.repository.investments.DepositSession
import it.hype.core.repository.investments.EditFundSession
import it.hype.core.repository.investments.WithdrawalSession
import it.hype.core.repository.p2p.P2PSessionStorage
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent

/**
 * View binding is delegated to ViewBindingHolderImpl. The binding property is nullable, so every
 * access uses safe calls and does nothing once the view is gone.
 */
class DetailFragment : Fragment(), ViewBindingHolder<DettaglioFragmentBinding> by ViewBindingHolderImpl() {

    /**
     * Created in onViewCreated and shown only by the UPDATE_GOAL_CATEGORY REST action. Its
     * callback sends the picked category to the ViewModel.
     */
    private var categoryBottomSheet: GenericBottomSheetWithCategory? = null

    /**
     * Copied from args.id in onViewCreated. The REST actions pass id.toString(), so a null id
     * reaches the ViewModel as the text "null".
     */
    private var id: String? = null

    private val args: DetailFragmentArgs by navArgs()

    private val crmManager: CrmManager by inject()

    /**
     * Base name of the downloaded PDF. onViewCreated resets it to "movimento_" plus the id, for
     * example "movimento_123" for id "123", and it goes through pdfNameFormat before each getPdf
     * call.
     */
    private var fileName = "hype"

    /**
     * Document content for the PDF request. DOWNLOAD_DOCUMENT sets it just before launching the
     * permission request, and the permission callback reads it, so it must be set before the
     * launch.
     */
    private var content = ""
    /**
     * Scoped to this fragment, while mainViewModel is scoped to the activity and shared. The
     * shared one drives the global loader and the refresh flag for future movements.
     */
    internal val viewModel: DettaglioMovimentoViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Latest title from viewModel.title. It is passed as oldName when a bank account is renamed.
     */
    private var titleText = ""
    /**
     * Icon code from the latest header, or empty when the header has none.
     */
    private var icon = ""

    /**
     * Registered as a field initializer, because the Activity Result API needs launchers
     * registered before the fragment starts. When permission is granted, the callback asks the
     * ViewModel for the PDF of content.
     */
    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    private val askPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isPermissionGranted: Boolean ->
        if (!isPermissionGranted) {
            // When permission is denied, the PDF is still requested if
            // getAndroidWithDefaultWritePermission() returns true. Otherwise only a long toast is
            // shown.
            if (!getAndroidWithDefaultWritePermission())
                showToast(R.string.no_possiamo_aprire_documento, Toast.LENGTH_LONG)
            else
                viewModel.getPdf(content, fileName.pdfNameFormat(), true)
        } else
            viewModel.getPdf(content, fileName.pdfNameFormat(), true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment manager attaches the returned
        // view. initBinding keeps the binding for the binding property and returns the view to
        // show.
        val binding = DettaglioFragmentBinding.inflate(inflater, container, false)

        return initBinding(binding, this)
    }

    /**
     * Clears the two static session holders when the fragment is destroyed, so a later reader
     * finds null instead of values left from this screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        SessionInfoProviderDettaglio.info = null
        SessionDatiPersonali.listDettaglio = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The up arrow tells the activity ViewModel not to refresh future movements (false) and
        // then pops the screen. closeFragment instead passes whatever flag the ViewModel emits.
        binding?.hypeappbar?.setNavigationOnClickListener {
            mainViewModel.updateFutureMovements(false)
            findNavController().navigateUp()
        }

        // id and fileName are set before getData and before the category sheet is built, because
        // the sheet callback and the REST actions read id.
        id = args.id
        fileName = "movimento_$id"

        getData()
        categoryBottomSheet = GenericBottomSheetWithCategory()
        // Runs only when id is non-null. On the SAVINGS path it updates the goal category with
        // args.id and the category name, or an empty name if that is null. On every other path it
        // updates the movement category.
        categoryBottomSheet?.initGenericBottomSheetWithCategory(requireContext()) { category ->
            id?.let {
                if (args.path == DetailUrlsType.SAVINGS) {
                    viewModel.updateGoalCategory(args.id, category.name ?: "")
                } else {
                    viewModel.updateCategory(it, category)
                }
            }
        }

        observeLiveData()
    }

    /**
     * Picks the loader from args.path. MOVEMENT, SAVINGS/DEPOSIT and GENERIC need args.url and do
     * nothing when it is null. CLOUD_FUTURE and PISRECHARGE read the static companion data. Any
     * other path loads by id, path and hypeNative. The refresh observer calls this again with the
     * same choice.
     */
    private fun getData() {
        when (args.path) {
            DetailUrlsType.MOVEMENT -> args.url?.let { viewModel.getDetailPezza(it) }
            DetailUrlsType.SAVINGS,
            DetailUrlsType.DEPOSIT,
            -> args.url?.let { viewModel.getDataFromUrl(it) }
            DetailUrlsType.GENERIC -> args.url?.let { viewModel.getDataGeneric(it) }
            // data comes from the companion object and is set outside this method, so it may still
            // be null here.
            DetailUrlsType.CLOUD_FUTURE -> viewModel.getDetailOfFuture(data)
            DetailUrlsType.PISRECHARGE -> viewModel.getDetailOfPIS(data)
            else -> viewModel.getData(args.id, args.path, args.hypeNative)
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed even if
     * the fragment stays on the back stack.
     */
    private fun observeLiveData() {
        viewModel.loading.observe(viewLifecycleOwner, mainViewModel::showLoader)
        viewModel.error.observe(viewLifecycleOwner) {
            showToast(it)
        }
        viewModel.title.observe(viewLifecycleOwner) {
            titleText = it
            binding?.hypeappbar?.title = it
        }

        // The amount is shown from the header title and the subtitle is forced visible with the
        // date. Text colors come from theme attributes, so they follow the current theme.
        viewModel.header.observe(viewLifecycleOwner) { moduleMacroAnagrafica ->
            binding?.amount?.text = moduleMacroAnagrafica.title?.fromHtml().toString()
            binding?.amount?.setTextColor(
                getColorFromAttr(
                    R.attr.blackText,
                    requireContext()
                )
            )
            // Both to and from write titleTop, so when a header has both values, from wins because
            // it is applied second.
            moduleMacroAnagrafica.to?.let {
                binding?.titleTop?.text = it.fromHtml().toString()
            }
            moduleMacroAnagrafica.from?.let {
                binding?.titleTop?.text = it.fromHtml().toString()
            }
            binding?.titleTop?.setTextColor(
                getColorFromAttr(
                    R.attr.stoneLightText,
                    requireContext()
                )
            )
            binding?.subtitle?.setVisible(true)
            binding?.subtitle?.text = moduleMacroAnagrafica.date?.fromHtml().toString()
            binding?.subtitle?.setTextColor(
                getColorFromAttr(
                    R.attr.stoneLightText,
                    requireContext()
                )
            )
            icon = moduleMacroAnagrafica.icon ?: ""
        }

        // Runs once, not as an observer. The CRM banner for this location is bound when CrmManager
        // has one and the context is attached; otherwise its root is hidden.
        binding?.remoteBanner?.run {
            val item = crmManager.getCrmGenericBanner(CrmItemLocation.MOVIMENTO_DETTAGLIO)
            if (item != null) context?.let { bindCrmGenericBanner(it, this, item) }
            else root.setVisible(false)
        }

        // Each emission builds a new controller and adapter and replaces the previous ones.
        // Element clicks and button clicks both go to actionClick, and the third callback does
        // nothing.
        viewModel.listRow.observe(viewLifecycleOwner) { list ->
            val viewRowsController1 = MovementDetailController(
                { element -> actionClick(element) },
                { button -> actionClick(button) },
                { }
            )
            binding?.listRow?.layoutManager = LinearLayoutManager(binding?.listRow?.context, RecyclerView.VERTICAL, false)
            binding?.listRow?.adapter = viewRowsController1.adapter
            viewRowsController1.setData(list)
        }

        viewModel.chipsRow.observe(viewLifecycleOwner) { chipsInfo ->
            val viewRowsController1 = MovementDetailController(
                { element -> actionClick(element) },
                { button -> actionClick(button) },
                { }
            )
            // Same setup as the row list but laid out horizontally, so chips scroll sideways.
            binding?.chips?.layoutManager = LinearLayoutManager(binding?.chips?.context, RecyclerView.HORIZONTAL, false)
            binding?.chips?.adapter = viewRowsController1.adapter
            viewRowsController1.setData(chipsInfo)
        }

        // The path comes from the ViewModel's PDF download, and the host activity opens it.
        // Nothing happens while the fragment is detached.
        viewModel.showPdf.observe(viewLifecycleOwner) { path ->
            activity?.let { it.openPdf(path) }
        }

        viewModel.goToRecurrentAmount.observe(viewLifecycleOwner) {
            findNavController().navigate("android-app:/it.hype.app/amount_periodico".toUri())
        }

        // Hides the global loader, forwards the ViewModel's refresh flag for future movements, and
        // leaves the screen.
        viewModel.closeFragment.observe(viewLifecycleOwner) {
            mainViewModel.showLoader(false)
            mainViewModel.updateFutureMovements(it)
            findNavController().navigateUp()
        }

        viewModel.goToInfoPersonali.observe(viewLifecycleOwner) {
            findNavController().navigate("android-app:/it.hype.app/dati_personali".toUri())
        }

        viewModel.goToInfoProvider.observe(viewLifecycleOwner) {
            // Opens the provider screen with link, title and image set to empty quoted values.
            findNavController().navigate("android-app:/it.hype.app/provider?link=''&title=''&image=''".toUri())
        }

        // A true result opens the P2P flow. A false one opens the contact list and shows a
        // "contact not found" toast.
        viewModel.goToP2P.observe(viewLifecycleOwner) { success ->
            if (success) {
                findNavController().navigate("android-app:/it.hype.app/p2p".toUri())
            } else {
                findNavController().navigate("android-app:/it.hype.app/p2p_list".toUri())
                showToast(R.string.contatto_non_trovato)
            }
        }

        viewModel.goToRenewal.observe(viewLifecycleOwner) { quoteId ->
            findNavController().navigate("android-app:/it.hype.app/renewal/quoteId=$quoteId".toUri())
        }

        // Reloads the screen through getData, using the same path choice as the first load.
        viewModel.refresh.observe(viewLifecycleOwner) {
            getData()
        }

        // The pair holds the update action and the category list. Each sheet row sends both to
        // updateMmhCategory, shows no right element, and uses an empty title when the category
        // name is null.
        viewModel.categories.observe(viewLifecycleOwner) { (updateAction, categoryList) ->
            val context = requireContext()
            HypeBottomSheet(
                context,
                categoryList.map { category ->
                    BottomItem(
                        title = category.name ?: "",
                        right = RightView(type = HypeRow.Type.NONE),
                        action = { viewModel.updateMmhCategory(updateAction, category) }
                    )
                }
            ).showBottomSheetDialog()
        }
    }

    /**
     * When the deposit is fully releasable, a sheet offers partial release (releasableAmount with
     * maxValue) or total release (releaseAmountSummary with the amount as text and fullRelease
     * true). Otherwise total release opens directly.
     */
    private fun releaseAmountDeposit(b: ReleaseBundleFromDetail) {
        val partRelease = { view: View ->
            findNavController().navigate(R.id.releasableAmount, bundleOf(
                "accountId" to b.accountId,
                "maxValue" to b.maxReleasable
            ))
        }

        val totalRelease = { view: View ->
            findNavController().navigate(R.id.releaseAmountSummary, bundleOf(
                "accountId" to b.accountId,
                "amount" to b.amount.toString(),
                "fullRelease" to true
            ))
        }

        // One background drawable is shared by both sheet items.
        val background = getHypeDrawable(R.drawable.circle_spyro_alpha_20, R.attr.spyroAlpha20Background, requireContext())
        if (b.isFullReleasable) {
            HypeBottomSheet(
                requireContext(),
                listOf(
                    BottomItem(
                        title = getString(R.string.partial_release),
                        left = LeftView(
                            drawable = getLeftDrawable("e98C"),
                            backgroundDrawable = background
                        ),
                        action = partRelease
                    ),
                    BottomItem(
                        title = getString(R.string.total_release),
                        left = LeftView(
                            drawable = getLeftDrawable("e924"),
                            backgroundDrawable = background
                        ),
                        action = totalRelease
                    )
                )
            ).showBottomSheetDialog()
        } else {
            // When the deposit is not fully releasable, the choice is skipped and the total
            // release summary opens at once.
            totalRelease(binding?.root!!)
        }
    }

    /**
     * Draws the given icon code in the theme's blueAppIcon color.
     */
    private fun getLeftDrawable(code: String) = getHypeDrawable(
        code,
        R.attr.blueAppIcon,
        requireContext()
    )

    /**
     * For ALERT it builds an alert dialog, and its positive button runs
     * DetailFragmentSetUiActionLambda in lifecycleScope. For BOTTOMSHEET it builds one sheet row
     * per UI row. Every other type is ignored.
     */
    internal fun UiAction.setUiAction() {
        when (this.type) {
            IdentifierType.ALERT -> {
                val builder =
                    AlertDialog.Builder(
                        requireContext(),
                        android.R.style.Theme_Material_Dialog_Alert
                    )
                // Button titles come from the first button typed CANCEL or ACTION. A missing
                // button gives an empty title.
                val titleNegative = this.buttons?.firstOrNull { it.type == "CANCEL" }?.title ?: ""
                val titlePositive = this.buttons?.firstOrNull { it.type == "ACTION" }?.title ?: ""

                builder.setTitle(this.title)
                builder.setMessage(this.description)
                builder.setNegativeButton(titleNegative) { dialog, i ->
                    dialog.dismiss()
                }

                builder.setPositiveButton(titlePositive) { dialog, i ->
                    lifecycleScope.launch { DetailFragmentSetUiActionLambda(this@DetailFragment, this@setUiAction)() }
                }
                builder.show()
            }

            IdentifierType.BOTTOMSHEET -> {
                val items = arrayListOf<BottomItem>()

                // The row type comes from the list of right-element types. The right icon and its
                // color come from the first ICON element, with a fixed default color when none is
                // parsed.
                this.rows?.forEach { uir ->
                    val type = HypeRow.Type.toRowType(uir.right?.map { it.type })

                    val drawable = getHypeDrawable(
                        uir.right?.firstOrNull { it.type == IdentifierType.ICON }?.value ?: "",
                        uir.right?.firstOrNull { it.type == IdentifierType.ICON }?.foregroundColor?.parseHexColor() ?: "#6D7791"
                    )

                    val rightView = RightView(
                        type = type,
                        drawable = drawable
                    )

                    // A null or empty left list means the row has no left view, so the get(0)
                    // calls below run only on a non-empty list.
                    val hasLeft = !uir.left.isNullOrEmpty()

                    var leftView: LeftView? = null
                    if (hasLeft) {
                        // Only the first left element is read. An empty left list counts as no
                        // left side.
                        val leftTitle = uir.left?.get(0)?.value

                        val leftColor = uir.left?.get(0)?.foregroundColor?.parseHexColor() ?: "#6D7791"

                        val leftDrawable = getHypeDrawable(leftTitle, leftColor)

                        // The circle background is tinted with the parsed color. When the tinted
                        // drawable is null, the untinted circle is used.
                        val background = run {
                            val leftBackgroundColor = uir.left?.get(0)?.backgroundColor?.parseHexColor() ?: "#F5F4F7"
                            getHypeDrawable(R.drawable.circle_spyro_alpha_20, leftBackgroundColor)
                                ?: getHypeDrawable(R.drawable.circle_spyro_alpha_20)
                        }

                        leftView = LeftView(
                            drawable = leftDrawable,
                            backgroundDrawable = background
                        )
                    }

                    // A null title becomes empty. The tap calls setAction with the row's action,
                    // which setAction accepts even when null.
                    items.add(
                        BottomItem(
                            title = uir.title ?: "",
                            subtitle = uir.description,
                            left = leftView,
                            right = rightView,
                            action = { setAction(uir.action) }
                        )
                    )
                }

                HypeBottomSheet(requireContext(), items).showBottomSheetDialog()
            }

            else -> {
            }
        }
    }

    /**
     * If the action has a trackEvent, it is sent to Mixpanel with trackParams before dispatch. A
     * null action or an unmatched type does nothing else. JSON in action.data is parsed with the
     * Koin Gson, and any parse failure becomes null instead of an exception.
     */
    internal fun setAction(
        action: Action?
    ) {
        action?.trackEvent?.let { trackEvent -> HypeMixPanel.track(trackEvent, action.trackParams) }

        when (action?.typeAction) {
            TypeAction.NAVIGATION -> {
                when (action.typeContent) {
                    TypeContent.EDIT_INVESTMENT_FUND_DETAIL -> {
                        // If parsing fails, the edit-fund session is left unchanged, but the
                        // screen still navigates to the edit screen.
                        val fundModify = try {
                            KoinJavaComponent.getKoin().get<Gson>().fromJson(action.data, ModifyParameter::class.java)
                        } catch (e: Throwable) {
                            null
                        }
                        fundModify?.let { editFund ->
                            EditFundSession.setEditFund(editFund)
                        }
                        findNavController().navigate("android-app:/it.hype.app/editInvestmentDetail".toUri())
                    }

                    TypeContent.INFO_HARDCODED -> {
                        val infoAccounted = InfoMovementAccountedDialog()
                        infoAccounted.show(parentFragmentManager, "InfoAccounted")
                    }

                    TypeContent.INFO_HARDCODED_BON -> {
                        val infoAccounted = InfoMoneyTransferAccountedDialog()
                        infoAccounted.show(parentFragmentManager, "InfoAccountedBon")
                    }

                    TypeContent.INFO_PAYMENT_STATUS -> {
                        val help = PisHelpHardcodedFragment()
                        help.show(parentFragmentManager, "PisHelpHardcoded")
                    }

                    TypeContent.ADD_NOTE_TAGS -> {
                        // Missing fields fall back to an empty note, movement id -1 and onlyHype
                        // false. note and tags are URL-encoded, and the tags parameter is left out
                        // when there are none. For example, memo "a b", id 5, hype true and no
                        // tags give "?note=a%20b&movementId=5&onlyHype=true".
                        val scan = try {
                            KoinJavaComponent.getKoin().get<Gson>().fromJson(action.data, TagNoteData::class.java)
                        } catch (e: Throwable) {
                            null
                        }
                        val note = scan?.memo ?: ""
                        val movementId = scan?.id ?: -1L
                        val hype = scan?.hype ?: false
                        val gson = getKoinScope().get<Gson>()
                        val tags = scan?.tags?.let { gson.toJson(it) }

                        findNavController().navigate(("android-app:/it.hype.app/tags_note" + if (tags == null) {
                            "?note=${Uri.encode(note)}&movementId=$movementId&onlyHype=$hype"
                        } else {
                            "?note=${Uri.encode(note)}&tags=${Uri.encode(tags)}&movementId=$movementId&onlyHype=$hype"
                        }).toUri())
                    }

                    TypeContent.CARD_RECHARGE -> {
                        findNavController().navigate("android-app:/it.hype.app/recharge_hype".toUri())
                    }

                    TypeContent.PHONE_RECHARGE -> {
                        findNavController().navigate("android-app:/it.hype.app/recharge_phone".toUri())
                    }

                    TypeContent.SEND_BITCOIN -> {
                        findNavController().navigate("android-app:/it.hype.app/invia_bitcoin".toUri())
                    }

                    TypeContent.BUY_BITCOIN -> {
                        findNavController().navigate("android-app:/it.hype.app/compra_bitcoin".toUri())
                    }

                    TypeContent.SELL_BITCOIN -> {
                        findNavController().navigate("android-app:/it.hype.app/vendi_bitcoin".toUri())
                    }

                    TypeContent.SEND_P2P -> {
                        // The shared P2P session is cleared and marked SEND before the lookup. The
                        // ViewModel's answer comes back through goToP2P. The hyper value is null
                        // when data does not parse.
                        P2PSessionStorage.let {
                            it.p2pSession.clear()
                            it.setAction(P2pAction.SEND)
                            viewModel.getSC(
                                action.parameter ?: "",
                                try {
                                    KoinJavaComponent.getKoin().get<Gson>().fromJson(action.data, BaseHyperData::class.java)
                                } catch (e: Throwable) {
                                    null
                                }?.hyper
                            )
                        }
                    }

                    TypeContent.REQUEST_P2P -> {
                        // Same as SEND_P2P, except the session is marked RECEIVE.
                        P2PSessionStorage.let {
                            it.p2pSession.clear()
                            it.setAction(P2pAction.RECEIVE)
                            viewModel.getSC(
                                action.parameter ?: "",
                                try {
                                    KoinJavaComponent.getKoin().get<Gson>().fromJson(action.data, BaseHyperData::class.java)
                                } catch (e: Throwable) {
                                    null
                                }?.hyper
                            )
                        }
                    }

                    TypeContent.SPLIT_EXPENSES -> {
                        // Marked RECEIVE with the amount parsed from parameter (for example "12.5"
                        // gives 12.5, and null gives null). It goes straight to the contact list
                        // without a lookup.
                        P2PSessionStorage.let {
                            it.p2pSession.clear()
                            it.setAction(P2pAction.RECEIVE)
                            val amount = action.parameter?.toDouble()
                            it.p2pSession.amount = amount
                            findNavController().navigate("android-app:/it.hype.app/p2p_list".toUri())
                        }
                    }

                    TypeContent.CALL_SUPPORT -> activity?.let { it.dial(action.parameter ?: "") }

                    TypeContent.INVEST_GOAL -> {
                        // The deposit type is set to manual before parsing. The screen navigates
                        // only when the goal parses, and the amount is passed as a float.
                        DepositSession.depositType = DepositType.MANUAL

                        val goal = try {
                            KoinJavaComponent.getKoin().get<Gson>().fromJson(action.data, GoalLight::class.java)
                        } catch (e: Throwable) {
                            null
                        }
                        goal?.run {
                            findNavController().navigate("android-app:/it.hype.app/gimmi5?goalId=$id&amount=${amount?.toFloat()}".toUri())
                        }
                    }

                    TypeContent.INVESTMENT_TYPE_PRODUCT -> {
                        val details = try {
                            KoinJavaComponent.getKoin().get<Gson>().fromJson(action.data, DetailDataProduct::class.java)
                        } catch (e: Throwable) {
                            null
                        }

                        // Navigates whether or not data parses. The title is inserted into the
                        // link without encoding.
                        findNavController().navigate("android-app:/it.hype.app/investmentDashboard?id=${details?.productId}&title=${details?.title}".toUri())
                    }

                    TypeContent.INVESTMENT_ALL_ORDERS -> {
                        findNavController().navigate("android-app:/it.hype.app/fundTransaction?id=${action.parameter}".toUri())
                    }

                    TypeContent.OPERATIONS_GOAL -> {
                        findNavController().navigate(
                            R.id.typeOperationSelector,
                            bundleOf("operationMenuUrl" to (action.parameter ?: ""))
                        )
                    }

                    TypeContent.OPERATIONS_CONTRACT -> {
                        // Derives the amount from the displayed header text. For example, "1250,50
                        // €" becomes "1250.50 €", the "€" suffix is removed, and trimming gives
                        // "1250.50". A missing text gives an empty string.
                        WithdrawalSession.amountTotal = binding?.amount?.text?.toString()?.replace(",", ".")?.removeSuffix("€")?.trim() ?: ""
                        findNavController().navigate(R.id.selectorOperationFragment)
                    }

                    TypeContent.HANDLE_GOAL -> {
                        findNavController().navigate(R.id.editSavingsFragment, bundleOf("boxId" to (action.parameter ?: "")))
                    }

                    TypeContent.RELEASE -> {
                        // The release choice opens only when data parses into a release bundle.
                        val detail = try {
                            KoinJavaComponent.getKoin().get<Gson>().fromJson(action.data, ReleaseBundleFromDetail::class.java)
                        } catch (e: Throwable) {
                            null
                        }

                        detail?.let { bundle ->
                            releaseAmountDeposit(bundle)
                        }
                    }

                    TypeContent.RELEASABILITY_INFO -> {
                        val info = try {
                            KoinJavaComponent.getKoin().get<Gson>().fromJson(action.data, ReleasableInfo::class.java)
                        } catch (e: Throwable) {
                            null
                        }

                        // Destructured by component order into title and htmlBody, which the
                        // releasableInfo screen receives as arguments.
                        info?.let { (title, htmlBody) ->
                            findNavController().navigate(
                                R.id.releasableInfo, bundleOf(
                                "title" to title,
                                "htmlBody" to htmlBody
                            ))
                        }
                    }

                    TypeContent.DOCUMENTS -> {
                        findNavController().navigate(R.id.depositDocumentFragment, bundleOf("accountId" to action.parameter))
                    }
                    else -> {
                    }
                }
            }

            // COPY puts content on the clipboard. BROWSER opens content, or an empty string when
            // it is null. Both need an attached activity.
            TypeAction.COPY -> {
                activity?.let {
                    it.copyToClipboard(action.content)
                }
            }

            TypeAction.BROWSER -> {
                activity?.let {
                    it.browser(action.content ?: "")
                }
            }

            TypeAction.DOWNLOAD_DOCUMENT -> {
                // content must be stored before the launch, because the permission callback reads
                // it to build the PDF request.
                content = action.content ?: ""
                askPermission.launch(getWriteStoragePermission())
            }

            TypeAction.REST -> {
                // Most recurring-transfer and insurance calls send the fragment's id, not the
                // action parameter. The screen does nothing further after these calls.
                when (action.typeContent) {
                    TypeContent.ACTIVATE_RECURRENT_TRANSFER -> {
                        viewModel.riActivate(id.toString())
                    }

                    TypeContent.CANCEL_TRANSFER -> {
                        viewModel.deleteFundTransfer(id.toString())
                    }

                    TypeContent.TRANSFORM_TRANSFER -> {
                        viewModel.getDetailOrdinary(id.toString())
                    }

                    TypeContent.DELETE_RECURRENT_TRANSFER -> {
                        viewModel.delete(id.toString())
                    }

                    TypeContent.PAUSE_RECURRENT_TRANSFER -> {
                        viewModel.pauseBonifico(id.toString())
                    }

                    TypeContent.HANDLE_RECURRENT_TRANSFER -> {
                        findNavController().navigate("android-app:/it.hype.app/dettaglio_bonifico_ricorrente?id=${action.parameter}".toUri())
                    }

                    TypeContent.CANCEL_RECURRENT_TRANSFER -> {
                        viewModel.revoca(id.toString())
                    }

                    TypeContent.INSURANCE_PROVIDER -> {
                        viewModel.getProvider(action.parameter ?: "")
                    }

                    TypeContent.INSURANCE_OWNER_DATA -> {
                        viewModel.ownerData(id.toString())
                    }

                    TypeContent.INSURANCE_RENEWAL -> {
                        // With a parameter, the renewal is requested from the ViewModel. Without
                        // one, the insurance vehicle screen opens.
                        action.parameter?.let {
                            viewModel.getRenewalSaveId(it)
                        } ?: run {
                            findNavController().navigate("android-app:/it.hype.app/insurance_vehicle".toUri())
                        }
                    }

                    TypeContent.MMH_MOVEMENTS_LIST -> findNavController().navigate("android-app:/it.hype.app/listFragment".toUri())

                    TypeContent.MMH_BANKS_RENEWAL_CONSENT -> {
                        // A fixed Mixpanel event is tracked first. takeIf always passes inside the
                        // REST branch, so the url is simply action.parameter.
                        HypeMixPanel.track(
                            "MMH_RINNOVO_CONSENSI",
                            mapOf("point_of_engagement" to "dettaglio_banca")
                        )

                        findNavController().navigate(
                            "android-app:/it.hype.app/profiles?url=${action.takeIf { it.typeAction == TypeAction.REST }?.parameter}&renewal=true".toUri()
                        )
                    }

                    TypeContent.MMH_RENAME_BANK_ACCOUNT -> {
                        // A missing parameter becomes an empty url. The current title is passed as
                        // the old account name.
                        val renameUrl = action.takeIf { it.typeAction == TypeAction.REST }?.parameter ?: ""
                        findNavController().navigate(R.id.mmhRenameAccountDialog, bundleOf("renameUrl" to renameUrl, "oldName" to titleText))
                    }

                    TypeContent.UPDATE_GOAL_CATEGORY -> {
                        // Shows the sheet built in onViewCreated, whose callback runs the goal
                        // category update.
                        categoryBottomSheet?.showBottomSheetDialog()
                    }

                    TypeContent.UPDATE_CATEGORY -> {
                        // The parsed update action, or null if parsing fails, goes to
                        // loadCategoryList. The sheet itself opens from the categories observer.
                        viewModel.loadCategoryList(try {
                            KoinJavaComponent.getKoin().get<Gson>().fromJson(action.data, CategoryUpdateAction::class.java)
                        } catch (e: Throwable) {
                            null
                        })
                    }

                    // Repeats the NAVIGATION branch for OPERATIONS_GOAL and HANDLE_GOAL, so these
                    // screens open under either action type.
                    TypeContent.OPERATIONS_GOAL -> {
                        findNavController().navigate(
                            R.id.typeOperationSelector,
                            bundleOf("operationMenuUrl" to (action.parameter ?: ""))
                        )
                    }

                    TypeContent.HANDLE_GOAL -> {
                        findNavController().navigate(R.id.editSavingsFragment, bundleOf("boxId" to (action.parameter ?: "")))
                    }

                    // Both delete types call the same ViewModel method, and the parameter may be
                    // null.
                    TypeContent.DELETE_GOAL, TypeContent.DELETE_OLD_GOAL -> viewModel.deleteOldGoal(action.parameter)

                    else -> {
                    }
                }
            }

            else -> {
            }
        }
    }

    fun actionClick(element: Element) {
        // The lambda class runs inside the fragment's lifecycleScope, so work still pending is
        // cancelled when the fragment is destroyed.
        lifecycleScope.launch { DetailFragmentActionClickLambda(element, this@DetailFragment)() }
    }

    companion object {
        /**
         * Static, so it is shared by all instances and survives this fragment. getData reads it
         * for the CLOUD_FUTURE and PISRECHARGE paths, and nothing in this class clears it.
         */
        var data: JsonElement? = null
    }
}
