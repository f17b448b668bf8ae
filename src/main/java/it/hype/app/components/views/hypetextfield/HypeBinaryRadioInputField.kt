/*
 * Builds a two-option field in which exactly one of two compound buttons stays checked, with an
 * optional label above them. A checked-change listener drives selection. select detaches that
 * listener while it rewrites both buttons, so its own changes do not re-trigger it, and then
 * reattaches it. The binding is inflated only when XML attributes are present. Without them, every
 * binding-based setter and selection call does nothing to the view.
 */
package it.hype.app.components.views.hypetextfield

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import it.hype.app.R
import it.hype.app.databinding.RadioGroupInputFieldBinding
import it.hype.app.util.setVisible

@StabilityInferred(parameters = 0)
open class HypeBinaryRadioInputField @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var binding: RadioGroupInputFieldBinding? = null

    /**
     * -1 means nothing is selected yet.
     */
    private var selectedRadiosIndex = -1

    private var onItemChecked: (Int) -> Unit = {}


    var label: String? = null
        set(value) {
            field = value
            // The label is hidden when it is null or empty.
            binding?.fieldLabel?.setVisible(value?.isNotEmpty() == true)
            binding?.fieldLabel?.text = field
        }
    var firstValueText: String? = null
        set(value) {
            field = value
            binding?.checkText1?.text = field
        }
    var secondValueText: String? = null
        set(value) {
            field = value
            binding?.checkText2?.text = field
        }



    // Unchecking the selected box re-checks it; checking another box moves the selection and notifies
    private val onCheckedChangeListener: (buttonView: CompoundButton?, isChecked: Boolean) -> Unit =
        { buttonView, isChecked ->
            if (!isChecked && selectedRadiosIndex == getRadioButtons().indexOf(buttonView))
                select(selectedRadiosIndex)
            else {
                selectedRadiosIndex = getRadioButtons().indexOf(buttonView)
                select(selectedRadiosIndex)
                // Only button-driven changes notify. setSelectedIndex updates the state silently.
                onItemChecked(getSelectedIndex())
            }
        }

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.HypeBinaryRadioInputField).run {
                binding = RadioGroupInputFieldBinding.inflate(LayoutInflater.from(context), this@HypeBinaryRadioInputField,true)
                addListener()
                recycle()
            }
        }
    }

    private fun addListener() {
        getRadioButtons().forEach { it?.setOnCheckedChangeListener(onCheckedChangeListener) }
    }
    private fun getRadioButtons() = arrayOf(binding?.check1, binding?.check2)

    private fun removeListener() {
        getRadioButtons().forEach { it?.setOnCheckedChangeListener(null) }
    }


    private fun select(index: Int) {
        // Without detaching, each isChecked write below would call onCheckedChangeListener again
        // and recurse.
        removeListener()
        selectedRadiosIndex = index
        var counter = 0
        getRadioButtons().forEach {
            // Example: with index 1, check1 becomes unchecked and check2 checked. An index of -1
            // or 2 unchecks both buttons.
            it?.isChecked = index == counter++
        }
        addListener()
    }

    /**
     * Calling this with no argument resets the callback to a no-op.
     */
    fun setOnItemChecked(onItemChecked: (Int) -> Unit = {}) { this.onItemChecked = onItemChecked }

    fun getSelectedIndex(): Int = selectedRadiosIndex

    /**
     * This does not invoke the onItemChecked callback.
     */
    fun setSelectedIndex(index: Int) {
        select(index)
    }
}
