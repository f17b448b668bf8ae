package it.hype.app.ui.profile.giacenzamedia.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import it.hype.app.R
import it.hype.app.databinding.DialogGiacenzaHelpBinding

class HelpGiacenzaFragmentDialog(private val title: String?, private val description : String?) : DialogFragment(R.layout.dialog_giacenza_help) {

    /**
     * The system recreates the dialog through this constructor; the caller's texts are gone then,
     * so onCreate closes it.
     */
    constructor() : this(null, null)

    private var binding: DialogGiacenzaHelpBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, or the full-screen theme is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
        // Recreated after a rotation or a restore, it closes; the screen can open it anew.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogGiacenzaHelpBinding.inflate(inflater)
        // Assigned on the line above, so the !! cannot fail here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment lives on; later ?.
        // accesses do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireDialog throws if there is no dialog; a null window just skips the animations.
        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)
        binding?.giacenzaHelpHypeappbar?.apply {
            title = this@HelpGiacenzaFragmentDialog.title
            setNavigationOnClickListener() {
                dialog?.dismiss()
            }
        }
        binding?.giacenzaHelpDescription?.text = description
    }

}
