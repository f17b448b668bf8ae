/*
 * Forwards each non-null query change of a SearchView to a callback; submit returns false so the
 * view's default submit handling still runs.
 */
package it.hype.app.util

import androidx.appcompat.widget.SearchView

fun SearchView.onTextChange(block: (text: String) -> Unit) {

    this.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            return false
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            if(newText != null){
                block(newText)
            }
            return true
        }

    })
}
