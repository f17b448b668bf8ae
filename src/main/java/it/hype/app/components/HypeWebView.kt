/*
 * WebView subclass whose keyboard connection is a BaseInputConnection created with fullEditor
 * false and input type TYPE_NULL. The JvmOverloads constructor lets it be inflated from XML or
 * built in code.
 */
package it.hype.app.components

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.webkit.WebView

class HypeWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WebView(context, attrs, defStyleAttr) {
    // Plain connection with no input type, so no text editor is requested
    override fun onCreateInputConnection(outAttrs: EditorInfo?): InputConnection {
        return BaseInputConnection(this, false)
            .also { outAttrs?.inputType = InputType.TYPE_NULL }
    }
}
