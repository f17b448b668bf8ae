package it.hype.app.mvp.bonificov2.fruitore

import it.hype.app.util.ValidationUtil
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.bonifico.InfoFruitoreActionResult

/**
 * Holds up to 5 tax codes. Empty strings are placeholder slots.
 */
class FruitoriList {
    private val mutableList = mutableListOf<String>()

    fun addAll(listOfPerson: List<InfoFruitoreActionResult>) {
        mutableList.addAll(listOfPerson.map { element ->
            element.taxCode
        })
    }

    fun addElement(person: String? = null): InfoFruitoreActionResult {
        with(mutableList) {
            // When full, nothing is added and an error result points at the last slot, index 4.
            if (size == 5)
                return InfoFruitoreActionResult(
                    taxCode = "",
                    isError = true,
                    listSize = size, elementIndex = size - 1,
                    isWrongTaxCode = true
                )
            // Null is stored as "" so the slot still exists.
            add(person ?: "")
            // True when this add fills the list. For example, the fifth add gives size 5 and index
            // 4.
            val isError = size == 5
            val size = size
            // Null or blank input is never flagged as wrong, only non-empty codes that fail both
            // validators.
            val isWrongTaxCode =
                !person.isNullOrBlank() && person.isNotEmpty() && !ValidationUtil.isCodiceFiscaleSingoloValid(
                    person
                ) && !ValidationUtil.isCodiceFiscaleCompagniaValid(person)
            return InfoFruitoreActionResult(
                taxCode = person ?: "",
                isError = isError,
                listSize = size,
                elementIndex = size - 1,
                isWrongTaxCode = isWrongTaxCode
            )
        }

    }

    fun clear(): Boolean {
        mutableList.clear()
        return true
    }

    fun deleteElement(element: IndexValueTypeAlias): InfoFruitoreActionResult {
        with(mutableList) {
            // An out-of-range index throws here.
            removeAt(element.first)

            val isError = size == 5
            val size = size
            // elementIndex is the new last position, not the removed one. It is -1 after emptying
            // the list.
            return InfoFruitoreActionResult(
                isError = isError,
                listSize = size,
                elementIndex = size - 1,
                isWrongTaxCode = false
            )
        }
    }

    fun getElement(index: Int): InfoFruitoreActionResult {
        with(mutableList) {
            val isError = size == 5
            val size = size
            val taxCode = get(index)

            return InfoFruitoreActionResult(
                taxCode = taxCode,
                isError = isError,
                listSize = size,
                elementIndex = index,
                isWrongTaxCode = false
            )
        }
    }

    fun getListOfElement(): List<InfoFruitoreActionResult> {
        with(mutableList) {
            // Validation runs on the stored case; only the output is uppercased.
            return mapIndexed { index, taxCode ->
                val isError = size == 5
                val size = size
                val isWrongTaxCode =
                    !ValidationUtil.isCodiceFiscaleSingoloValid(taxCode) && !ValidationUtil.isCodiceFiscaleCompagniaValid(
                        taxCode
                    )

                InfoFruitoreActionResult(
                    taxCode = taxCode.uppercase(hypeLocale),
                    isError = isError,
                    listSize = size,
                    elementIndex = index,
                    isWrongTaxCode = isWrongTaxCode
                )
            }.filter { element ->
                element.taxCode.isNotBlank()
            }
        }
    }

    fun updateElement(element: IndexValueTypeAlias): InfoFruitoreActionResult {
        with(mutableList) {
            // Seeds one slot so index 0 can be set on an empty list. Other missing indexes still
            // throw.
            if (isEmpty()) add("")
            set(element.first, element.second)
            val isError = size == 5
            val size = size
            // Unlike addElement, blank values get no exemption here.
            val isWrongTaxCode =
                !ValidationUtil.isCodiceFiscaleSingoloValid(element.second) && !ValidationUtil.isCodiceFiscaleCompagniaValid(
                    element.second
                )
            // Reports the last position, not element.first.
            val elementIndex = size - 1

            return InfoFruitoreActionResult(
                taxCode = element.second,
                isError = isError,
                listSize = size,
                elementIndex = elementIndex,
                isWrongTaxCode = isWrongTaxCode
            )
        }
    }
}
