/*
 * Shows shops found near the user's location, or matched by typed text, and opens the payment
 * screen for the tapped one. When the view is created, a location-availability check runs first.
 * It leads to a permission request, and granted permissions start location updates that feed the
 * view model's search. The view model's LiveData then either fills the adapter or switches the
 * screen to its empty state, and retry or error paths can re-enter the same chain.
 */
package it.hype.app.ui.p2b.shoplist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import it.hype.app.R
import it.hype.app.components.views.hypetextfield.onAfterTextChanged
import it.hype.app.databinding.FragmentListShopNewBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivity
import it.hype.app.ui.p2b.ShopAdapter
import it.hype.app.util.LocationManager
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.permission.allPermissionGranted
import it.hype.app.util.permission.getLocalPermission
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.model.vo.p2b.PayShopBean
import it.hype.core.model.vo.p2b.Shop

class ShopListFragment : Fragment(), ViewBindingHolder<FragmentListShopNewBinding> by ViewBindingHolderImpl() {

    internal val viewModel: ShopListViewModel by viewModels()

    /**
     * Lazy, so it is built on first use when attached to the list. A tapped shop is wrapped in a
     * PayShopBean with "0" as its first argument and passed as the navigation argument to the
     * pay-shop destination.
     */
    private val adapter: ShopAdapter by lazy {
        ShopAdapter { shopBean: Shop ->
            setSoftKeyboardVisibility(false)
            PayShopBean(
                "0",
                shopBean
            ).let { shop ->
                findNavController().navigate(
                    ShopListFragmentDirections.toPayShopFragment(
                        shop
                    )
                )
            }
        }
    }

    private val locationManager: LocationManager by lazy {
        LocationManager(requireActivity())
    }

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment is started. Location updates, and with them the search, begin only if
     * every permission from getLocalPermission is granted. Any denial shows the empty state.
     */
    private val askMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
            if (allPermissionGranted(map, *getLocalPermission())) {
                locationManager.startLocationRequest { location ->
                    viewModel.startSearchOfShop(location)
                }
            } else {
                showEmptyList()
            }
        }

    /**
     * Passing true hides the list, search bar and insert-code button and shows the empty view.
     * Passing false does the reverse. Nothing happens once the binding is null.
     */
    private fun showEmptyList(show: Boolean = true) {
        binding?.let {
            it.inseCodButton.setVisible(!show)
            it.list.setVisible(!show)
            it.emptyListView.setVisible(show)
            it.searchll.setVisible(!show)
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner so they detach when the view is destroyed. Both
     * error streams toast the message and fall back to the empty state.
     */
    private fun liveObserve() {
        viewModel.loading.observe(viewLifecycleOwner) {
            (activity as MainActivity).showLoader(it)
        }
        viewModel.genericError.observe(viewLifecycleOwner) {
            showToast(it, Toast.LENGTH_LONG)
            showEmptyList()
        }
        viewModel.apiError.observe(viewLifecycleOwner) {
            showToast(it, Toast.LENGTH_LONG)
            showEmptyList()
        }
        viewModel.shops.observe(viewLifecycleOwner) {
            // An empty result only shows the listempty view. The list and search bar stay visible
            // through showEmptyList(false), so the user can still search by text.
            binding?.listempty?.setVisible(it.isEmpty())
            showEmptyList(false)
            adapter.data = it
        }
    }

    /**
     * initBinding keeps the inflated binding in the delegate, which is why later code reads it
     * through the nullable binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = initBinding(FragmentListShopNewBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the chain location check, then permission launcher, then location updates, then
        // viewModel.startSearchOfShop.
        locationManager.initializeLocationManager { isLocationEnabled, _, status ->
            // Status 10803 still leads to the permission request
            if (isLocationEnabled || status == 10803) {
                askMultiplePermissions.launch(getLocalPermission())
            } else {
                showEmptyList()
            }
        }

        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        val searchDrawable = getHypeDrawable(
            R.drawable.icon_search,
            R.attr.stoneLightIcon,
            requireContext()
        )
        binding?.searchIcon?.setImageDrawable(searchDrawable)

        // Tapping the icon focuses the field and asks for the soft keyboard.
        binding?.searchIcon?.setOnClickListener {

            binding?.searchEditText?.requestFocus()
            val imm: InputMethodManager =
                requireActivity().getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding?.searchEditText, InputMethodManager.SHOW_IMPLICIT)
        }
        // Every text change starts a new text search in the view model.
        binding?.searchEditText?.onAfterTextChanged { text -> viewModel.startSearchShopByText(text) }

        binding?.let {
            it.list.layoutManager = LinearLayoutManager(activity)
            it.list.suppressLayout(true)
            it.list.adapter = adapter
            it.inseCodButton.setOnClickListener { view ->
                setSoftKeyboardVisibility(false)
                findNavController().navigate(R.id.insertCodeFragment)
            }
            it.inseCodButton2.apply {
                setOnClickListener { _ ->
                    setSoftKeyboardVisibility(false)
                    findNavController().navigate(R.id.insertCodeFragment)
                }
            }
            it.tryAgainButton.apply {
                // Relaunches the permission request, so a retry restarts the whole location-based
                // search.
                setOnClickListener {
                    setSoftKeyboardVisibility(false)
                    askMultiplePermissions.launch(getLocalPermission())
                }
            }
        }

        // Called last, after the list and adapter are wired up, so incoming shops have a
        // configured list to fill.
        liveObserve()
    }
}
