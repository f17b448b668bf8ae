/*
 * Shows a user's average balance year by year, one ViewPager2 page per year, with a row of year
 * chips kept in step with the pager. onViewCreated asks the view model to load the data and then
 * wires LiveData observers that fill the title, pages and chips, or show an empty state, a PDF, a
 * toast or the loader. A chip's id is its index in the year list, and that same number is used as
 * the pager position, so chip order and page order must match.
 */
package it.hype.app.ui.profile.giacenzamedia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.chip.Chip
import it.hype.app.databinding.ChipBinding
import it.hype.app.databinding.FragmentAverageBalanceBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.openPdf
import it.hype.app.util.showToast

class AverageBalanceFragment :
    Fragment(),
    ViewBindingHolder<FragmentAverageBalanceBinding> by ViewBindingHolderImpl() {
    /**
     * Scoped to this fragment, so loaded data lives only as long as this screen's back stack
     * entry.
     */
    private val viewModel: AverageBalanceViewModel by viewModels()
    /**
     * Shared with the host activity, which owns the loading indicator.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    private fun addChip(
        text: String,
        id: Int
    ) {
        // Inflated without a parent and then added to the group by hand.
        val chip = ChipBinding.inflate(layoutInflater).chip
        chip.apply {
            this.text = text
            this.id = id
        }
        binding?.chipGroup?.addView(chip)
        // Only the first chip (id 0) starts checked; this runs after addView so the group sees the
        // change and its listener moves the pager to page 0.
        chip.isChecked = id == 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = initBinding(FragmentAverageBalanceBinding.inflate(inflater), this)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the load before the listeners below are set; the observers themselves only run
        // once LiveData delivers values.
        bindObservable()

        binding?.giacenzaHypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        /**
         * chip checked change
         */
        binding?.chipGroup?.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == View.NO_ID) return@setOnCheckedChangeListener // Return early if no chip is checked
            // Found by id, which equals the chip's index, so the id can serve directly as the page
            // position.
            val chip = group.findViewById<Chip>(checkedId)
            binding!!.giacenzaViewpager.setCurrentItem(chip.id, true)
        }

        /**
         * page change callback
         */
        binding?.giacenzaViewpager?.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Skips pages with no matching chip, for example when the year list has fewer
                    // entries than the pages.
                    if (binding!!.chipGroup.getChildAt(position) == null) return
                    // Works only because each chip id equals its index.
                    binding!!.chipGroup.check(+position)
                }
            }
        )
    }

    private fun bindObservable() {
        viewModel.getAverageBalance()

        with(viewModel) {
            liveBalanceTitle.observe(viewLifecycleOwner) {
                binding?.giacenzaHypeappbar?.title =
                    getString(it)
            }

            liveBalanceData.observe(viewLifecycleOwner) {
                // A null balance list becomes empty; years are ordered newest first, e.g. 2021,
                // 2023, 2022 becomes 2023, 2022, 2021.
                val tempListOfBalances = (
                    it.giacenzaBalances
                        ?.sortedByDescending { balance ->
                            balance.year
                        } ?: emptyList()
                )
                val adapter = AverageBalanceAdapter(this@AverageBalanceFragment, tempListOfBalances)
                // Obtain reference of the viewpager in the fragment

                binding
                    ?.apply {
                        // Replaces any title set earlier by liveBalanceTitle.
                        giacenzaHypeappbar.title = it.title
                        giacenzaViewpager.adapter = adapter
                        giacenzaViewpager.setPageTransformer(ZoomOutPageTransformer())
                        giacenzaViewpager.run {
                            if (this.adapter?.itemCount != null) {
                                // Resets to the first page without animation each time new data
                                // arrives.
                                setCurrentItem(0, false)
                            }
                        }
                    }
            }

            liveListYear.observe(viewLifecycleOwner) {
                // Clears old chips so a repeated emission does not duplicate years.
                binding?.chipGroup?.removeAllViews()
                it.forEachIndexed { index, i ->
                    addChip(i, index)
                }
            }

            // Swaps the data area for the empty-state view and uses the message as the title.
            liveEmptyResponse.observe(viewLifecycleOwner) {
                binding?.apply {
                    giacenzaHypeappbar.title = it
                    giacenzaMainDataContainer.visibility = View.GONE
                    giacenzaEmptyState.visibility = View.VISIBLE
                }
            }
            liveShowPdf.observe(viewLifecycleOwner) {
                activity?.let { a ->
                    openPdf(a, it)
                }
            }
            livePdfError.observe(viewLifecycleOwner) {
                showToast(resId = it)
            }
            liveLoading.observe(viewLifecycleOwner) {
                mainViewModel.showLoader(it)
            }
            liveError.observe(viewLifecycleOwner) {
                showToast(resId = it)
                // After any load error the user is sent back after the toast.
                findNavController().navigateUp()
            }
        }
    }
}
