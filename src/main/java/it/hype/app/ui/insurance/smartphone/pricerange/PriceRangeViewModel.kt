/*
 * Loads smartphone insurance products from the repository, keeps those that have a qualifying
 * 12-month option, and publishes them as price ranges for the UI to observe. A call to getRange
 * raises the loading flag, fetches, sets the error flag, converts and sorts any data, then lowers
 * the loading flag.
 */
package it.hype.app.ui.insurance.smartphone.pricerange

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.core.model.vo.insurance.PriceRange
import it.hype.core.repository.insurance.smartphone.InsuranceSmartphoneRepository
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

class PriceRangeViewModel : ViewModel(), KoinComponent {

    /**
     * Injected lazily through Koin on first use.
     */
    private val repository: InsuranceSmartphoneRepository by inject()

    /* LIVEDATA */
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Holds true after a failed fetch; on failure the range list keeps its previous value.
     */
    val errorLiveData = MutableLiveData<Boolean>()

    val plotRangeLiveData = MutableLiveData<List<PriceRange>>()

    /**
     * viewModelScope runs on the main dispatcher, so setting LiveData values directly here is
     * allowed.
     */
    fun getRange(link: String) {
        viewModelScope.launch {
            loadingLiveData.value = true
            /* Il link arriva come URL completo (.../v1/rest/insurance/smartphone/product), me ne serve solo la parte finale. */
            val restKey = link.substringAfter("/v1/rest/")
            val response = repository.getRange(restKey)
            errorLiveData.value = response.isFailure()
            if (response.isSuccess()) {
                // A successful response with null data sets the list to null.
                plotRangeLiveData.value = response.data
                    ?.filter {
                        // An option qualifies when its period is 12, damage is true and at least
                        // one of the nine other flags is false. For example, a 12-month damage
                        // option without theft passes, but one with all nine flags true does not.
                        it.options.any { option ->
                            option.period == 12 &&
                                option.damage &&
                                !(option.theft &&
                                    option.robbery &&
                                    option.burglary &&
                                    option.warrantyExtension &&
                                    option.travelCancellation &&
                                    option.travelInterruption &&
                                    option.travelSingle &&
                                    option.travelFamily &&
                                    option.plundering)
                        }
                    }
                    ?.map { insuranceProductBean ->
                        val option = insuranceProductBean.options.firstOrNull { productBeanOption ->
                            productBeanOption.period == 12 &&
                                productBeanOption.damage &&
                                !(productBeanOption.theft &&
                                    productBeanOption.robbery &&
                                    productBeanOption.burglary &&
                                    productBeanOption.warrantyExtension &&
                                    productBeanOption.travelCancellation &&
                                    productBeanOption.travelInterruption &&
                                    productBeanOption.travelSingle &&
                                    productBeanOption.travelFamily &&
                                    productBeanOption.plundering)
                        }!!
                        // The product supplies the bounds, excess and pibUrl, and the first
                        // qualifying option supplies optionId and price. The !! holds only while
                        // this predicate matches the filter's predicate exactly.
                        PriceRange(
                            id = insuranceProductBean.id,
                            min = insuranceProductBean.minPrice,
                            max = insuranceProductBean.maxPrice,
                            optionId = option.id,
                            price = option.price,
                            excess = insuranceProductBean.excess,
                            pibUrl = insuranceProductBean.pibUrl
                        )
                    }
                    ?.sortedBy {
                        // Sorts in ascending order of minimum price.
                        it.min
                    }
            }
            loadingLiveData.value = false
        }
    }

}
