/*
 * Shows a searchable, paginated list of account movements for the accounts passed in the
 * navigation arguments, plus a PDF download for a section. The view model supplies loading state,
 * the account list, the movement pages and the downloaded files as LiveData, and the fragment
 * observes each of them. Every accounts emission starts a new list load and shows either a
 * multi-account selector or a card for a single account. Movement pages go to MovementsController,
 * which renders them. Its click callbacks either open a movement detail or request write
 * permission, and once permission is granted the PDF download starts.
 */
package it.hype.app.ui.movements.aggregated

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import it.hype.app.R
import it.hype.app.databinding.FragmentAggregatedListMovementsBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.movements.BodyRequestSession
import it.hype.app.ui.movements.MovementsController
import it.hype.app.ui.movements.PaginationListener
import it.hype.app.util.onTextChange
import it.hype.app.util.openPdf
import it.hype.app.util.permission.getAndroidWithDefaultWritePermission
import it.hype.app.util.permission.getWriteStoragePermission
import it.hype.core.model.vo.bed.BEDIdentifierType
import it.hype.core.model.vo.bed.CenterRow
import it.hype.core.model.vo.bed.IconView
import it.hype.core.model.vo.bed.Value
import it.hype.core.model.vo.mmh.UserBankAccount

class AggregatedListMovements : Fragment(), ViewBindingHolder<FragmentAggregatedListMovementsBinding> by ViewBindingHolderImpl() {

    private val args: AggregatedListMovementsArgs by navArgs()

    /**
     * The factory lambda runs when this fragment instance first reads viewModel, so
     * BodyRequestSession is cleared before the view model receives the account ids as strings.
     */
    private val viewModel: AggregateListMovementsViewModel by viewModels {
        BodyRequestSession.clear()
        AggregatedListViewModelFactory(args.accounts.map { it.toString() })
    }

    private var listBank: List<UserBankAccount>? = null

    var paginationListener: PaginationListener? = null

    /**
     * Holds the date and isAccountView value from the last header click, so the permission
     * callback can read them after the system dialog returns.
     */
    var dataToDownload: Pair<String?, String?> = Pair(null, null)

    /**
     * The download runs if the permission is granted or if getAndroidWithDefaultWritePermission
     * returns true; in any other case nothing happens.
     */
    private val writePdfPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted || getAndroidWithDefaultWritePermission()){
            viewModel.downloadPDF(dataToDownload.first, dataToDownload.second)
        }
    }

    private val controller = MovementsController(lifecycleScope, false).onMovementClick { movement ->
        findNavController().navigate(
            AggregatedListMovementsDirections.actionAggregatedListMovementsToDetailFragment3(
                movement.pathType,
                movement.id,
                hypeNative = movement.isHype
            )
        )
    }.onHeaderClick { date, isAccountView, isBonifico ->
        dataToDownload = Pair(date, isAccountView)
        writePdfPermission.launch(getWriteStoragePermission())
    }

    /**
     * Mirrors the first flag of the loading pair, and the pagination listener reads it so it does
     * not ask for another page while a load is running.
     */
    var isLoading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return initBinding(
            FragmentAggregatedListMovementsBinding.inflate(layoutInflater),
            this
        )
    }

    override fun onResume() {
        super.onResume()
        // Each text change is forwarded to the view model as the search text.
        binding?.searchBar?.onTextChange {
            viewModel.setSearchText(it)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.apply {
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            title = getString(R.string.movimenti)
        }

        binding?.list?.apply {
            adapter = controller.adapter
            // The cast expects the list's layout manager to be a LinearLayoutManager. PAGE_SIZE is
            // set to 8 when the listener is created. isLastPage always returns false, so only
            // isLoading can stop loadNextPage from calling getList.
            paginationListener = object : PaginationListener(layoutManager as LinearLayoutManager) {
                init {
                    PAGE_SIZE = 8
                }

                override fun loadNextPage() {
                    viewModel.getList()
                }

                override fun isLoading(): Boolean {
                    return this@AggregatedListMovements.isLoading
                }

                override fun isLastPage(): Boolean {
                    return false
                }
            }
            addOnScrollListener(paginationListener!!)
        }

        // Selected accounts are passed on as ids, and an account with no id becomes "-1".
        binding?.listOfItem?.onCheckAccountListener = {
            viewModel.setBanks(it.map { secondIt -> secondIt.accountId ?: "-1" })
        }

        // The panel fades in over 300 ms only when both flags are true, and any other pair fades
        // it out and hides it. isLoading takes only the first flag, so a pair of (true, false)
        // blocks paging without showing the panel.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->

            if(isLoading.first && isLoading.second) {
                binding?.progressPanel?.apply {
                    animate()
                        .withStartAction {
                            alpha = 0.0f
                            visibility = View.VISIBLE
                        }
                        .withEndAction {
                            binding!!.progressView.visibility = View.VISIBLE
                        }
                        .alpha(1.0f)
                        .setDuration(300)
                        .start()
                }
            }else{
                binding?.progressPanel?.apply {
                    animate()
                        .withEndAction {
                            visibility = View.GONE
                            binding!!.progressView.visibility = View.GONE
                        }
                        .alpha(0.0f)
                        .setDuration(300)
                        .start()
                }
            }

           this.isLoading = isLoading.first
        }

        observeList()

        // Each emission stores the accounts, calls getList(true), and registers the list observer
        // again if none is attached.
        viewModel.accounts.observe(viewLifecycleOwner) { accounts ->
            listBank = accounts
            viewModel.getList(true)
            if (!viewModel.elements.hasObservers()) observeList()

            if (accounts.size > 1) {
                // The selector is filled only while it is empty, so repeated emissions do not add
                // the same accounts twice.
                if (binding?.listOfItem?.getSize() == 0) {
                    binding!!.listOfItem.addBankAccount(accounts)
                }
                binding?.listOfItem?.visibility = View.VISIBLE
                binding?.detailBankCard?.visibility = View.GONE
            } else {
                binding?.listOfItem?.visibility = View.GONE
                binding?.detailBankCard?.visibility = View.VISIBLE
                // This branch reads accounts[0], so it expects at least one account.
                binding?.detailRow?.apply {
                    left(
                        mutableListOf(
                            IconView(
                                identifier = BEDIdentifierType.ICONVIEW,
                                value = accounts[0].bankImgUrl ?: "e913",
                                backgroundColor = "#335A75FF",
                                foregroundColor = "#5A75FF",
                                imageURL = accounts[0].bankImgUrl ?: "e913"
                            )
                        )
                    )

                    // The description uses the first non-null value in this order: name, formatted
                    // IBAN, value, short bank name. If all of them are null, it is an empty
                    // string.
                    center(
                        CenterRow(
                            identifier = BEDIdentifierType.CENTER_ROW,
                            titleList = listOf(
                                Value(
                                    identifier = BEDIdentifierType.VALUE,
                                    value = accounts[0].bankName.orEmpty(),
                                    foregroundColor = "#201849"
                                )
                            ),
                            descriptionList = listOf(
                                Value(
                                    identifier = BEDIdentifierType.VALUE,
                                    value = accounts[0].name
                                        ?: accounts[0].formattedIban
                                        ?: accounts[0].value
                                        ?: accounts[0].shortBankName ?: "",
                                    foregroundColor = "#6D7791"
                                )
                            )
                        )
                    )

                    // The balance is loaded within the fragment's lifecycle scope and placed into
                    // this row. Missing account or profile ids are passed as empty strings.
                    BankAccountBalanceController(lifecycleScope).inflateBalance(
                        accounts[0].accountId.orEmpty(),
                        accounts[0].bankProfileId.orEmpty(),
                        this
                    )
                }
            }
        }

        // Each file emitted after a download is opened as a PDF.
        viewModel.fileLiveData.observe(viewLifecycleOwner) {
            openPdf(this, it)
        }
    }

    fun observeList() {
        // Each emitted page is added to the controller together with a flag that is true when the
        // page index is 0. The empty-result label is then shown only if the controller holds no
        // items.
        viewModel.elements.observe(viewLifecycleOwner) {
            controller.addSectionedData(it.first, it.second.page == 0, activity = requireActivity())
            binding?.emptyResultTv?.visibility = if (!controller.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
