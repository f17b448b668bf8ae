/*
 * Builds the time, date and user name for the payment-result screen. populateLayout launches in
 * viewModelScope and calls getPaymentInfo, which first suspends on the user-profile request and
 * then reads the current clock. The result goes to showInfo for observers. The name is the first
 * name plus the last-name initial, lowercased and then passed through capitalizeAllWords.
 */
package it.hype.app.ui.p2b.esito

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.core.generics.DateUtil
import it.hype.core.generics.capitalizeAllWords
import it.hype.core.generics.getHypeLocale
import it.hype.core.model.vo.p2b.PrettyP2BPaymentInfo
import it.hype.core.oldcore.multihypeservices.UserServices
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import java.text.SimpleDateFormat
import java.util.Date

class P2BResultViewModel :
    ViewModel(), KoinComponent {

    val showInfo: MutableLiveData<PrettyP2BPaymentInfo> =
        MutableLiveData<PrettyP2BPaymentInfo>()

    private suspend fun getUserNameSurname(): String {

        UserServices.getUserProfileAsSuspendable().result?.let {
            if (it.firstname != null && it.lastname != null)

                // For firstname "mario" and lastname "rossi", this gives "mario r." before
                // formatting.
                return "${it.firstname} ${it.lastname!!.toCharArray()[0]}."

        }

        // A null profile result, or a missing first or last name, gives an empty name.
        return ""

    }

    suspend fun getPaymentInfo(): PrettyP2BPaymentInfo {

        // The user's name is resolved before the date and time are taken
        val userName = getUserNameSurname().lowercase(getHypeLocale()).capitalizeAllWords()
        val date = DateUtil.getStringDateDayMonthStringYear(Date().time)

        // The time is formatted as 24-hour HH:mm from a fresh Date, read just after the date
        // string.
        return PrettyP2BPaymentInfo(
            SimpleDateFormat("HH:mm", getHypeLocale()).format(Date()),
            date,
            userName

        )

    }

    fun populateLayout() {

        viewModelScope.launch {

            // viewModelScope runs on the main dispatcher, so value can be set directly. If the
            // view model is cleared, cancellation drops the update.
            showInfo.value = getPaymentInfo()

        }

    }


}
