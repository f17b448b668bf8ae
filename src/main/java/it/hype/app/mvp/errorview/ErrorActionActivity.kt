/*
 * Shows a full-screen error with a title, a message and one button, using strings from a launch
 * intent or from restored state. getFromSplash builds that intent, and onCreate sets up the icon,
 * picks the strings and then calls inflateLayout to bind them. The screen gives no way back into
 * the app: pausing finishes the task's activities and the button ends the whole process.
 */
package it.hype.app.mvp.errorview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import it.hype.app.R
import it.hype.app.databinding.FragmentGenericResultBinding
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.toDp
import kotlin.system.exitProcess

class ErrorActionActivity : AppCompatActivity(R.layout.fragment_generic_result) {

    companion object {
        private const val ERROR_BUTTON = "error_button"
        private const val ERROR_MESSAGE = "error_message"
        private const val ERROR_TITLE = "error_title"

        /**
         * The flags start the screen in a fresh task and clear any activities already in it. The
         * button label is always the understand string, so the back_to_home fallback in onCreate
         * applies only to intents that lack this extra.
         */
        fun getFromSplash(context: Context, errorMessage: String, errorTitle: String) =
            Intent(context, ErrorActionActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra(ERROR_TITLE, errorTitle)
                putExtra(ERROR_MESSAGE, errorMessage)
                putExtra(ERROR_BUTTON, context.getString(R.string.understand))
            }
    }

    private lateinit var binding: FragmentGenericResultBinding
    /**
     * onCreate fills these before inflateLayout reads them, and onSaveInstanceState writes them
     * out again.
     */
    private var errorMessage: String? = ""
    private var errorTitle: String? = ""
    private var errorButton: String? = ""

    private fun inflateLayout() {
        binding.body.setText(errorMessage)
        binding.titleText.setText(errorTitle)
        binding.button.setText(errorButton)
        binding.button.setOnClickListener {
            // Ends the whole app process with status 0 instead of finishing only this screen.
            exitProcess(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentGenericResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imageConfirm.background = getHypeDrawable(R.drawable.background_error_icon)
        binding.imageConfirm.setImageDrawable(getHypeDrawable(R.drawable.icon_cancel, R.color.white))
        binding.hypeappbar.hideBackButton()
        // 35 is passed through toDp and truncated to Int, then used as equal padding on all four
        // sides of the icon.
        val pad = 35.toDp().toInt()
        binding.imageConfirm.setPadding(pad, pad, pad, pad)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        // On recreation, saved state takes priority over the intent and its values are used as
        // they are, while the intent path falls back to a default resource for each missing extra.
        savedInstanceState?.let {
            errorMessage = it.getString(ERROR_MESSAGE)
            errorTitle = it.getString(ERROR_TITLE)
            errorButton = it.getString(ERROR_BUTTON)
        } ?: kotlin.run {
            errorMessage = intent.getStringExtra(ERROR_MESSAGE) ?: getString(R.string.si_e_verificato_un_errore)
            errorTitle = intent.getStringExtra(ERROR_TITLE) ?: getString(R.string.azione_non_eseguita)
            errorButton = intent.getStringExtra(ERROR_BUTTON) ?: getString(R.string.back_to_home)
        }

        inflateLayout()
    }

    override fun onPause() {
        super.onPause()
        // Because this runs on every pause, the screen finishes itself and the activities below it
        // as soon as it loses the foreground.
        finishAffinity()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ERROR_MESSAGE, errorMessage)
        outState.putString(ERROR_BUTTON, errorButton)
        outState.putString(ERROR_TITLE, errorTitle)
    }
}
