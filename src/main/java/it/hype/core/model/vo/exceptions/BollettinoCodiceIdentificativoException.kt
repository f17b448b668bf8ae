/*
 * NameException subtype that adds an optional description and can also be built without arguments.
 */
package it.hype.core.model.vo.exceptions

class BollettinoCodiceIdentificativoException @JvmOverloads constructor(val description: String? = null) :
    NameException()
