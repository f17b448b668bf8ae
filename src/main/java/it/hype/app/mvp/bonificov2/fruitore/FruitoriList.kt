/*
 * Keeps an ordered in-memory list of tax-code strings and reports each change as an
 * InfoFruitoreActionResult. Each result carries the list size, a position, maxReached (true when
 * the list holds exactly five entries) and an error flag. A code is flagged as wrong when it fails
 * both ValidationUtil checks, the single-person check and the company check. Rows are addressed by
 * position, and IndexValueTypeAlias pairs a position with a new value for updates and deletions.
 */
package it.hype.app.mvp.bonificov2.fruitore

import it.hype.app.util.ValidationUtil
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.bonifico.InfoFruitoreActionResult

/** A row of the list and its value: the position and the tax code. */
typealias IndexValueTypeAlias = Pair<Int, String>

class FruitoriList {
    // Raw entries, including the blank placeholders that stand for empty rows.
    private val mutableList = mutableListOf<String>()

    fun addAll(listOfPerson: List<InfoFruitoreActionResult>) {
        mutableList.addAll(listOfPerson.map { element ->
            element.taxCode
        })
    }

    fun addElement(person: String? = null): InfoFruitoreActionResult {
        with(mutableList) {
            // With five entries already stored, nothing is added. The result then reports
            // maxReached and hasError, with index 4.
            if (size == 5)
                return InfoFruitoreActionResult(
                    taxCode = "",
                    maxReached = true,
                    listSize = size, index = size - 1,
                    hasError = true
                )
            // A null input is stored as "" so that the empty row still keeps its slot.
            add(person ?: "")
            // True when this add filled the fifth slot. For example, going from 4 to 5 entries
            // gives maxReached true, listSize 5 and index 4.
            val isError = size == 5
            val size = size
            // A null or blank input is never flagged here, so only a non-empty code can be marked
            // wrong.
            val isWrongTaxCode =
                !person.isNullOrBlank() && person.isNotEmpty() && !ValidationUtil.run { person.isCodiceFiscaleSingoloValid } && !ValidationUtil.run { person.isCodiceFiscaleCompagniaValid }
            return InfoFruitoreActionResult(
                taxCode = person ?: "",
                maxReached = isError,
                listSize = size,
                index = size - 1,
                hasError = isWrongTaxCode
            )
        }

    }

    // Always returns true.
    fun clear(): Boolean {
        mutableList.clear()
        return true
    }

    fun deleteElement(element: IndexValueTypeAlias): InfoFruitoreActionResult {
        with(mutableList) {
            // Throws IndexOutOfBoundsException if the position is out of range. The reported index
            // is the new last position, not the removed one.
            removeAt(element.first)

            val isError = size == 5
            val size = size
            return InfoFruitoreActionResult(
                maxReached = isError,
                listSize = size,
                index = size - 1,
                hasError = false
            )
        }
    }

    fun getElement(index: Int): InfoFruitoreActionResult {
        with(mutableList) {
            val isError = size == 5
            val size = size
            // Throws if index is outside the list.
            val taxCode = get(index)

            return InfoFruitoreActionResult(
                taxCode = taxCode,
                maxReached = isError,
                listSize = size,
                index = index,
                hasError = false
            )
        }
    }

    fun getListOfElement(): List<InfoFruitoreActionResult> {
        with(mutableList) {
            return mapIndexed { index, taxCode ->
                val isError = size == 5
                val size = size
                // Unlike addElement, a blank entry counts as wrong here, but the filter below then
                // drops it.
                val isWrongTaxCode =
                    !ValidationUtil.run { taxCode.isCodiceFiscaleSingoloValid } && !ValidationUtil.run { taxCode.isCodiceFiscaleCompagniaValid }

                // Indices are positions in the unfiltered list, so they can skip numbers. For
                // example, ["a", "", "b"] yields indices 0 and 2.
                InfoFruitoreActionResult(
                    taxCode = taxCode.uppercase(hypeLocale),
                    maxReached = isError,
                    listSize = size,
                    index = index,
                    hasError = isWrongTaxCode
                )
            }.filter { element ->
                element.taxCode.isNotBlank()
            }
        }
    }

    fun updateElement(element: IndexValueTypeAlias): InfoFruitoreActionResult {
        with(mutableList) {
            // On an empty list a placeholder is inserted so that set at position 0 succeeds. Any
            // other position must already exist.
            if (isEmpty()) add("")
            set(element.first, element.second)
            val isError = size == 5
            val size = size
            // A blank value is flagged as wrong here, unlike in addElement.
            val isWrongTaxCode =
                !ValidationUtil.run { element.second.isCodiceFiscaleSingoloValid } && !ValidationUtil.run { element.second.isCodiceFiscaleCompagniaValid }
            // The reported index is the last position of the list, not element.first.
            val elementIndex = size - 1

            return InfoFruitoreActionResult(
                taxCode = element.second,
                maxReached = isError,
                listSize = size,
                index = elementIndex,
                hasError = isWrongTaxCode
            )
        }
    }
}
