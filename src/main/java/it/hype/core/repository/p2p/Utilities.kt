/*
 * Loads the device's contacts with all fields through the contacts-getter library. It passes a
 * filter that keeps a contact when one of its phone numbers matches an Italian mobile pattern, or
 * when it has e-mails but no phone numbers. The Context is taken from the global Koin instance.
 */
package it.hype.core.repository.p2p

import android.content.Context
import com.quadevan.androidcontacts.contactgetter.entity.ContactData
import com.quadevan.androidcontacts.contactgetter.entity.PhoneNumber
import com.quadevan.androidcontacts.contactgetter.interfaces.ListFilter
import com.quadevan.androidcontacts.contactgetter.main.contactsGetter.ContactsGetterBuilder
import org.koin.java.KoinJavaComponent

/**
 * Accepts an optional 39 prefix written as +39, 0039 or in parentheses, then a 3 and eight or nine
 * more digits, with optional spaces between groups.
 */
const val phoneRegex = "^(\\((00|\\+)39\\)|(00|\\+)39)?(\\s)?(3\\d{2})(\\s?\\d{3}\\s?\\d{3,4}|\\d{6,7})\\s?$"

fun getSystemFilteredRubrica(): List<ContactData> {
    return ContactsGetterBuilder(KoinJavaComponent.getKoin().get<Context>()).applyCustomFilter(object : ListFilter<PhoneNumber?, String?>() {
        override fun a(contact: ContactData?): List<PhoneNumber?> {
            return ArrayList()
        }

        override fun getFilterCondition(data: String?, pattern: String): Boolean {
            return true
        }

        override fun getFilterData(data: PhoneNumber?): String {
            return ""
        }

        override fun getFilterPattern(): String {
            return "((\\+|00)39)?3[\\d]{8,9}"
        }

        // Keeps contacts with an Italian mobile number, or with only e-mails and no phone numbers
        override fun passedFilter(item: ContactData?): Boolean {
            if (item!=null) {


                return if (item.phoneList?.isEmpty() == true && item.emailList?.isNotEmpty() == true) {
                    true
                } else {
                    item.phoneList.any {
                        val regex = Regex("((\\+|00)39)?3[\\d]{8,9}")
                        // Strips spaces, parentheses and hyphens first, so +39 (333) 123-4567
                        // becomes +393331234567 and matches.
                        regex.containsMatchIn(it.mainData.replace(Regex("[\\s()\\-]"), ""))
                    }
                }
            }
            else{
                return false
            }


        }
    }).allFields().buildList()
}
