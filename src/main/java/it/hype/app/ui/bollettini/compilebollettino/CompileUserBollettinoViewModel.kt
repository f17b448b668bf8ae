/*
 * Validates a payer's name, address, city, postal code and province, then stores them in the
 * shared BollettinoSession. The screen first uses enableButton to allow submission only when all
 * five fields are filled, then calls check. The result comes back through LiveData: capError or
 * provinceError on a pattern failure, or compiledOk on success.
 */
package it.hype.app.ui.bollettini.compilebollettino

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.core.generics.capitalizeAllWords
import it.hype.core.repository.bollettino.BollettinoSession
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class CompileUserBollettinoViewModel : ViewModel(), KoinComponent {

    val showError = MutableLiveData<String>()
    val capError = MutableLiveData<Boolean>()
    val provinceError = MutableLiveData<Boolean>()
    val compiledOk = MutableLiveData<Boolean>()

    /**
     * Matches five digits with an optional dash-or-space plus four digits: "20121" and
     * "20121-1234" pass, while "2012" fails.
     */
    private val capRegex = "^\\d{5}(?:[-\\s]\\d{4})?$"
    private val provinceRegex = "^[A-Za-z]{2}$"

    fun check(name : String?,
        address : String?,
        city : String?,
        cap : String?,
        province : String?){

        viewModelScope.launch {

            // The !! requires cap and province to be non-null. The postal code is checked first,
            // so when both fields are wrong only capError fires. Error flags are set only to true
            // here.
            if (!cap!!.matches(Regex(capRegex))){

                capError.value = true
            }
            else if (!province!!.matches(Regex(provinceRegex))){

                provinceError.value = true
            }
            else{

                BollettinoSession.address = address?.capitalizeAllWords()
                BollettinoSession.name = name?.capitalizeAllWords()
                BollettinoSession.city = city?.capitalizeAllWords()
                BollettinoSession.cap = cap
                // A province such as "mi" passes the two-letter pattern and is stored as "MI"; the
                // postal code is kept unchanged.
                BollettinoSession.province = province.uppercase()

                compiledOk.value = true

            }
        }
    }

    fun enableButton(address : String?,
        province : String?,
        name : String?,
        cap : String?,
        city : String?):Boolean{

        // A field that is null, empty or only whitespace keeps the button disabled.
        return if (address.isNullOrBlank() || province.isNullOrBlank() || name.isNullOrBlank()
            || cap.isNullOrBlank() || city.isNullOrBlank()) false else true
    }
}
