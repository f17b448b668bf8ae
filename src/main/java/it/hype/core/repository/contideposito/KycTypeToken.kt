/*
 * Gives Gson the Kyc type in reflective form for deserialization.
 */
package it.hype.core.repository.contideposito

import com.google.gson.reflect.TypeToken
import it.hype.core.model.vo.contideposito.Kyc

class KycTypeToken : TypeToken<Kyc>()
