/*
 * Turns ul, ol and li tags met by Html.fromHtml into plain text lines. Each item is indented with
 * one tab per nesting level past the first and begins with a bullet or a running number. A stack
 * keeps whether each enclosing list was ordered, so the outer type returns when a nested list
 * closes.
 */
package it.hype.app.util

import android.text.Editable
import android.text.Html

import org.xml.sax.XMLReader

class ListTagHandler : Html.TagHandler {

    private var itemLevel = 0
    private var isOrderedList = false
    private var orderedListIndex = 1
    private val enclosingListIsOrdered = ArrayDeque<Boolean>()

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        when (tag) {
            "ul" -> handleUnorderedListTag(opening, output)
            "ol" -> handleOrderedListTag(opening, output)
            "li" -> handleListItemTag(opening, output)
        }
    }

    private fun handleUnorderedListTag(opening: Boolean, output: Editable) {
        if (opening) {
            itemLevel++
            enclosingListIsOrdered.addLast(isOrderedList)
            isOrderedList = false
        } else {
            // An unmatched closing tag finds the stack empty and falls back to unordered.
            itemLevel--
            isOrderedList = enclosingListIsOrdered.removeLastOrNull() ?: false
        }
    }

    private fun handleOrderedListTag(opening: Boolean, output: Editable) {
        if (opening) {
            itemLevel++
            enclosingListIsOrdered.addLast(isOrderedList)
            isOrderedList = true
            orderedListIndex = 1
        } else {
            itemLevel--
            isOrderedList = enclosingListIsOrdered.removeLastOrNull() ?: false
        }
    }

    private fun handleListItemTag(opening: Boolean, output: Editable) {
        if (opening) {
            output.append("\t".repeat(itemLevel - 1))

            if (isOrderedList) {
                output.append("${orderedListIndex++}. ")
            } else {
                output.append("\u2022 ") // Bullet symbol
            }
        }

        // Runs on both the opening and the closing li, so each item's text sits between two line
        // breaks.
        output.append("\n")
    }
}
