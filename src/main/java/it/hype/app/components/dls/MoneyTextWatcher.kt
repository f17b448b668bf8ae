/*
 * A text watcher for amount input that keeps the EditText's text matching a money pattern. On
 * every edit it detaches itself, rewrites the text to the last valid value with a comma separator,
 * puts the cursor back and toggles the hint, then reattaches. Callers learn of edits through the
 * constructor callback before each change and through onAfterTextChanged after it.
 */
package it.hype.app.components.dls

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class MoneyTextWatcher(
	private val editText: EditText,
	private val hint: String,
	private val onBeforeTextChanged: ((Boolean) -> Unit),
) : TextWatcher {

	// Digits with an optional '.' or ',' separator followed by at most two decimals
	private val regex = "\\d+(?:[.,]\\d{0,2})?".toRegex()
	private var correctString: String = ""
	var onAfterTextChanged: (text: String?) -> Unit = {}

	override fun afterTextChanged(editable: Editable?) = onAfterTextChanged(editable?.toString())

	/**
	 * Passes false only when nothing is being inserted at position 0, e.g. clearing the whole
	 * field (start 0, after 0); any insertion or later edit gives true.
	 */
	override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) =
		onBeforeTextChanged(after != 0 || start != 0)

	override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
		// Detached so the setText below does not call this method again; it is reattached at the
		// end.
		editText.removeTextChangedListener(this)

		// Valid input is kept with a comma separator; otherwise the last valid value is restored
		val currentRegex = charSequence.isNullOrEmpty() || charSequence matches regex
		// Example: "12.5" becomes "12,5"; "12,345" fails the pattern and correctString keeps its
		// previous value; a lone "." becomes "0,".
		if (currentRegex) correctString = charSequence.toString().replace(".", ",")
		else if (charSequence.toString() == "," || charSequence.toString() == ".") correctString = "0,"

		// The cursor stays where it was only for valid input with no selection; otherwise it moves
		// to the end of the restored text.
		val cursorAtEnd = if (editText.selectionStart == editText.selectionEnd && currentRegex) editText.selectionStart else correctString.length
		editText.setText(correctString)
		editText.setSelection(cursorAtEnd)

		// The hint is shown only while the field is empty.
		editText.hint = if (charSequence.isNullOrEmpty()) hint else ""

		editText.addTextChangedListener(this)
	}

}
