package it.hype.app.util

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Shows an information text: [title] over the HTML [content], closed by OK. Used by disclaimer
 * footers whose link opens no page.
 */
class GeneralInfoDialog(
    private val title: String? = null,
    private val content: String? = null
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(content.orEmpty().fromHtml())
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
