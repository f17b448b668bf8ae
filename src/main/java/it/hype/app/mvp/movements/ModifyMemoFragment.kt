/*
 * Shows a popup for editing a movement's memo. getInstance stores the title, the current memo and
 * a callback. The view setup fills the edit field and the save button, and saving passes the
 * trimmed text to the callback, hides the keyboard and goes back.
 */
package it.hype.app.mvp.movements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import it.hype.app.R
import it.hype.app.fragments.BasePopupFragment
import it.hype.app.util.initSupportActionBar
import it.hype.app.util.keyboardChangeButtonStyle
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.components.views.HypeButton
import it.hype.components.views.HypeEditText
import it.hype.components.views.HypeTextView

class ModifyMemoFragment : BasePopupFragment() {

    companion object {
        fun getInstance(
                title:String?,
                memo:String?,
                onMemoModified:(String) -> Unit
        ) = ModifyMemoFragment()
                .also {
                    it.title = title
                    // A null memo is stored as "" so that the length and emptiness checks in
                    // saveMemo and the button label work on a plain string.
                    it.memo = memo ?: ""
                    it.onMemoModified = onMemoModified
                }
    }

    override val baseTAG get() = this::class.java.name
    override val layoutResId = R.layout.fragment_modify_memo

    private var title:String? = null
    private var memo:String = ""
    /**
     * Stays a no-op unless getInstance replaces it.
     */
    private var onMemoModified:(String) -> Unit = {}

    /**
     * Kept so saveMemo can read the current text, and null until the view is created.
     */
    private var memoText:HypeEditText? = null

    override fun onCreateBaseFragmentView(
            inflater:LayoutInflater?,
            container:ViewGroup?,
            savedInstanceState:Bundle?) {
        initSupportActionBar(this, findViewById<Toolbar>(R.id.toolbar_actionbar), R.drawable.icon_cancel) {
            closeClickListener.onClick(it)
        }

        findViewById<HypeTextView>(R.id.title_movement).text = title

        // Puts the caret after the existing memo.
        findViewById<HypeEditText>(R.id.memo_text).apply {
            requestFocus()
            setText(memo)
            setSelection(memo.length)
            memoText = this
        }

        findViewById<HypeButton>(R.id.btn_save).apply {
            keyboardChangeButtonStyle(activity)
            // The label reads "save" when there is no memo yet and "change" otherwise.
            setText(if (memo.isEmpty()) R.string.save_memo else R.string.change_memo)
            setOnClickListener {
                saveMemo()
            }
        }
    }

    /**
     * With an original memo of "abc", clearing the field reports "". With "" as the original, an
     * empty field reports nothing, "  hi " reports "hi", and spaces alone report "".
     */
    private fun saveMemo() {
        memoText?.text?.let { memoEditable ->
            // An empty text is not reported when the original memo was empty too
            (if (memoEditable.isEmpty() && memoEditable.length == memo.length) {
                null
            } else {
                memoEditable
            })?.let { nonNullMemoEditable ->
                onMemoModified(nonNullMemoEditable.toString().trim())
            }
        }
        // Hiding the keyboard and closing the popup happen whether or not the callback ran.
        setSoftKeyboardVisibility(this, false)
        activity?.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Reopens the keyboard on each resume for the focused memo field.
        setSoftKeyboardVisibility(this, true)
    }

}
