/*
 * Shows the user's bank accounts as tabs over a pager, with a footer below that changes with the
 * selected tab. onViewCreated asks the view model for data, then observes loading, error and data.
 * An error shows a toast and leaves the screen. Data builds the pager adapter, ties tabs to pages
 * and fills the footer. compileFooter draws the footer from one entry of the second list, picked
 * by tab position, and runs again on each tab selection.
 */
package it.hype.app.ui.profile.advantages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import it.hype.app.R
import it.hype.app.components.changeTabsFont
import it.hype.app.components.extra.addOnTabSelectedCallback
import it.hype.app.databinding.AdvantagesFragmentBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.fromHtml
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.setVisible
import it.hype.core.model.vo.advantage.MainBankAccount
import it.hype.core.model.vo.advantage.PromoCode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class AdvantagesFragment : Fragment(), ViewBindingHolder<AdvantagesFragmentBinding> by ViewBindingHolderImpl() {

  private val viewModel: AdvantagesViewModel by viewModels()
  private var pagerAdapter: AdvantagesPagerAdapter? = null

  /**
   * A null b counts as false, so it both hides the sign-up row and makes its click do nothing.
   * Example: a title of "Premium" is shown as "HYPE Premium".
   */
  private fun compileFooter(b: Boolean?, account: MainBankAccount?, code: PromoCode?) {
    // Account titles are always shown with the "HYPE" prefix
    val title = if (account?.title?.contains("HYPE") == true) {
      account.title
    } else {
      "HYPE ${account?.title}"
    }
    binding?.registrati?.apply {
      setVisible(b == true)
      amount = account?.description
      amountTitle = title
      setOnClickListener {
        // Navigation to the upgrade screen happens only when postData, its link, landingUrl and
        // returnUrl are all non-null; otherwise the click is ignored.
        if (b == true) {
          account?.postData?.let { data ->
            data.link?.let {
              if (data.landingUrl != null && data.returnUrl != null) {
                findNavController().navigate(
                  AdvantagesFragmentDirections.actionAdvantagesFragmentToUpgradeFragment(
                    it,
                    data.landingUrl ?: "",
                    data.returnUrl ?: ""
                  )
                )
              }
            }
          }
        }
      }
    }

    // With no promo code the bonus row is hidden; with one, the code's own isVisible flag
    // overrides this first call.
    binding?.bonus?.setVisible(code != null)
    if (code != null) {
      binding?.bonus?.setVisible(code.isVisible)
      binding?.bonusIcon?.setImageDrawable(
        getHypeDrawable(
          code.icon,
          R.attr.spyroIcon,
          requireContext()
        )
      )
      binding?.bonusTitle?.text = code.promoText?.fromHtml()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return initBinding(AdvantagesFragmentBinding.inflate(inflater), this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.getData()

    binding?.hypeappbar?.setNavigationOnClickListener { findNavController().navigateUp() }
    // Each load value is passed to the hosting MainActivity's showLoader.
    viewModel.load.observe(viewLifecycleOwner, (activity as MainActivity)::showLoader)
    viewModel.error.observe(viewLifecycleOwner) {
      if (it) {
        Toast.makeText(
          context,
          getString(R.string.errore_rete),
          Toast.LENGTH_LONG
        ).show()
        findNavController().navigateUp()
      }
    }

    // The first list drives the pages and tab titles, and the second drives the footer, both
    // indexed by tab position.
    viewModel.infos.observe(viewLifecycleOwner) { (bankAccounts, advList) ->
      pagerAdapter = if (bankAccounts.size == 1) {
        AdvantagesPagerAdapter(this, bankAccounts[0], null, null)
      } else {
        AdvantagesPagerAdapter(
          this,
          bankAccounts[0],
          bankAccounts[1],
          bankAccounts[2]
        )
      }
      binding?.pager?.apply {
        // Swiping is off, so pages change only through the tabs.
        isUserInputEnabled = false
        adapter = pagerAdapter
      }
      TabLayoutMediator(
        binding?.tabLayout!!,
        binding!!.pager
      ) { tab, position ->
        tab.text = bankAccounts[position].mainBankAccount?.title
      }.attach()

      binding!!.tabLayout.changeTabsFont(requireContext())

      // With one entry the tab strip is hidden and compileFooter is never called, so the footer
      // keeps its layout defaults.
      if (advList.size == 1) {
        binding!!.tabLayout.setVisible(false)
      } else {
        // This fills the footer for the tab selected now; the callback below refills it on later
        // selections.
        compileFooter(
          advList[binding!!.tabLayout.selectedTabPosition].visible,
          advList[binding!!.tabLayout.selectedTabPosition].mainBankAccount,
          advList[binding!!.tabLayout.selectedTabPosition].promoCode
        )

        binding!!.tabLayout.addOnTabSelectedCallback { position ->
          compileFooter(
            advList[position].visible,
            advList[position].mainBankAccount,
            advList[position].promoCode
          )
        }
      }

      // Select the tab of the active account once the tabs are in place
      lifecycleScope.launch {
        delay(200)
        try {
          // If no account is active, indexOfFirst returns -1, which is raised to 0, so the first
          // tab is picked.
          val index = bankAccounts.indexOfFirst { it.mainBankAccount?.isActive == true }
            .coerceAtLeast(0)
          binding!!.tabLayout.selectTab(binding!!.tabLayout.getTabAt(index))
        } catch (e: Exception) {
          // A failure to select is only logged, and the current tab stays.
          Timber.e(e.message)
        }
      }
    }
  }
}
