/*
 * Holds the two required arguments of the subtype screen, a BankRow.Bank array and a title. It
 * converts them to and from a Bundle or a SavedStateHandle under the keys services and title. The
 * fragment obtains it through navArgs, which builds it from the fragment's argument Bundle. Both
 * read paths reject a missing or null argument with IllegalArgumentException.
 */
package it.hype.app.ui.mmh.choosetype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.mmh.BankRow

data class ChooseMmhSubtypeFragmentArgs(
    val services: Array<BankRow.Bank>,
    val title: String
) : NavArgs {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun toBundle(): Bundle {
        val __result = Bundle()
        // The array goes in as a Parcelable array, so fromBundle has to cast each element back to
        // BankRow.Bank.
        __result.putParcelableArray("services", this.services)
        __result.putString("title", this.title)
        return __result
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        // The handle holds the array itself, which fromSavedStateHandle reads back as an
        // Array<Parcelable>.
        __result["services"] = this.services
        __result["title"] = this.title
        return __result
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun fromBundle(__bundle: Bundle): ChooseMmhSubtypeFragmentArgs {
            // The class loader is set so the BankRow.Bank elements can be unparceled when the
            // array is read.
            __bundle.setClassLoader(ChooseMmhSubtypeFragmentArgs::class.java.classLoader)
            val __arg_services : Array<BankRow.Bank>?
            if (__bundle.containsKey("services")) {
                // Each element is cast to BankRow.Bank, so an array holding another Parcelable
                // type fails with ClassCastException, not IllegalArgumentException.
                __arg_services =
                    __bundle.getParcelableArray("services")?.map { it as BankRow.Bank }?.toTypedArray()
                if (__arg_services == null) {
                    throw IllegalArgumentException("Argument \"services\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key and a key mapped to null both throw IllegalArgumentException, with
                // different messages. An empty array passes both checks.
                throw IllegalArgumentException("Required argument \"services\" is missing and does not have an android:defaultValue")
            }
            val __arg_title : String?
            if (__bundle.containsKey("title")) {
                __arg_title = __bundle.getString("title")
                if (__arg_title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return ChooseMmhSubtypeFragmentArgs(__arg_services, __arg_title)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun fromSavedStateHandle(__savedStateHandle: SavedStateHandle):
            ChooseMmhSubtypeFragmentArgs {
            val __arg_services : Array<BankRow.Bank>?
            if (__savedStateHandle.contains("services")) {
                // These checks mirror fromBundle: the stored value must be an array whose elements
                // are all BankRow.Bank.
                __arg_services = __savedStateHandle.get<Array<Parcelable>>("services")
                    ?.map { it as BankRow.Bank }?.toTypedArray()
                if (__arg_services == null) {
                    throw IllegalArgumentException("Argument \"services\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"services\" is missing and does not have an android:defaultValue")
            }
            val __arg_title : String?
            if (__savedStateHandle.contains("title")) {
                // The generic get takes its type String? from the declared variable, so a stored
                // value of another type fails here with ClassCastException.
                __arg_title = __savedStateHandle["title"]
                if (__arg_title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return ChooseMmhSubtypeFragmentArgs(__arg_services, __arg_title)
        }
    }
}
