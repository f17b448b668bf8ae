/*
 * Shows one year's average-balance statement: a header link that opens a help dialog, up to two
 * account cards built from the balance's stocks, and a footer. The balance and year travel in the
 * fragment arguments, so the page can be rebuilt after a restore. Tapping a card's document row
 * passes the document content, its caption and the year to the view model. When the view model
 * raises its write-permission event, the page asks for storage permission, and the result decides
 * whether the view model shows the PDF or drops the pending file.
 */
package it.hype.app.ui.profile.giacenzamedia.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.FragmentSingleAverageBalanceBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.ui.profile.giacenzamedia.AverageBalanceViewModel
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.openPdf
import it.hype.app.util.permission.getAndroidWithDefaultWritePermission
import it.hype.app.util.permission.getWriteStoragePermission
import it.hype.app.util.showToast
import it.hype.core.model.vo.giacenzamedia.GiacenzaBalance
import it.hype.core.model.vo.giacenzamedia.GiacenzaRow
import it.hype.core.model.vo.giacenzamedia.Header
import it.hype.core.model.vo.giacenzamedia.Stock

class SingleBalanceFragment(givenBalance: GiacenzaBalance?, givenYear: String?) :
  Fragment(), ViewBindingHolder<FragmentSingleAverageBalanceBinding> by ViewBindingHolderImpl() {

  /**
   * The system recreates the page through this constructor after a rotation or a restore; the
   * page reads its year's balance back from its arguments then.
   */
  constructor() : this(null, null)

  init {
    // Arguments are set only when a balance is passed in; through the no-arg constructor they stay
    // whatever the system restored.
    givenBalance?.let { arguments = bundleOf(BALANCE to it, YEAR to givenYear) }
  }

  /**
   * Both getters read the arguments on each access, and the !! throws if the page was built
   * without a balance or a year.
   */
  private val singleBalance: GiacenzaBalance get() = requireArguments().getParcelable(BALANCE)!!
  private val year: String get() = requireArguments().getString(YEAR)!!

  /**
   * This view model is scoped to this page, while mainViewModel is shared with the activity and
   * only drives its loader.
   */
  private val viewModel: AverageBalanceViewModel by viewModels()
  private val mainViewModel: MainActivityViewModel by activityViewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = initBinding(FragmentSingleAverageBalanceBinding.inflate(inflater), this)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    manageBalance(singleBalance)
    bindObservable()
  }

  private fun bindObservable() {
    // Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and is
    // added again when the view is rebuilt.
    viewModel.liveShowPdf.observe(viewLifecycleOwner) { file -> openPdf(file) }
    viewModel.livePdfError.observe(viewLifecycleOwner) { res ->
      showToast(res)
    }
    viewModel.liveLoading.observe(viewLifecycleOwner) {
      mainViewModel.showLoader(it)
    }
    viewModel.eventRequestWritePermission.observe(viewLifecycleOwner) {
      // The permission result arrives in askPermissions below.
      askPermissions.launch(getWriteStoragePermission())
    }
  }

  private fun manageBalance(balance: GiacenzaBalance) {
    val stocks: List<Stock>? = balance.stocks

    manageHeader(balance.header)

    // With no stocks, both cards keep their layout defaults and only the header and footer are
    // filled.
    if (!stocks.isNullOrEmpty()) {
      manageStocks(stocks)
    }

    // binding is null once the view is gone, so these writes then do nothing.
    binding?.giacenzaFooter?.text = balance.footer

  }

  private fun manageStocks(list: List<Stock>) {

    // Shared by both cards; the second card overwrites it at its own row 0.
    var caption = ""

    //first card
    list[0].list?.forEachIndexed { index, row ->

      if (index == 0) {
        caption = row.title ?: ""
      }

      // Rows 0 to 2 get no caption; from row 3 on they get row 0's title. For example, with rows
      // [IBAN "Conto", average, end balance, document], the document row gets caption "Conto".
      if (index < 3) {
        manageFirstRows(row, index, null)
      } else {
        manageFirstRows(row, index, caption)
      }

    }

    //second card
    if (list.size == 2) {
      // The second card appears only when there are exactly two stocks.
      binding?.giacenzaSecondCard?.visibility = View.VISIBLE
      list[1].list?.forEachIndexed { index, row ->

        if (index == 0) {
          caption = row.title ?: ""
        }

        if (index < 3) {
          manageSecondRows(row, index, null)
        } else {
          manageSecondRows(row, index, caption)
        }
      }
    }

  }

  /**
   * Rows map by position: 0 is the IBAN row, 1 the average balance, 2 the end balance and 3 the
   * document row; any other index matches no branch and changes nothing.
   */
  private fun manageFirstRows(row: GiacenzaRow, index: Int, caption: String?) {
    when (index) {
      0 -> binding?.giacenzaFirtsIban?.apply {
        title = row.title
        subtitle = row.description
        // Each left or list that is not null needs at least one item, or get(0) throws.
        row.left?.get(0)?.let { left(it) }
      }
      1 -> binding?.giacenzaFirtsGiacenzaMedia?.apply {
        title = row.title
        right(
          type = HypeRow.Type.AMOUNT,
          amount = row.list?.get(0)?.title
        )
      }
      2 -> binding?.giacenzaFirtsSaldoFine?.apply {
        title = row.title
        right(
          type = HypeRow.Type.AMOUNT,
          amount = row.list?.get(0)?.title
        )
      }
      3 -> binding?.giacenzaFirtsDocumento?.apply {
        title = row.title
        right(
          type = HypeRow.Type.ICON_TEXT,
          right = row.list?.get(0)?.icon.getHypeDrawable(R.attr.blueAppIcon, context),
          amount = row.list?.get(0)?.title
        )

        setOnClickListener {
          // A null caption is sent as an empty string; the content may be null and is passed as it
          // is.
          viewModel.requestWritePermission(row.list?.get(0)?.giacenzaAction?.content, caption ?: "", year)
        }
      }
    }
  }

  /**
   * Same position mapping as manageFirstRows, but for the second card's views.
   */
  private fun manageSecondRows(row: GiacenzaRow, index: Int, caption: String?) {
    when (index) {
      0 -> binding?.giacenzaSecondIban?.apply {
        title = row.title
        subtitle = row.description
        row.left?.get(0)?.let { left(it) }
      }
      1 -> binding?.giacenzaSecondGiacenzaMedia?.apply {
        title = row.title
        right(
          type = HypeRow.Type.AMOUNT,
          amount = row.list?.get(0)?.title
        )
      }
      2 -> binding?.giacenzaSecondSaldoFine?.apply {
        title = row.title
        right(
          type = HypeRow.Type.AMOUNT,
          amount = row.list?.get(0)?.title
        )
      }
      3 -> binding?.giacenzaSecondDocumento?.apply {
        title = row.title
        right(
          type = HypeRow.Type.ICON_TEXT,
          right = row.list?.get(0)?.icon.getHypeDrawable(R.attr.blueAppIcon, context),
          amount = row.list?.get(0)?.title
        )

        setOnClickListener {
          viewModel.requestWritePermission(row.list?.get(0)?.giacenzaAction?.content, caption ?: "", year)
        }
      }
    }
  }

  private fun manageHeader(header: Header?) {
    // The header stays in its layout state unless it has content; its link is both the label and
    // the dialog's first argument.
    if (header?.content != null) {
      binding?.giacenzaInfoHeader?.apply {
        visibility = View.VISIBLE
        text = header.link
        setOnClickListener {
          HelpGiacenzaFragmentDialog(header.link, header.content)
            .show(parentFragmentManager, "HelpGiacenza")
        }
      }
    }
  }

  /**
   * Registered while the fragment is being constructed, since activity-result launchers must be
   * registered before the fragment is created.
   */
  private val askPermissions =
    registerForActivityResult(
      ActivityResultContracts.RequestPermission()
    ) { accepted ->
      if (accepted || getAndroidWithDefaultWritePermission()) {
        showToast(R.string.download_started)
        viewModel.showPdf()
      } else {
        // Drops the pending file, so a later grant does not open a stale document.
        viewModel.clearDownloadFile()
        showToast(R.string.no_possiamo_salvare_pdf, Toast.LENGTH_LONG)
      }
    }

  companion object {
    private const val BALANCE = "balance"
    private const val YEAR = "year"
  }
}
