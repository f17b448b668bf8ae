/*
 * Process-wide mutable holder of insurance flow values; each field starts null and can be written
 * from anywhere.
 */
package it.hype.app.ui.insurance.smartphone

import it.hype.core.model.vo.insurance.PhoneBean
import it.hype.core.model.vo.insurance.PriceRange

object InsuranceCache {

    var url: String? = null
    var phone: PhoneBean? = null
    var imei: String? = null
    var range: PriceRange? = null

}
