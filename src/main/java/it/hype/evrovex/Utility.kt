package it.hype.evrovex

// 1 satoshi = 0,00000001 bitcoin
const val BITCOIN_IN_SATOSHI = 100000000.0

/*
* Converte satoshi in euro
* @param satoshi Long    Importo in satoshi da convertire
* @param conversion Double   Cambio mercato in euro
* @return Double Euro da importo in satoshi, 0 se un parametro manca
*/
fun cambiaValutaSatoshiEuro(satoshi: Long?, conversion: Double?): Double {
    var res = 0.0
    satoshi?.let {
        conversion?.let {
            // Example: 50,000,000 satoshi at 40,000 euro per bitcoin gives 20,000.0 euro.
            res = (satoshi.toDouble() * conversion / BITCOIN_IN_SATOSHI)
        }
    }
    return res
}

/*
* Calcola il valore in euro di un bitcoin
* @param currency Float   Importo in euro
* @param satoshi Long   Importo in satoshi corrispondente
* @return Double Euro per bitcoin, null se un parametro manca
*/
fun bitcoinValue(currency: Float?, satoshi: Long?): Double? {
    var res: Double? = null
    currency?.let {
        satoshi?.let {
            // Division runs in Float before widening to Double; zero satoshi gives Infinity or
            // NaN, not null.
            res = currency / satoshi * BITCOIN_IN_SATOSHI
        }
    }
    return res
}
