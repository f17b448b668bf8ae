/*
 * Supplies the fixed two-entry list of phone choices for the add-insurance screen through
 * LiveData.
 */
package it.hype.app.ui.insurance.smartphone.addinsurance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import it.hype.app.R
import it.hype.core.model.vo.insurance.AddInsurance
import it.hype.core.model.vo.insurance.AddInsuranceTag
import it.hype.core.oldcore.deviceinfo.PhoneInfo
import org.koin.core.KoinComponent

class AddInsuranceViewModel : ViewModel(), KoinComponent {

    val showInsurancesLiveData = MutableLiveData<List<AddInsurance>>()

    /**
     * Each call builds a new list, with the current device first under MY_PHONE and its model name
     * as the title, then the OTHER_PHONE entry. It sets the list as the LiveData value, which must
     * happen on the main thread.
     */
    fun getAddInsuranceAddList() {
        // hardcoded list
        val insurances = mutableListOf<AddInsurance>()
        val phoneModel = PhoneInfo.getPhoneModel()
        val myPhone = AddInsurance(AddInsuranceTag.MY_PHONE.tag, phoneModel, R.drawable.icon_android)
        val otherPhone = AddInsurance(AddInsuranceTag.OTHER_PHONE.tag, "Un altro smartphone", R.drawable.icon_phone)
        insurances.add(myPhone)
        insurances.add(otherPhone)
        showInsurancesLiveData.value = insurances
    }

}
