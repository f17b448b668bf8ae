/*
 * Builds the menu screen: a horizontal list of remote tiny cards, a list of benefit rows, an
 * upgrade chip and a Compose entry point to the Wolf section, all filled from MenuViewModel
 * LiveData. onCreateView inflates the layout and hands it to the binding delegate. onViewCreated
 * attaches the adapters and Compose content, then liveObservable subscribes to the view-model
 * streams and starts Wolf data loading. onStart requests menu items every time the fragment
 * starts. Benefit rows route taps to MGM or cashback navigation with analytics events, while a
 * Wolf tap either navigates or shows a walkthrough dialog, depending on what loadWalkthrough
 * emits.
 */
package it.hype.app.ui.menu.implementations

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.MenuFragmentBinding
import it.hype.app.databinding.MenuListTypeRowBinding
import it.hype.app.databinding.RemoteConfigTinyCardBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.mvp.model.remoteconfig.TinyCard
import it.hype.app.mvp.model.remoteconfig.bindFromRemote
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.ui.newwalkthrough.NewWalkthrough
import it.hype.app.ui.newwalkthrough.NewWalkthroughFragment
import it.hype.app.ui.wolf.entrypoint.WolfEntryPoint
import it.hype.app.ui.wolf.entrypoint.WolfEntryPointViewModel
import it.hype.app.util.addHorizontalItemSpace
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.getImageFromCode
import it.hype.app.util.setRemoteChipUpgrade
import it.hype.app.util.setVisible
import it.hype.app.util.toDp
import it.hype.core.model.vo.crm.CrmGenericDisclaimerEvent
import it.hype.core.model.vo.menu.FunctionalityRow
import it.hype.core.model.vo.menu.MenuFunctionalityType
import it.hype.core.model.vo.newwalkthrough.NewWalkthroughKey

/**
 * The view binding is read through the nullable binding property supplied by
 * ViewBindingHolderImpl, so every access below goes through safe calls.
 */
class MenuFragment : Fragment(), ViewBindingHolder<MenuFragmentBinding> by ViewBindingHolderImpl() {

  private val viewModel: MenuViewModel by viewModels()

  /**
   * Shared with the host activity and used here for the loaders and the CRM disclaimer request.
   */
  private val mainViewModel: MainActivityViewModel by activityViewModels()

  private val wolfEntryPointViewModel: WolfEntryPointViewModel by viewModels()

  /**
   * Analytics properties sent with the cashback event and the upgrade chip; gotoMgm builds its own
   * map with a different value.
   */
  private val ops = mapOf("point_of_engagement" to "HYPEMEUP")

  /**
   * Lazy, so the adapter is built on first use in onViewCreated and then kept by the fragment
   * across view recreations.
   */
  private val hyperForYouAdapter: GenericHypeAdapter<TinyCard> by lazy {
    GenericHypeAdapter.create<TinyCard>()
      .register(R.layout.remote_config_tiny_card, TinyCard::class.java) { d, inj ->
        RemoteConfigTinyCardBinding.bind(inj.holder.itemView).bindFromRemote(d as TinyCard)
      }
  }

  private val hyperBenefitsAdapter: GenericHypeAdapter<FunctionalityRow> by lazy {
    GenericHypeAdapter.create<FunctionalityRow>()
      .register(R.layout.menu_list_type_row, FunctionalityRow::class.java) { d, inj ->
        val functionalityRow = d as FunctionalityRow
        val element = MenuListTypeRowBinding.bind(inj.holder.itemView).element
        element.title = functionalityRow.textRow

        // When the fragment is detached, the icon and banner setup is skipped and only the title
        // and tap action are set on the row.
        if (context != null) {

          element.left(
            drawable = getHypeDrawable(functionalityRow.icon, R.color.white),
            backgroundDrawable =
              getHypeDrawable(R.drawable.circle_white, functionalityRow.backgroundColor),
          )

          (functionalityRow.bottomBanner?.let { bottomBanner ->

            bottomBanner.title?.let { title ->

              bottomBanner.color?.let { color ->
                element.bottomBanner(
                  drawable = bottomBanner.icon?.let {
                    getHypeDrawable(
                      it.getImageFromCode(),
                      color,
                    )
                  },
                  bottomBannerText = title,
                  textColor = color,
                )
              }
            }
          }) ?: element.hideBottomBanner()

          // Redraws the banner with the icon tinted in sky summer.
          if (functionalityRow.bottomBanner?.title != null && functionalityRow.bottomBanner?.color != null) {
            val title = functionalityRow.bottomBanner!!.title!!
            val color = functionalityRow.bottomBanner!!.color!!
            element.bottomBanner(
              drawable = getHypeDrawable(
                functionalityRow.bottomBanner!!.icon.getImageFromCode(),
                R.color.sky_summer,
              ),
              bottomBannerText = title,
              textColor = color,
            )
          }
        }

        // The closure captures this row, so each bound view acts on its own item; types other than
        // MGM and CASHBACK do nothing on tap.
        element.action = {
          when (functionalityRow.functionalityType) {
            MenuFunctionalityType.MGM -> gotoMgm()
            MenuFunctionalityType.CASHBACK -> openBuyon()
            else -> {}
          }
        }
      }
  }

  private fun gotoMgm() {
    // This local map shadows the class field, so both events here report MENU_ICON instead of
    // HYPEMEUP.
    val ops = mutableMapOf("point_of_engagement" to "MENU_ICON")
    HypeMixPanel.track(
      "SHARE_FRIENDS_MENU",
      ops,
    )
    HypeMixPanel.track("GO_TO_LOYALTY", ops)
    findNavController().navigate(MenuFragmentDirections.toMgmNavigation())
  }

  /**
   * All observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
   * and added again on the next onViewCreated.
   */
  private fun liveObservable() {
    viewModel.loading.observe(viewLifecycleOwner) { mainViewModel.showLoader(it) }
    viewModel.liveHyperForYouItems.observe(viewLifecycleOwner) { hyperForYouAdapter.updateData(it) }
    viewModel.showHyperForYou.observe(viewLifecycleOwner) { showHyperForYou ->
      binding?.recyclerViewForYou?.setVisible(showHyperForYou)
    }
    viewModel.liveUpgradeChip.observe(viewLifecycleOwner) { upgradeChip ->
      binding?.upgradeChip?.setRemoteChipUpgrade(upgradeChip, ops)
    }
    viewModel.liveBenefitItems.observe(viewLifecycleOwner) { hyperBenefitsAdapter.updateData(it) }
    // Loading starts only after the observers are registered, so the Wolf entry point composed
    // earlier receives the data.
    wolfEntryPointViewModel.loadData()
  }

  /**
   * Called from the walkthrough observer after a Wolf tap, and it clears the solid loader that the
   * tap turned on. A null walkthrough means the app navigates straight to the tapped Uri;
   * otherwise the walkthrough is shown as a dialog on the activity's fragment manager.
   */
  private fun onWolfWalkthroughLoaded(walkthrough: NewWalkthrough?, destination: Uri) {
    mainViewModel.showSolidLoader(false)
    if (walkthrough == null) {
      findNavController().navigate(destination)
    } else {
      val sectionAccessKey = NewWalkthroughKey.SectionAccessKey.WolfSection()
      val fragment = NewWalkthroughFragment.getInstance(
        walkthrough = walkthrough,
        walkthroughKey = sectionAccessKey,
        poe = "HYPEMEUP",
      )
      fragment.show(requireActivity().supportFragmentManager)
    }
  }

  private fun openBuyon() {
    HypeMixPanel.track("GO_TO_CASHBACK", ops)
    findNavController().navigate(MenuFragmentDirections.toCashbackNavigation())
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // The binding is inflated without a parent, and the view returned is whatever initBinding
    // gives back for this binding and fragment.
    val binding = MenuFragmentBinding.inflate(inflater)
    return initBinding(binding, this)
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start, so the menu items are requested again when the user comes back from a
    // destination.
    viewModel.getMenuItems()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    mainViewModel.getCRMGenericDisclaimer(CrmGenericDisclaimerEvent.MENU_EVENT)

    binding?.recyclerViewForYou?.adapter = hyperForYouAdapter
    binding?.recyclerViewBenefits?.adapter = hyperBenefitsAdapter
    binding?.recyclerViewForYou?.addHorizontalItemSpace(8.toDp().toInt())
    binding?.composeViewWolf?.run {
      // The composition is disposed together with the view lifecycle, not the fragment's, which
      // matches the view being recreated.
      setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner),
      )
      setContent {
        WolfEntryPoint(
          modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
          viewModel = wolfEntryPointViewModel,
          showIcon = true,
          onClick = { destination ->
            wolfEntryPointViewModel.walkthrough.removeObservers(viewLifecycleOwner)
            wolfEntryPointViewModel.walkthrough.observe(viewLifecycleOwner) {
              onWolfWalkthroughLoaded(it, destination)
            }
            mainViewModel.showSolidLoader(true)
            wolfEntryPointViewModel.loadWalkthrough(NewWalkthroughKey.SectionAccessKey.WolfSection())
          },
          operationalPoint = "HYPEMEUP",
        )
      }
    }
    // Called last, after the adapters are attached, so the first emissions fill lists that are
    // already on screen.
    liveObservable()
  }
}
