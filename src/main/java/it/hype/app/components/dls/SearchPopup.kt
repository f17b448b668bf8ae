/*
 * Shows a dialog with a search field and a list of suggestions drawn from the caller's results.
 * Each text change past the length threshold calls onTextChange, trims the results to limitDim and
 * hands them to the adapter as (showDivider, item) pairs. Tapping a suggestion calls onClick with
 * that item and then closes the dialog. A dialog restored from saved state closes itself at once.
 */
package it.hype.app.components.dls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.DialogSearchPopupBinding
import it.hype.app.databinding.TextItemOnLeftLayoutBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.setVisible

/**
 * The results from onTextChange replace the whole shown list on each text change, and toString
 * sets the text of each row.
 */
class SearchPopup<T>(
    private val labelTitle: String,
    private val hintText: String,
    private val minSizeOfSearch: Int = 2,
    private val limitDim: Int? = null,
    private val toString: (T)-> String = { it.toString() },
    private val onTextChange: (String) ->  List<T>,
    private val onClick: (T) -> Unit
) : DialogFragment(),
    ViewBindingHolder<DialogSearchPopupBinding> by ViewBindingHolderImpl() {

    /**
     * The system recreates the popup through this constructor; the caller's callbacks are gone
     * then, so onCreate closes it.
     */
    constructor() : this("", "", onTextChange = { emptyList() }, onClick = {})

    // The only registered type is Any, so every entry goes to this binder, which casts it back to
    // the pair built in onViewCreated.
    private val adviceAdapter = GenericHypeAdapter
        .create<Any>()
        .register(
            R.layout.text_item_on_left_layout,
            Any::class.java,
            { d, injector ->
                // Each entry is (showDivider, item)
                val data = d as Pair<Boolean, T>
                val binding = TextItemOnLeftLayoutBinding.bind(injector.holder.itemView)
                binding.apply {
                    // The call names its receiver so that the constructor's formatter runs, not a
                    // toString on the binding receiver.
                    element.text = this@SearchPopup.toString(data.second)
                    divider.root.setVisible(data.first)
                    element.setOnClickListener {
                        onClick(data.second)
                        // The dialog closes only after onClick returns, so the callback still runs
                        // while the dialog is attached.
                        dismiss()
                    }
                }
            }
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here because DialogFragment reads it when it builds the dialog, which
        // happens after onCreate.
        setStyle(STYLE_NO_TITLE, R.style.DialogFragment)
        // Recreated after a rotation or a restore, it closes; tapping the field opens it anew.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return initBinding(DialogSearchPopupBinding.inflate(inflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            adviceList.adapter = adviceAdapter
            search.apply {
                label = labelTitle
                hint = hintText
                onAfterTextChanged { newText ->
                    val adviceList = if (newText.length > minSizeOfSearch) onTextChange(newText) else emptyList()
                    // With limitDim 5 and 3 results the end is 3, and with no limit every result
                    // shows; capping at the list size keeps subList in range.
                    val shownList = adviceList
                        .subList(0, limitDim?.let { it.coerceAtMost(adviceList.size) } ?: adviceList.size)
                    // No divider under the last shown entry
                    adviceAdapter.updateData(
                        shownList.mapIndexed { i, item -> (i != shownList.lastIndex) to item }
                    )
                }
            }
        }
    }

    fun show(fragmentManager: FragmentManager) {
        // The class name is the fragment tag, so each popup is added under the same tag.
        super.show(fragmentManager, SearchPopup::class.java.name)
    }
}
