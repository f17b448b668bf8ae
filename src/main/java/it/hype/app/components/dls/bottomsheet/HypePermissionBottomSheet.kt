/*
 * Shows a permission prompt as a bottom sheet with an optional icon on a background, a title, a
 * description and confirm and deny buttons. Each button calls the registered listener and then
 * dismisses the sheet. setPermissionButtonsListener must be called before the user taps; otherwise
 * the tap throws PermissionListenerException. The sheet cannot be cancelled, so it closes only
 * through its buttons or the dismiss in onCreate after a restore.
 */
package it.hype.app.components.dls.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.hype.app.R
import it.hype.app.databinding.BottomsheetPermissionBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.getHypeDrawable

@StabilityInferred(parameters = 0)
class HypePermissionBottomSheet(
    @DrawableRes private val icon: Int? = null,
    @DrawableRes private val iconBackground: Int = R.drawable.circle_spyro_alpha_20,
    private val title: String,
    private val description: String,
    private var padding: Int? = null
) : BottomSheetDialogFragment(), ViewBindingHolder<BottomsheetPermissionBinding> by ViewBindingHolderImpl() {

    /**
     * The system recreates the sheet through this constructor; the caller's texts and listener are
     * gone then, so onCreate closes it.
     */
    constructor() : this(title = "", description = "")

    /**
     * Set only by setPermissionButtonsListener and not saved in the instance state, so a recreated
     * sheet has no listener.
     */
    private var mListener: OnPermissionButtonListener? = null

    interface OnPermissionButtonListener {
        fun onButtonConfirm()
        fun onButtonDeny()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is applied in onCreate, before the dialog is built, so the sheet uses
        // HypeBottomSheetDialog.
        setStyle(STYLE_NORMAL, R.style.HypeBottomSheetDialog)
        // Recreated after a rotation or a restore, it closes; the contacts list offers it anew.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = initBinding(BottomsheetPermissionBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With this off, back presses and touches outside do not close the sheet, so one of the
        // two buttons must be tapped.
        isCancelable = false
        icon?.let { id ->
            binding?.icon?.let { img ->
                if (padding == null) padding = img.resources.getDimensionPixelSize(R.dimen.ic_tiny)
                padding?.let { img.setPadding(it, it, it, it) }
                img.setBackgroundResource(iconBackground)
                img.setImageDrawable(img.context?.let { id.getHypeDrawable(R.attr.spyroIcon, it) })
            }
        }

        binding?.title?.text = title
        binding?.description?.text = description

        binding?.btnOk?.setOnClickListener {
            // If no listener is registered, the tap throws instead of closing the sheet without a
            // result.
            if (mListener == null)
                throwImplementionException()

            mListener?.onButtonConfirm()
            // Dismissal happens only after the listener has handled the choice.
            dismiss()
        }
        binding?.btnCancel?.setOnClickListener {
            if (mListener == null)
                throwImplementionException()

            mListener?.onButtonDeny()
            dismiss()
        }
    }

    private fun throwImplementionException() {
        throw PermissionListenerException("Make sure to implement ${OnPermissionButtonListener::class.java.name}")
    }

    fun setPermissionButtonsListener(listener: OnPermissionButtonListener) {
        this.mListener = listener
    }

    @StabilityInferred(parameters = 0)
    class PermissionListenerException(message: String) : Exception(message)
}
